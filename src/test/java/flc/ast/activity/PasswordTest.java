package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import flc.ast.view.NumericKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;

import ysm.fullformat.player.R;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private void assertToast(int res) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(res), latestToast());
    }

    /** blankj ToastUtils shows its text in a custom toast view. */
    static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    /** Touches the keypad where it draws the key: digits 0-9, 10 = cancel. */
    private static void press(NumericKeyboard kb, int key) {
        int cell = key == 0 ? 10 : key == 10 ? 11 : key - 1;
        float x = kb.columnX[cell % 3], y = kb.rowY[cell / 3];
        long t = SystemClock.uptimeMillis();
        kb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        kb.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setThenEnterPassword() {
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        set.mDataBinding.etSetPassword.setText("123456");
        set.mDataBinding.etSetPasswordAgain.setText("123456");
        set.mDataBinding.ivSetPasswordRefresh.performClick();
        set.mDataBinding.etSetPasswordAnswer.setText("home");
        set.mDataBinding.tvSetPasswordConfirm.performClick();
        assertEquals("123456", SPUtil.getString(app, "password", ""));
        assertEquals("我第一次旅游的地方？", SPUtil.getString(app, "problem", ""));
        assertEquals("home", SPUtil.getString(app, "answer", ""));
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(InputPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(set.isFinishing());

        InputPasswordActivity input = Robolectric.buildActivity(InputPasswordActivity.class, next).setup().get();
        NumericKeyboard kb = input.mDataBinding.keyboard;
        for (int key : new int[]{1, 2, 3, 4, 5, 9}) press(kb, key);
        assertToast(R.string.password_error_tips);
        assertNull(shadowOf(input).getNextStartedActivity());
        press(kb, 10);
        assertEquals("", input.mDataBinding.pwdInput6.getTextContent());
        assertEquals("5", input.mDataBinding.pwdInput5.getTextContent());
        press(kb, 6);
        assertEquals(PrivacyAlbumActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        assertTrue(input.isFinishing());

        input = Robolectric.buildActivity(InputPasswordActivity.class).setup().get();
        input.mDataBinding.forgetText.performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setPasswordErrorsAndQuestions() {
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        set.mDataBinding.tvSetPasswordConfirm.performClick();
        assertToast(R.string.input_password_title);
        set.mDataBinding.etSetPassword.setText("123456");
        set.mDataBinding.etSetPasswordAgain.setText("123450");
        set.mDataBinding.tvSetPasswordConfirm.performClick();
        assertToast(R.string.password_error_tips);
        set.mDataBinding.etSetPasswordAgain.setText("123456");
        set.mDataBinding.tvSetPasswordConfirm.performClick();
        assertToast(R.string.et_answer_tips1);
        assertEquals("", SPUtil.getString(app, "password", ""));
        assertNull(shadowOf(set).getNextStartedActivity());

        String first = set.mDataBinding.tvSetPasswordProblem.getText().toString();
        for (int i = 0; i < 2; i++) set.mDataBinding.ivSetPasswordRefresh.performClick();
        assertEquals("我的小名叫什么？", set.mDataBinding.tvSetPasswordProblem.getText().toString());
        set.mDataBinding.ivSetPasswordRefresh.performClick();
        assertEquals(first, set.mDataBinding.tvSetPasswordProblem.getText().toString());
    }

    @Test
    public void forgetPassword() {
        SPUtil.putString(app, "password", "111111");
        SPUtil.putString(app, "problem", "Q?");
        SPUtil.putString(app, "answer", "A");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        assertEquals("Q?", forget.mDataBinding.problemText.getText().toString());
        forget.mDataBinding.confirmImage.performClick();
        assertToast(R.string.forget_password_answer_tips);
        forget.mDataBinding.answerInput.setText("B");
        forget.mDataBinding.confirmImage.performClick();
        assertToast(R.string.forget_password_answer_error);
        assertEquals("", forget.mDataBinding.answerInput.getText().toString());
        forget.mDataBinding.answerInput.setText("A");
        forget.mDataBinding.confirmImage.performClick();
        assertToast(R.string.input_password_title);
        forget.mDataBinding.newPasswordInput.setText("222222");
        forget.mDataBinding.newPasswordAgainInput.setText("222223");
        forget.mDataBinding.confirmImage.performClick();
        assertToast(R.string.password_error_tips);
        assertEquals("111111", SPUtil.getString(app, "password", ""));
        forget.mDataBinding.newPasswordAgainInput.setText("222222");
        forget.mDataBinding.confirmImage.performClick();
        assertEquals("222222", SPUtil.getString(app, "password", ""));
        assertTrue(forget.isFinishing());
    }
}
