/*
 * Guards the private album with a six-box PIN entered on an on-screen NumericKeyboard. A digit
 * press fills the first empty box from the left, and the delete key clears the last filled box
 * from the right. The sixth box's change listener compares the text it reports with the "password"
 * preference. A match opens PrivacyAlbumActivity and closes this screen, while a mismatch shows an
 * error and clears all six boxes. The forget link opens ForgetPasswordActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityInputPasswordBinding;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import stark.common.basic.utils.SPUtil;

import ysm.fullformat.player.R;

public class InputPasswordActivity extends BaseAc<ActivityInputPasswordBinding> implements View.OnClickListener {

    /** The keypad's listener; NumericKeyboard reaches the screen through activity. */
    public abstract static class KeyboardListener implements NumericKeyboard.OnNumberClickListener {
        public final InputPasswordActivity activity;

        public KeyboardListener(InputPasswordActivity activity) {
            this.activity = activity;
        }
    }

    /** The last box's listener; MyPasswordTextView reaches the screen through activity. */
    public abstract static class PasswordTextListener implements MyPasswordTextView.TextChangedListener {
        public final InputPasswordActivity activity;

        public PasswordTextListener(InputPasswordActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void initData() {
        mDataBinding.keyboard.setOnNumberClick(new KeyboardListener(this) {
            @Override
            public void onNumberClick(String number) {
                setText(number);
            }

            @Override
            public void onNumberRemoveClick() {
                deleteText();
            }
        });

        mDataBinding.pwdInput6.setOnMyTextChangedListener(new PasswordTextListener(this) {
            @Override
            public void textChanged(String text) {
                // The stored "password" preference is read fresh on each check, so a reset made in
                // ForgetPasswordActivity applies at once.
                if (text.equals(SPUtil.getString(mContext, "password", ""))) {
                    startActivity(new Intent(mContext, PrivacyAlbumActivity.class));
                    finish();
                } else {
                    ToastUtils.showShort(R.string.password_error);
                    // Clearing all six boxes puts the next digit back in the first box, because
                    // setText looks for the first empty one.
                    mDataBinding.pwdInput1.setTextContent("");
                    mDataBinding.pwdInput2.setTextContent("");
                    mDataBinding.pwdInput3.setTextContent("");
                    mDataBinding.pwdInput4.setTextContent("");
                    mDataBinding.pwdInput5.setTextContent("");
                    mDataBinding.pwdInput6.setTextContent("");
                }
            }
        });
    }

    /**
     * Fills the first empty box from left to right; once all six hold a value, further digits are
     * dropped. Example: with boxes 1 and 2 filled, the digit goes into box 3.
     */
    public final void setText(String number) {
        if (TextUtils.isEmpty(mDataBinding.pwdInput1.getTextContent())) {
            mDataBinding.pwdInput1.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.pwdInput2.getTextContent())) {
            mDataBinding.pwdInput2.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.pwdInput3.getTextContent())) {
            mDataBinding.pwdInput3.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.pwdInput4.getTextContent())) {
            mDataBinding.pwdInput4.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.pwdInput5.getTextContent())) {
            mDataBinding.pwdInput5.setTextContent(number);
        } else if (TextUtils.isEmpty(mDataBinding.pwdInput6.getTextContent())) {
            mDataBinding.pwdInput6.setTextContent(number);
        }
    }

    /**
     * Mirrors setText by clearing the rightmost filled box, so with boxes 1 to 3 filled, box 3 is
     * emptied. With every box empty it does nothing.
     */
    public final void deleteText() {
        if (!TextUtils.isEmpty(mDataBinding.pwdInput6.getTextContent())) {
            mDataBinding.pwdInput6.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.pwdInput5.getTextContent())) {
            mDataBinding.pwdInput5.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.pwdInput4.getTextContent())) {
            mDataBinding.pwdInput4.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.pwdInput3.getTextContent())) {
            mDataBinding.pwdInput3.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.pwdInput2.getTextContent())) {
            mDataBinding.pwdInput2.setTextContent("");
        } else if (!TextUtils.isEmpty(mDataBinding.pwdInput1.getTextContent())) {
            mDataBinding.pwdInput1.setTextContent("");
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.forgetText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_input_password_back:
                finish();
                break;
            default:
                // Other ids go to the base class's click handling.
                super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_input_password_forget:
                // Opens the reset screen without closing this one, so this screen is back
                // underneath when the reset finishes.
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_input_password;
    }
}
