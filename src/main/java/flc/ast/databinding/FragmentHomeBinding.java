/*
 * Binds the home fragment's layout in a single concrete class: mapBindings places three views by
 * id into a four-slot array, the private constructor casts them into final fields, and the
 * dirty-flag methods only record whether a rebind is pending, since setVariable accepts no
 * variables and executeBindings writes no view values.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ysm.fullformat.player.R;

/** Binding for fragment_home, written as the data-binding compiler would. */
public class FragmentHomeBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers start at 1 because slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvHomeNewList, 1);
    sViewsWithIds.put(R.id.rvHomeRecommendList, 2);
    sViewsWithIds.put(R.id.tvHomeShortVideo, 3);
  }

  @NonNull
  public final RecyclerView rvHomeNewList;

  @NonNull
  public final RecyclerView rvHomeRecommendList;

  @NonNull
  public final TextView tvHomeShortVideo;

  public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three table entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rvHomeNewList = (RecyclerView) bindings[1];
    this.rvHomeRecommendList = (RecyclerView) bindings[2];
    this.tvHomeShortVideo = (TextView) bindings[3];
    // The root's lookup tag is cleared, then setRootTag records this binding on it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
