/*
 * Resets the stored password once the user answers a security question. initData shows the saved
 * "problem" preference. On confirm, the answer must be non-empty and equal to the saved "answer",
 * and the new password must be non-empty and typed the same way twice. Only then is it written to
 * the "password" preference and the screen closed.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityForgetPasswordBinding;

import stark.common.basic.utils.SPUtil;

import ysm.fullformat.player.R;

public class ForgetPasswordActivity extends BaseAc<ActivityForgetPasswordBinding> implements View.OnClickListener {

    @Override
    public void initData() {
        mDataBinding.problemText.setText(SPUtil.getString(mContext, "problem", ""));
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_forget_password_back:
                finish();
                break;
            default:
                // Ids other than back go to the base class's click handling.
                super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password_confirm:
                // Checks run in order: empty answer, wrong answer, empty new password, then
                // mismatched repeat. The first failure shows its toast and stops.
                if (TextUtils.isEmpty(mDataBinding.answerInput.getText().toString())) {
                    ToastUtils.showShort(R.string.forget_password_answer_tips);
                } else {
                    // The compared value is the raw input with no trimming, so a trailing space
                    // makes the answer wrong.
                    if (SPUtil.getString(mContext, "answer", "")
                            .equals(mDataBinding.answerInput.getText().toString())) {
                        if (TextUtils.isEmpty(mDataBinding.newPasswordInput.getText().toString())) {
                            ToastUtils.showShort(R.string.input_password_title);
                        } else {
                            if (mDataBinding.newPasswordAgainInput.getText().toString()
                                    .equals(mDataBinding.newPasswordInput.getText().toString())) {
                                // The new password is stored as typed, under the same key that
                                // InputPasswordActivity checks.
                                SPUtil.putString(mContext, "password", mDataBinding.newPasswordInput.getText().toString());
                                finish();
                            } else {
                                ToastUtils.showShort(R.string.password_error_tips);
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.forget_password_answer_error);
                        // Only a wrong answer clears its field; the password fields keep what was
                        // typed.
                        mDataBinding.answerInput.setText("");
                    }
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_forget_password;
    }
}
