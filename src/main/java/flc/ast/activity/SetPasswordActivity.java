/*
 * Sets a password together with a security question and answer. The question shown comes from
 * three fixed strings, and the refresh button steps through them in turn. On confirm, three checks
 * run in order; the first one that fails shows its toast and stops. When all pass, the password,
 * the question text on screen and the answer are saved with SPUtil under the keys "password",
 * "problem" and "answer". InputPasswordActivity is then opened and this screen closes.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySetPasswordBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

import ysm.fullformat.player.R;

public class SetPasswordActivity extends BaseAc<ActivitySetPasswordBinding> implements View.OnClickListener {

    private List<String> mProblem;

    @Override
    public int onCreate() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivSetPasswordBack.setOnClickListener(this);
        mDataBinding.ivSetPasswordRefresh.setOnClickListener(this);
        mDataBinding.tvSetPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The list order is the cycling order used by the refresh button, and index 0 is shown
        // first.
        mProblem = new ArrayList<>();
        mProblem.add("我的老家在哪？");
        mProblem.add("我第一次旅游的地方？");
        mProblem.add("我的小名叫什么？");
        mDataBinding.tvSetPasswordProblem.setText(mProblem.get(0));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_set_password_confirm) {
            // The value -1 means no check has failed yet. Only the first failing check sets a
            // message, so at most one toast is shown.
            int titleRes = -1;
            if (TextUtils.isEmpty(mDataBinding.etSetPassword.getText().toString())) {
                titleRes = R.string.input_password_title;
            } else if (!mDataBinding.etSetPasswordAgain.getText().toString().equals(mDataBinding.etSetPassword.getText().toString())) {
                titleRes = R.string.password_error_tips;
            } else if (TextUtils.isEmpty(mDataBinding.etSetPasswordAnswer.getText())) {
                titleRes = R.string.et_answer_tips1;
            }
            if (titleRes != -1) {
                ToastUtils.showShort(titleRes);
                return;
            }
            ToastUtils.showShort(R.string.set_password_success);
            SPUtil.putString(mContext, "password", mDataBinding.etSetPassword.getText().toString());
            // The question is saved as the displayed text, not as an index into mProblem.
            SPUtil.putString(mContext, "problem", mDataBinding.tvSetPasswordProblem.getText().toString());
            SPUtil.putString(mContext, "answer", mDataBinding.etSetPasswordAnswer.getText().toString());
            startActivity(new Intent(mContext, InputPasswordActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set_password_back:
                finish();
                break;
            case R.id.iv_set_password_refresh:
                // Cycle to the next security question
                for (int i = 0; i < mProblem.size(); i++) {
                    // Finds the index of the question on screen and shows the next one, wrapping
                    // from the last back to the first (index 2 goes to 0). If no entry matches,
                    // the text stays the same.
                    if (mDataBinding.tvSetPasswordProblem.getText().equals(mProblem.get(i))) {
                        if (i == mProblem.size() - 1) {
                            mDataBinding.tvSetPasswordProblem.setText(mProblem.get(0));
                            break;
                        } else {
                            mDataBinding.tvSetPasswordProblem.setText(mProblem.get(i + 1));
                            break;
                        }
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
