package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResourceBean;

/** Binding for item_movie_list: a resource (variable 9) with its thumbnail, name and description. */
public abstract class ItemMovieListBinding extends ViewDataBinding {
  @Bindable
  public StkResourceBean item;

  public ItemMovieListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
