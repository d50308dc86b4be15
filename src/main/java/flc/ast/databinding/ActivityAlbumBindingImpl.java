/*
 * Builds the album screen's binding from an inflated root view. A static table gives each view id
 * a slot index, and ViewDataBinding.mapBindings fills an array of slots from the view tree. The
 * private constructor then casts each slot to its field type. The screen declares no variables and
 * observes no fields, so its only state is the dirty-flag word: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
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

import stark.common.basic.view.RoundButton;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.fullformat.player.R;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

  /**
   * Maps layout ids to slot indices starting at 1, because the constructor reads slot 0 as the
   * root layout. The container id comes from the library's R class rather than the app's.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAlbumBack, 1);
    sViewsWithIds.put(R.id.tvAlbumTitle, 2);
    sViewsWithIds.put(stark.common.api.R.id.container, 3);
    sViewsWithIds.put(R.id.ivNoPermission, 4);
    sViewsWithIds.put(R.id.rvAlbum, 5);
    sViewsWithIds.put(R.id.llAlbumBottom, 6);
    sViewsWithIds.put(R.id.ivAlbumSelectAll, 7);
    sViewsWithIds.put(R.id.btAlbumOpen, 8);
    sViewsWithIds.put(R.id.btAlbumPrivacy, 9);
  }

  // maps the bound views before handing them to the superclass constructor
  public ActivityAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 covers the nine ids in the table plus slot 0. A view added to this table
    // needs its index to stay below the count, or the constructor would index past the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's parameter order, not slot order. For
    // example, slot 8 (btAlbumOpen) becomes openAlbumButton and slot 1 (ivAlbumBack) becomes
    // backImage. The local field count of 0 means no observable objects are tracked.
    super(bindingComponent, root, 0
        , (RoundButton) bindings[8]
        , (RoundButton) bindings[9]
        , (StkRelativeLayout) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (ImageView) bindings[4]
        , (StkLinearLayout) bindings[6]
        , (StkRecycleView) bindings[5]
        , (TextView) bindings[2]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view so it can be fetched from the view later.
    // invalidateAll then marks the binding dirty and schedules the first binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the one bit this screen sets. Any nonzero value makes hasPendingBindings report
        // true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    // requestRebind asks the framework to run executeBindings later rather than binding
    // immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use to write
    // them.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The screen has no variables, so this reports every id as accepted and ignores the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass, since no view property here depends on a variable.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
