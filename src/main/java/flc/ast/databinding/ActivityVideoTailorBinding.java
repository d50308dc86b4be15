/*
 * Holds final references to the tailor screen's views, each stored once by the constructor after
 * ViewDataBinding receives the root and observed-field count, so screen code reads fields rather
 * than searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for the video-tailor layout: the clip track, back, confirm and play buttons, the time
 * label and the VideoView.
 */
public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
  @NonNull
  public final ScrollClipVideoTrackView trackView;

  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivVideoTailorBack;

  @NonNull
  public final ImageView ivVideoTailorConfirm;

  @NonNull
  public final ImageView ivVideoTailorPlay;

  @NonNull
  public final TextView tvVideoTailorTime;

  /**
   * A plain Android VideoView; playback is driven through its own API, since this binding sets
   * nothing on it.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Each argument is stored into the field of the same position, so a caller must pass the track
   * view first, then the container and the rest in this order.
   */
  public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollClipVideoTrackView trackView, StkRelativeLayout container, ImageView ivVideoTailorBack,
      ImageView ivVideoTailorConfirm, ImageView ivVideoTailorPlay, TextView tvVideoTailorTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackView = trackView;
    this.container = container;
    this.ivVideoTailorBack = ivVideoTailorBack;
    this.ivVideoTailorConfirm = ivVideoTailorConfirm;
    this.ivVideoTailorPlay = ivVideoTailorPlay;
    this.tvVideoTailorTime = tvVideoTailorTime;
    this.videoView = videoView;
  }
}
