/*
 * Plays a video from a link the user types. On confirm, an empty field shows a toast. Otherwise
 * the text becomes VideoPlayActivity's static URL with a fixed title, and that activity starts
 * while this screen stays open.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLinkPlayBinding;

import ysm.fullformat.player.R;

public class LinkPlayActivity extends BaseAc<ActivityLinkPlayBinding> implements View.OnClickListener {

    @Override
    public void initData() {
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
            case R.id.ivLinkPlayBack:
                finish();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivLinkPlayConfirm:
                // The link is used as typed, without trimming or format checks, so any non-empty
                // text goes to the player.
                if (TextUtils.isEmpty(mDataBinding.linkInput.getText().toString())) {
                    ToastUtils.showShort(R.string.link_play_title);
                } else {
                    // Both statics are set before startActivity, so they are in place when the new
                    // screen starts.
                    VideoPlayActivity.videoPlayTitle = getString(R.string.link_play_title);
                    VideoPlayActivity.videoPlayUrl=mDataBinding.linkInput.getText().toString();
                    startActivity(new Intent(mContext, VideoPlayActivity.class));
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_link_play;
    }
}
