package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResourceBean;

/** Binding for item_recommend_child: a resource (variable 10) with its thumbnail and name. */
public abstract class ItemRecommendChildBinding extends ViewDataBinding {
  @Bindable
  public StkResourceBean item;

  public ItemRecommendChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
