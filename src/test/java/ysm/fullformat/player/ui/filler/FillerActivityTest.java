/*
 * Robolectric test that creates, starts and resumes FillerActivity, then checks that the first
 * view placed in the activity's content frame is a FrameLayout.
 */
package ysm.fullformat.player.ui.filler;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {

    @Test
    public void opensItsLayout() {
        FillerActivity activity = Robolectric.buildActivity(FillerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The classes must match exactly, so a subclass of FrameLayout as the root view would fail
        // this test.
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
    }
}
