/*
 * Tests the my-file dialog and album import on the edit tab of HomeActivity. JUnit makes a new
 * test instance for each test, so the field initializer gives every test a fresh activity already
 * switched to the edit tab. route opens the dialog, taps one button, checks the dialog closed and
 * returns the class name of whatever activity was started, or null. importAnswered walks the
 * blankj permission flow through UtilsTransActivity and returns what was started after the answer.
 */
package flc.ast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

import flc.ast.HomeActivity;
import flc.ast.activity.AlbumActivity;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.OpenAlbumActivity;
import flc.ast.activity.SetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.utils.SPUtil;

import ysm.fullformat.player.R;

@RunWith(RobolectricTestRunner.class)
public class MyFileDialogTest {

    private final HomeActivity home = start();

    private static HomeActivity start() {
        // The blankj utilities are given the application before the activity is built, including
        // the permission screen driven below.
        Utils.init(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvEditTab).performClick();
        return home;
    }

    private String started() {
        Intent next = shadowOf(home).getNextStartedActivity();
        // Returns null when nothing was started or when the intent names no component.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Opens the my-file dialog from the edit page and taps one of its buttons. */
    private String route(int button) {
        home.findViewById(R.id.ivEditMyFile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        // Every button, close included, is expected to dismiss the dialog.
        assertFalse(dialog.isShowing());
        return started();
    }

    @Test
    public void myFileDialogRoutes() {
        assertNull(route(R.id.ivMyFileClose));
        assertEquals(OpenAlbumActivity.class.getName(), route(R.id.ivMyFileOpen));
        assertEquals(SetPasswordActivity.class.getName(), route(R.id.ivMyFilePrivacy));
        // Once a password is stored, the same privacy button routes to entering it instead of
        // setting one.
        SPUtil.putString(home, "password", "123456");
        assertEquals(InputPasswordActivity.class.getName(), route(R.id.ivMyFilePrivacy));
    }

    /** Taps album import without the permission, says yes to the description, and answers the system. */
    private String importAnswered(boolean allow) {
        home.findViewById(R.id.ivEditAlbumImport).performClick();
        // The permission request shows up only as an intent to UtilsTransActivity; Robolectric
        // does not launch it, so the test builds that screen from the intent.
        Intent ask = shadowOf(home).getNextStartedActivity();
        UtilsTransActivity screen = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        // The positive button accepts the description dialog shown before the system request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the permission request be made so it can be read back from the shadow.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Granting in the shadow application before the callback means any later permission check
        // also sees it allowed.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int answer = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // A single result value is passed, answering the request as the system would.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        return started();
    }

    @Test
    public void albumImportGoesOnOnceAllowed() {
        // After a denial nothing is started; the later grant then leads to AlbumActivity with
        // albumType set to 5.
        assertNull(importAnswered(false));
        assertEquals(AlbumActivity.class.getName(), importAnswered(true));
        assertEquals(5, AlbumActivity.albumType);
    }
}
