/*
 * Base binding for an album grid item. It keeps the thumbnail and selection views in final fields
 * that the constructor sets, plus a bindable media entity that the generated subclass reads when
 * it rebinds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivThumb;

  @NonNull
  public final ImageView ivSelected;

  @Bindable
  public SelectMediaEntity media;

  public ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivThumb, ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.ivSelected = ivSelected;
  }
}
