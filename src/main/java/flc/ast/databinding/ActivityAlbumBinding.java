/*
 * Holds typed references to the views of an album screen, so callers reach each one as a final
 * field instead of looking it up by id. A concrete subclass finds the views in an inflated layout
 * and passes them to the constructor, which stores each one as given. The fields are never
 * reassigned after construction, and the class declares no state of its own beyond them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundButton;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton openAlbumButton;

  @NonNull
  public final RoundButton privacyButton;

  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView selectAllImage;

  @NonNull
  public final ImageView noPermissionImage;

  @NonNull
  public final StkLinearLayout bottomLayout;

  @NonNull
  public final StkRecycleView albumRecycler;

  @NonNull
  public final TextView titleText;

  /**
   * Takes every view already resolved and passes the first three arguments on to ViewDataBinding.
   * Several arguments share a type, such as the two RoundButtons and the three ImageViews.
   * Swapping two of them in a caller would still compile but would bind the wrong view to a field,
   * so callers must keep this exact order.
   */
  public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton openAlbumButton, RoundButton privacyButton, StkRelativeLayout container,
      ImageView backImage, ImageView selectAllImage, ImageView noPermissionImage,
      StkLinearLayout bottomLayout, StkRecycleView albumRecycler, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openAlbumButton = openAlbumButton;
    this.privacyButton = privacyButton;
    this.container = container;
    this.backImage = backImage;
    this.selectAllImage = selectAllImage;
    this.noPermissionImage = noPermissionImage;
    this.bottomLayout = bottomLayout;
    this.albumRecycler = albumRecycler;
    this.titleText = titleText;
  }
}
