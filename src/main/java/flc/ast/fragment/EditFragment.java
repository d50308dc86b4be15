/*
 * Hosts the edit screen's entry tiles. Each tile either opens an activity directly, opens one from
 * StkPermissionHelper's onGranted callback, or shows a bottom dialog with open, privacy and close
 * buttons. Clicks are split between two methods: onClick handles the dialog trigger and the close
 * button and passes other ids to the base class, while onClickCallback handles the rest. Target
 * activities take their parameters from static fields, which are set just before startActivity.
 */
package flc.ast.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.LinkPlayActivity;
import flc.ast.activity.OpenAlbumActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.databinding.FragmentEditBinding;

import com.blankj.utilcode.util.SizeUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

import ysm.fullformat.player.R;

public class EditFragment extends BaseNoModelFragment<FragmentEditBinding> implements View.OnClickListener {

    /**
     * Holds the dialog most recently built by showMyFileDialog and stays null until then. The
     * dialog button cases dereference it unchecked, since those buttons get this listener only
     * inside that dialog.
     */
    private Dialog mDialogMyFile;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mDataBinding.tvEditVideoTailor.setOnClickListener(this);
        mDataBinding.tvEditVideoSpeed.setOnClickListener(this);
        mDataBinding.tvEditVideoSplit.setOnClickListener(this);

        mDataBinding.ivEditLinkPlay.setOnClickListener(this);
        mDataBinding.ivEditAlbumPlay.setOnClickListener(this);
        mDataBinding.ivEditShotImport.setOnClickListener(this);

        mDataBinding.ivEditAlbumImport.setOnClickListener(this);
        mDataBinding.ivEditMyFile.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivEditMyFile:
                showMyFileDialog();
                break;
            case R.id.ivMyFileClose:
                mDialogMyFile.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMyFileOpen:
                mDialogMyFile.dismiss();
                startActivity(new Intent(mContext, OpenAlbumActivity.class));
                break;
            case R.id.ivMyFilePrivacy:
                mDialogMyFile.dismiss();
                // An empty stored value, which includes the default when the key is absent, means
                // no password is set yet. The user is then sent to set one; otherwise to enter it.
                String password = SPUtil.getString(mContext, "password", "");
                if (!TextUtils.isEmpty(password)) {
                    startActivity(new Intent(mContext, InputPasswordActivity.class));
                } else {
                    startActivity(new Intent(mContext, SetPasswordActivity.class));
                }
                break;

            case R.id.ivEditAlbumImport:
                // The description string is shown with the request, and AlbumActivity starts only
                // from onGranted, so a denial leaves the user here.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc("相册导入功能，需申请文件存储权限，是否申请权限？")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // AlbumActivity reads these static fields rather than Intent
                                // extras, so they must be written before startActivity. The
                                // album-play case opens the same screen with 4 instead of 5.
                                AlbumActivity.albumType = 5;
                                AlbumActivity.hasPermission = true;
                                startActivity(new Intent(mContext, AlbumActivity.class));
                            }
                        }).request();
                break;
            case R.id.ivEditShotImport:
                StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .reqPermissionDesc("拍摄视频，需申请相机权限和录音权限，是否申请权限？")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(mContext, ShotActivity.class));
                            }
                        }).request();
                break;
            case R.id.ivEditAlbumPlay:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc("相册播放功能，需申请文件存储权限，是否申请权限？")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                AlbumActivity.albumType = 4;
                                AlbumActivity.hasPermission = true;
                                startActivity(new Intent(mContext, AlbumActivity.class));
                            }
                        }).request();
                break;
            case R.id.ivEditLinkPlay:
                startActivity(new Intent(mContext, LinkPlayActivity.class));
                break;
            case R.id.tvEditVideoTailor:
                // Each editing tile passes its own number to jumpSelectVideo: tailor 3, split 2,
                // speed 1.
                jumpSelectVideo(3);
                break;
            case R.id.tvEditVideoSplit:
                jumpSelectVideo(2);
                break;
            case R.id.tvEditVideoSpeed:
                jumpSelectVideo(1);
                break;
        }
    }

    private void showMyFileDialog() {
        mDialogMyFile = new Dialog(mContext, R.style.DialogRemoveStyle);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_file, null);
        ImageView ivOpen = inflate.findViewById(R.id.ivMyFileOpen);
        ImageView ivPrivacy = inflate.findViewById(R.id.ivMyFilePrivacy);
        ImageView ivClose = inflate.findViewById(R.id.ivMyFileClose);
        // The dialog's buttons reuse this fragment as their listener, so close is routed through
        // onClick and open and privacy through onClickCallback.
        ivOpen.setOnClickListener(this);
        ivPrivacy.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        mDialogMyFile.setContentView(inflate);
        Window window = mDialogMyFile.getWindow();
        // Bottom gravity plus the full display width pins the dialog to the screen bottom. With
        // that gravity, y lifts it 80 dp above the bottom edge, e.g. 240 px at density 3.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        attributes.y = SizeUtils.dp2px(80.0F);
        window.setAttributes(attributes);
        mDialogMyFile.show();
    }

    private void jumpSelectVideo(int type) {
        // Writes the type and flags to SelectVideoActivity's static fields only once access is
        // granted, then starts it. hasAgain is reset to false on every launch from here.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("视频编辑功能，需申请文件存储权限，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        SelectVideoActivity.selectVideoType = type;
                        SelectVideoActivity.hasPermission = true;
                        SelectVideoActivity.hasAgain = false;
                        startActivity(new Intent(mContext, SelectVideoActivity.class));
                    }
                }).request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only after showMyFileDialog has run, so it is dismissed only when
        // non-null, which keeps it from outliving the fragment.
        if (mDialogMyFile != null) {
            mDialogMyFile.dismiss();
        }
    }
}
