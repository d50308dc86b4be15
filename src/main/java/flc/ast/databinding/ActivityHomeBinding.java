/*
 * Binding for activity_home, which has no variables. mapBindings walks the view tree using
 * sViewsWithIds, and the constructor takes the three views from slots 1 to 3. The dirty flags
 * report pending bindings until executeBindings clears them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.fullformat.player.R;

/** Binding for activity_home, written as the data-binding compiler would. */
public class ActivityHomeBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to the slot it takes in the array that mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flHomeContent, 1);
    sViewsWithIds.put(R.id.tvHomeTab, 2);
    sViewsWithIds.put(R.id.tvEditTab, 3);
  }

  @NonNull
  public final FrameLayout flHomeContent;

  @NonNull
  public final TextView tvHomeTab;

  @NonNull
  public final TextView tvEditTab;

  public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 must exceed the highest slot index, which is 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.flHomeContent = (FrameLayout) bindings[1];
    this.tvHomeTab = (TextView) bindings[2];
    this.tvEditTab = (TextView) bindings[3];
    // The layout tag has already served the mapper's check. It is cleared here, and setRootTag
    // then tags the root with this binding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flags to 1 marks one pending pass, and requestRebind schedules it.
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
    // This binding has no variables, so no id is ever accepted.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so a pass only clears the flags.
        mDirtyFlags = 0;
    }
  }

  /**
   * The flags start with every bit set. The constructor's invalidateAll then sets them to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
