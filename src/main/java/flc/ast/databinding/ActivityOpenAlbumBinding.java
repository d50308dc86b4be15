/*
 * Holds typed references to the views of an album-opening screen: delete and privacy buttons, a
 * list, a bottom bar, a select-all image and two texts. A concrete subclass resolves these views
 * and passes them to the constructor, which stores each one in a final field named after its
 * layout id. The constructor's parameter names differ from those field names.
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

public abstract class ActivityOpenAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btOpenAlbumDelete;

  @NonNull
  public final RoundButton btOpenAlbumPrivacy;

  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivOpenAlbumBack;

  @NonNull
  public final ImageView ivOpenAlbumSelectAll;

  @NonNull
  public final StkLinearLayout llOpenAlbumBottom;

  @NonNull
  public final StkRecycleView rvOpenAlbumList;

  @NonNull
  public final TextView tvOpenAlbumNoData;

  @NonNull
  public final TextView tvOpenAlbumSelector;

  /**
   * The parameters are stored under id-style names: deleteButton becomes btOpenAlbumDelete,
   * selectorText becomes tvOpenAlbumSelector, and so on. Both TextView arguments share a type, so
   * swapping noDataText and selectorText would still compile.
   */
  public ActivityOpenAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton deleteButton, RoundButton privacyButton, StkRelativeLayout container,
      ImageView backImage, ImageView selectAllImage, StkLinearLayout bottomLayout,
      StkRecycleView albumRecycler, TextView noDataText, TextView selectorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpenAlbumDelete = deleteButton;
    this.btOpenAlbumPrivacy = privacyButton;
    this.container = container;
    this.ivOpenAlbumBack = backImage;
    this.ivOpenAlbumSelectAll = selectAllImage;
    this.llOpenAlbumBottom = bottomLayout;
    this.rvOpenAlbumList = albumRecycler;
    this.tvOpenAlbumNoData = noDataText;
    this.tvOpenAlbumSelector = selectorText;
  }
}
