/*
 * Declares the bindable string that ItemMovieImageBindingImpl stores in setVariable and later
 * hands to Glide during executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding for item_movie_image: one thumbnail url (variable 7). */
public abstract class ItemMovieImageBinding extends ViewDataBinding {
  @Bindable
  public String item;

  public ItemMovieImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
