/*
 * Holds final references to a recommend section's list and title, each stored once by the
 * constructor after ViewDataBinding receives the root.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for item_home_recommend: a recommend section: its title and its row of resources. */
public abstract class ItemHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHomeRecommend;

  @NonNull
  public final TextView tvHomeRecommendTitle;

  /**
   * The list precedes the title, matching the slots 1 and 2 that ItemHomeRecommendBindingImpl
   * passes in.
   */
  public ItemHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHomeRecommend, TextView tvHomeRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeRecommend = rvHomeRecommend;
    this.tvHomeRecommendTitle = tvHomeRecommendTitle;
  }
}
