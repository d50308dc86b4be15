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

/**
 * Holds the privacy-album screen's views in final fields, which are set once in the constructor.
 */
public abstract class ActivityPrivacyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton deleteButton;

  @NonNull
  public final RoundButton privacyButton;

  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView selectAllImage;

  @NonNull
  public final StkLinearLayout bottomLayout;

  @NonNull
  public final StkRecycleView albumRecycler;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView selectorText;

  /**
   * The two RoundButtons and the two TextViews share a type within each pair. Swapping either pair
   * compiles but binds the wrong view.
   */
  public ActivityPrivacyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton deleteButton, RoundButton privacyButton, StkRelativeLayout container,
      ImageView backImage, ImageView selectAllImage, StkLinearLayout bottomLayout,
      StkRecycleView albumRecycler, TextView noDataText, TextView selectorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.privacyButton = privacyButton;
    this.container = container;
    this.backImage = backImage;
    this.selectAllImage = selectAllImage;
    this.bottomLayout = bottomLayout;
    this.albumRecycler = albumRecycler;
    this.noDataText = noDataText;
    this.selectorText = selectorText;
  }
}
