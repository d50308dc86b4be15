/*
 * Drives HomeActivity under Robolectric to check its two-tab navigation. One test starts the
 * activity and clicks the bottom-bar tabs, checking which of the home and edit pages is visible
 * and which tab is selected. The other switches to the edit tab and recreates the activity, then
 * checks the fragment count, the visibility and the selection. The helper finds a fragment by
 * class in the activity's fragment manager and fails the test if none matches.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.fragment.EditFragment;
import flc.ast.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void opensOnTheHomePageAndTheBottomBarSwitchesToTheEditPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment home = fragment(activity, HomeFragment.class);
        Fragment edit = fragment(activity, EditFragment.class);
        // The test expects both pages to be added at start, with the edit page present but hidden.
        assertTrue(home.isVisible());
        assertFalse(edit.isVisible());
        assertTrue(activity.mDataBinding.tvHomeTab.isSelected());

        activity.mDataBinding.tvEditTab.performClick();
        assertFalse(home.isVisible());
        assertTrue(edit.isVisible());
        EditFragment editPage = (EditFragment) edit;
        // isShown checks the whole parent chain, so these assertions pass only once the edit page
        // is actually displayed, not merely created.
        assertTrue(editPage.mDataBinding.ivEditMyFile.isShown());
        assertTrue(editPage.mDataBinding.tvEditVideoTailor.isShown());

        activity.mDataBinding.tvHomeTab.performClick();
        assertTrue(home.isVisible());
        assertFalse(edit.isVisible());
    }

    @Test
    public void aRecreationKeepsOnePageOfEachKindAndTheSelectedTab() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().mDataBinding.tvEditTab.performClick();
        HomeActivity activity = controller.recreate().get();
        // A count of two fails if the recreated activity adds new pages on top of the ones it
        // restored.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(fragment(activity, EditFragment.class).isVisible());
        assertFalse(fragment(activity, HomeFragment.class).isVisible());
        assertTrue(activity.mDataBinding.tvEditTab.isSelected());
        assertFalse(activity.mDataBinding.tvHomeTab.isSelected());
    }

    private static Fragment fragment(HomeActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        // Reached when no fragment of the type is in the manager; the message names the class.
        throw new AssertionError(type + " not added");
    }
}
