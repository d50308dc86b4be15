/*
 * Builds the private album screen's binding from an inflated root view. A static table assigns
 * slots to nine view ids, ViewDataBinding.mapBindings fills the slot array, and the private
 * constructor casts each slot into the superclass fields. No variables or observable fields exist,
 * so the only state is the dirty-flag word that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, each under the object's lock.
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

public class ActivityPrivacyAlbumBindingImpl extends ActivityPrivacyAlbumBinding {

  /**
   * The indices start at 1 because slot 0 is the root layout. Slots 4 and 6 use the ids tvNoData
   * and llAlbumBottom rather than screen-specific names.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPrivacyAlbumBack, 1);
    sViewsWithIds.put(R.id.tvPrivacyAlbumSelector, 2);
    sViewsWithIds.put(stark.common.api.R.id.container, 3);
    sViewsWithIds.put(R.id.tvNoData, 4);
    sViewsWithIds.put(R.id.rvPrivacyAlbum, 5);
    sViewsWithIds.put(R.id.llAlbumBottom, 6);
    sViewsWithIds.put(R.id.ivPrivacyAlbumSelectAll, 7);
    sViewsWithIds.put(R.id.btPrivacyAlbumDelete, 8);
    sViewsWithIds.put(R.id.btPrivacyAlbumPrivacy, 9);
  }

  // maps the bound views before handing them to the superclass constructor
  public ActivityPrivacyAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 covers the nine table ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityPrivacyAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order. For example, slot 9 (btPrivacyAlbumPrivacy)
    // becomes btPrivacyAlbumPrivacy, slot 5 (rvPrivacyAlbum) becomes rvPrivacyAlbumList, and slot
    // 4 (tvNoData) becomes tvPrivacyAlbumNoData.
    super(bindingComponent, root, 0
        , (RoundButton) bindings[8]
        , (RoundButton) bindings[9]
        , (StkRelativeLayout) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (StkLinearLayout) bindings[6]
        , (StkRecycleView) bindings[5]
        , (TextView) bindings[4]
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
        // 0x1 is this screen's only dirty bit. Any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so this accepts every id and discards the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags completes the pass, since no view property depends on data.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
