/*
 * Represents one digit box of the password entry screen. setTextContent stores the digit and, when
 * it is non-empty, posts a message whose handler marks the box selected and checks the password.
 * The check joins all six boxes read through the listener's activity binding and compares the
 * result with the stored password. On a match it opens the privacy album and finishes the
 * activity; otherwise it shows an error toast.
 */
package flc.ast.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.InputPasswordActivity.PasswordTextListener;
import flc.ast.activity.PrivacyAlbumActivity;

import stark.common.basic.utils.SPUtil;

import ysm.fullformat.player.R;

public class MyPasswordTextView extends AppCompatTextView {

    public interface TextChangedListener {
        void textChanged(String text);
    }

    public MyPasswordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public TextChangedListener listener;

    /**
     * Starts empty, so boxes not yet filled add nothing to the joined input.
     */
    public String textContent = "";

    public String getTextContent() {
        return textContent;
    }

    public void setOnMyTextChangedListener(TextChangedListener listener) {
        this.listener = listener;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
        if (!TextUtils.isEmpty(textContent)) {
            handler.sendEmptyMessage(0);
        } else {
            setSelected(false);
        }
    }

    /**
     * A Handler built without a looper binds to the looper of the thread that creates the view.
     * The listener must be an InputPasswordActivity.PasswordTextListener, because it is cast to
     * reach the activity. The check runs whenever any box gets a value, not only the last. With
     * boxes 1 to 6 the joined text is "123456", which is compared with the "password" key read
     * with "" as default.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            setSelected(true);
            if (listener != null) {
                String inputPassword = ((PasswordTextListener) listener).activity.mDataBinding.pwdInput1.getTextContent()
                        + ((PasswordTextListener) listener).activity.mDataBinding.pwdInput2.getTextContent()
                        + ((PasswordTextListener) listener).activity.mDataBinding.pwdInput3.getTextContent()
                        + ((PasswordTextListener) listener).activity.mDataBinding.pwdInput4.getTextContent()
                        + ((PasswordTextListener) listener).activity.mDataBinding.pwdInput5.getTextContent()
                        + ((PasswordTextListener) listener).activity.mDataBinding.pwdInput6.getTextContent();
                String password = SPUtil.getString(((PasswordTextListener) listener).activity.mContext, "password", "");

                if (inputPassword.equals(password)) {
                    ((PasswordTextListener) listener).activity.startActivity(new Intent(((PasswordTextListener) listener).activity.mContext, PrivacyAlbumActivity.class));
                    ((PasswordTextListener) listener).activity.finish();
                } else {
                    ToastUtils.showShort(R.string.password_error_tips);
                }
            }
        }
    };
}
