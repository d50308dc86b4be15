/*
 * Holds the seven views of the video-split screen in final fields that the constructor sets once.
 * The generated implementation supplies them after locating each one in the inflated layout. The
 * order of view parameters here fixes the order in which the implementation must pass its casts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for the video-split layout. It holds back, confirm and play buttons, a list, a time
 * label and a VideoView under the container.
 */
public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivVideoSplitBack;

  @NonNull
  public final ImageView ivVideoSplitConfirm;

  @NonNull
  public final ImageView ivVideoSplitPlay;

  @NonNull
  public final StkRecycleView rvVideoSplit;

  @NonNull
  public final TextView tvVideoSplitTime;

  @NonNull
  public final VideoView videoView;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the generated
   * implementation passes 0.
   */
  public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivVideoSplitBack, ImageView ivVideoSplitConfirm,
      ImageView ivVideoSplitPlay, StkRecycleView rvVideoSplit, TextView tvVideoSplitTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoSplitBack = ivVideoSplitBack;
    this.ivVideoSplitConfirm = ivVideoSplitConfirm;
    this.ivVideoSplitPlay = ivVideoSplitPlay;
    this.rvVideoSplit = rvVideoSplit;
    this.tvVideoSplitTime = tvVideoSplitTime;
    this.videoView = videoView;
  }
}
