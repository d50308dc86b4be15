/*
 * Launches the system video capture. On success it copies the returned content URI into a new .mp4
 * under /work/video on a background thread, then shows a toast with the outcome and finishes. A
 * cancelled capture or a missing URI finishes without a toast.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileNotFoundException;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import ysm.fullformat.player.R;

/**
 * Records a video through the camera app and copies it into work/video, where My files lists it.
 * A cancelled capture imports nothing.
 */
public class ShotActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture is started only on the first creation, so a recreation while the camera is
        // open does not launch a second one.
        if (savedInstanceState == null) {
            // The request code is not checked in onActivityResult, because this screen starts only
            // this one request.
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        Uri video = data.getData();
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    // The emitted value is whether writeFileFromIS saved the file.
                    emitter.onNext(FileIOUtils.writeFileFromIS(FileUtil.generateFilePath("/work/video", ".mp4"),
                            getContentResolver().openInputStream(video)));
                } catch (FileNotFoundException e) {
                    // When the URI cannot be opened, the copy is reported as failed instead of the
                    // error propagating.
                    emitter.onNext(false);
                }
            }

            @Override
            public void accept(Boolean saved) {
                // The toast names the outcome, and the screen closes in both cases.
                ToastUtils.showShort(saved ? R.string.albums_shot_saved : R.string.albums_shot_failed);
                finish();
            }
        });
    }
}
