/*
 * Holds final references to the speed screen's views, each stored once by the constructor after
 * ViewDataBinding receives the root; ActivityVideoSpeedBindingImpl builds it by locating the views
 * by id and passing them in.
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
 * Binding for the video-speed layout: back, confirm and play buttons, the speed list, the time
 * label and the VideoView.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivVideoSpeedBack;

  @NonNull
  public final ImageView ivVideoSpeedConfirm;

  @NonNull
  public final ImageView ivVideoSpeedPlay;

  @NonNull
  public final StkRecycleView rvVideoSpeed;

  @NonNull
  public final TextView tvVideoSpeedTime;

  /**
   * ActivityVideoSpeedBindingImpl fills this from the view whose id is videoViewSpeed.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Argument order is fixed: ActivityVideoSpeedBindingImpl passes bindings slots 3, 1, 2, 6, 7, 5
   * and 4 in this sequence, so reordering the parameters would hand views to the wrong fields or
   * fail the casts.
   */
  public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivVideoSpeedBack, ImageView ivVideoSpeedConfirm,
      ImageView ivVideoSpeedPlay, StkRecycleView rvVideoSpeed, TextView tvVideoSpeedTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoSpeedBack = ivVideoSpeedBack;
    this.ivVideoSpeedConfirm = ivVideoSpeedConfirm;
    this.ivVideoSpeedPlay = ivVideoSpeedPlay;
    this.rvVideoSpeed = rvVideoSpeed;
    this.tvVideoSpeedTime = tvVideoSpeedTime;
    this.videoView = videoView;
  }
}
