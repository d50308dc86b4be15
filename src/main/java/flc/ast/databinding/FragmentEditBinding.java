/*
 * Holds final references to the edit fragment's entry views, five images and three labels inside a
 * container, each stored once by the constructor after ViewDataBinding receives the root, so
 * fragment code reads fields instead of searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivEditAlbumImport;

  @NonNull
  public final ImageView ivEditAlbumPlay;

  @NonNull
  public final ImageView ivEditLinkPlay;

  @NonNull
  public final ImageView ivEditMyFile;

  @NonNull
  public final ImageView ivEditShotImport;

  /**
   * The three tool entries from here on are TextViews, unlike the five ImageView entries above.
   */
  @NonNull
  public final TextView tvEditVideoSpeed;

  @NonNull
  public final TextView tvEditVideoSplit;

  @NonNull
  public final TextView tvEditVideoTailor;

  /**
   * Arguments map to fields by position, so an implementation must pass the container first and
   * the tool labels last, in exactly this order.
   */
  public FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivEditAlbumImport, ImageView ivEditAlbumPlay,
      ImageView ivEditLinkPlay, ImageView ivEditMyFile, ImageView ivEditShotImport,
      TextView tvEditVideoSpeed, TextView tvEditVideoSplit, TextView tvEditVideoTailor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivEditAlbumImport = ivEditAlbumImport;
    this.ivEditAlbumPlay = ivEditAlbumPlay;
    this.ivEditLinkPlay = ivEditLinkPlay;
    this.ivEditMyFile = ivEditMyFile;
    this.ivEditShotImport = ivEditShotImport;
    this.tvEditVideoSpeed = tvEditVideoSpeed;
    this.tvEditVideoSplit = tvEditVideoSplit;
    this.tvEditVideoTailor = tvEditVideoTailor;
  }
}
