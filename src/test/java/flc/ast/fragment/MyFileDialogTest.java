package flc.ast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import flc.ast.HomeActivity;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.OpenAlbumActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.activity.ShotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.utils.SPUtil;

import ysm.fullformat.player.R;

@RunWith(RobolectricTestRunner.class)
public class MyFileDialogTest {

    private final HomeActivity home = start();

    private static HomeActivity start() {
        Utils.init(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvEditTab).performClick();
        return home;
    }

    private String started() {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    private String tap(int id) {
        home.findViewById(id).performClick();
        return started();
    }

    /** Opens the my-file dialog from the edit page and taps one of its buttons. */
    private String route(int button) {
        home.findViewById(R.id.ivEditMyFile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return started();
    }

    @Test
    public void myFileDialogRoutes() {
        assertNull(route(R.id.ivMyFileClose));
        assertEquals(OpenAlbumActivity.class.getName(), route(R.id.ivMyFileOpen));
        assertEquals(SetPasswordActivity.class.getName(), route(R.id.ivMyFilePrivacy));
        SPUtil.putString(home, "password", "123456");
        assertEquals(InputPasswordActivity.class.getName(), route(R.id.ivMyFilePrivacy));
    }

    @Test
    public void shotOpensOnlyWithCameraAndMicrophone() {
        assertNull(tap(R.id.ivEditShotImport));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        assertEquals(ShotActivity.class.getName(), tap(R.id.ivEditShotImport));
    }
}
