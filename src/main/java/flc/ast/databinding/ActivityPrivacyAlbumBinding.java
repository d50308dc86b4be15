/*
 * Holds typed references to the views of a private album screen: delete and privacy buttons, a
 * list, a bottom bar, a select-all image and two texts. A concrete subclass resolves these views
 * from the layout and passes them to the constructor. The constructor stores each one in a final
 * field named after its layout id, and the fields are never reassigned.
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

public abstract class ActivityPrivacyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btPrivacyAlbumDelete;

  @NonNull
  public final RoundButton btPrivacyAlbumPrivacy;

  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivPrivacyAlbumBack;

  @NonNull
  public final ImageView ivPrivacyAlbumSelectAll;

  @NonNull
  public final StkLinearLayout llPrivacyAlbumBottom;

  @NonNull
  public final StkRecycleView rvPrivacyAlbumList;

  @NonNull
  public final TextView tvPrivacyAlbumNoData;

  @NonNull
  public final TextView tvPrivacyAlbumSelector;

  /**
   * The parameter names map onto id-style fields: deleteButton becomes btPrivacyAlbumDelete,
   * bottomLayout becomes llPrivacyAlbumBottom, and selectorText becomes tvPrivacyAlbumSelector.
   * The two TextView and two RoundButton arguments share types, so callers must keep this order or
   * views would be swapped without a compile error.
   */
  public ActivityPrivacyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton deleteButton, RoundButton privacyButton, StkRelativeLayout container,
      ImageView backImage, ImageView selectAllImage, StkLinearLayout bottomLayout,
      StkRecycleView albumRecycler, TextView noDataText, TextView selectorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPrivacyAlbumDelete = deleteButton;
    this.btPrivacyAlbumPrivacy = privacyButton;
    this.container = container;
    this.ivPrivacyAlbumBack = backImage;
    this.ivPrivacyAlbumSelectAll = selectAllImage;
    this.llPrivacyAlbumBottom = bottomLayout;
    this.rvPrivacyAlbumList = albumRecycler;
    this.tvPrivacyAlbumNoData = noDataText;
    this.tvPrivacyAlbumSelector = selectorText;
  }
}
