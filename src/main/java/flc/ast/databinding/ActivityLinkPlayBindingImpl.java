/*
 * Builds the link-play screen's binding from an inflated root view. A four-entry static table
 * gives each view id a slot, ViewDataBinding.mapBindings fills the slot array, and the private
 * constructor casts the slots into ActivityLinkPlayBinding's constructor. No variables or
 * observable fields exist, so the only state is the dirty-flag word shared by invalidateAll,
 * hasPendingBindings and executeBindings under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.fullformat.player.R;

public class ActivityLinkPlayBindingImpl extends ActivityLinkPlayBinding {

  /**
   * The slots start at 1 because slot 0 is the root layout. The container id comes from the
   * library's R class.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLinkPlayBack, 1);
    sViewsWithIds.put(stark.common.api.R.id.container, 2);
    sViewsWithIds.put(R.id.etLinkPlayContent, 3);
    sViewsWithIds.put(R.id.ivLinkPlayConfirm, 4);
  }

  // maps the bound views before handing them to the superclass constructor
  public ActivityLinkPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers the four table ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityLinkPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order: slot 2 (container), slot 3
    // (etLinkPlayContent), then slot 1 (ivLinkPlayBack) and slot 4 (ivLinkPlayConfirm).
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[2]
        , (EditText) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view, then marks it dirty and schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is this screen's only dirty bit.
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
    // With no variables declared, this accepts every id and discards the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all a pass does here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
