/*
 * Holds final references to a resource entry's thumbnail list, description and name, each stored
 * once by the constructor after ViewDataBinding receives the root.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for item_new_child: a resource of a new section: name, description and its thumbnails. */
public abstract class ItemNewChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNewChild;

  @NonNull
  public final TextView tvNewChildDesc;

  @NonNull
  public final TextView tvNewChildName;

  /**
   * The list comes first, then description, then name, matching slots 1 to 3 passed by
   * ItemNewChildBindingImpl.
   */
  public ItemNewChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNewChild, TextView tvNewChildDesc, TextView tvNewChildName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNewChild = rvNewChild;
    this.tvNewChildDesc = tvNewChildDesc;
    this.tvNewChildName = tvNewChildName;
  }
}
