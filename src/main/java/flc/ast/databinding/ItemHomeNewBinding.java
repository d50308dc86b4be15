/*
 * Holds final references to a section's list and title, stored once by the constructor after
 * ViewDataBinding receives the root.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for item_home_new: a new section: its title and its list of resources. */
public abstract class ItemHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHomeNew;

  @NonNull
  public final TextView tvHomeNewTitle;

  /**
   * The list comes before the title in the arguments, matching the order ItemHomeNewBindingImpl
   * passes slots 1 and 2.
   */
  public ItemHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHomeNew, TextView tvHomeNewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeNew = rvHomeNew;
    this.tvHomeNewTitle = tvHomeNewTitle;
  }
}
