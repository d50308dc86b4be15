/*
 * Builds the movie-list screen's binding from an inflated root. A static table assigns slots to
 * six view ids, one of them a SmartRefreshLayout. ViewDataBinding.mapBindings fills the slot
 * array, and the private constructor casts each slot into ActivityMovieListBinding's constructor.
 * One variable id is accepted as the click handler, and a dirty-flag word under the object's lock
 * tracks whether a binding pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.activity.MovieListActivity;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.fullformat.player.R;

public class ActivityMovieListBindingImpl extends ActivityMovieListBinding {

  /**
   * The indices start at 1 because slot 0 is the root layout. The container id comes from the
   * library's R class.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivMovieListBack, 1);
    sViewsWithIds.put(R.id.tvMovieListTitle, 2);
    sViewsWithIds.put(stark.common.api.R.id.container, 3);
    sViewsWithIds.put(R.id.ivNoData, 4);
    sViewsWithIds.put(R.id.freshLayout, 5);
    sViewsWithIds.put(R.id.rvMovieList, 6);
  }

  // maps the bound views before handing them to the superclass constructor
  public ActivityMovieListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 covers the six table ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityMovieListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order rather than slot order. For example, slot 5
    // (freshLayout) is cast to SmartRefreshLayout and slot 6 (rvMovieList) to StkRecycleView.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[3]
        , (SmartRefreshLayout) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (StkRecycleView) bindings[6]
        , (TextView) bindings[2]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view, then marks it dirty and schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This screen's invalidation bit is 0x2. Any nonzero value counts as pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks the flags under the lock that invalidateAll and executeBindings also take.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 8 is accepted. A non-null value that is not a MovieListActivity throws
    // ClassCastException at the cast.
    if (8 == variableId) {
      // the click handler is accepted but not stored
      MovieListActivity click = (MovieListActivity) variable;
    }
    else {
      // Any other id returns false, so the caller learns the variable does not exist here.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags completes the pass, since no view property is bound to the variable.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
