/*
 * Base binding for an add-video list item. It exposes one bindable field, media, which the
 * generated subclass reads when it refreshes the item's views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

public abstract class ItemAddVideoBinding extends ViewDataBinding {
  @Bindable
  public SelectMediaEntity media;

  public ItemAddVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
