/*
 * Builds the password entry screen's binding from an inflated root. ViewDataBinding.mapBindings
 * fills twelve slots using the static id table, and the private constructor casts them into the
 * superclass fields. One variable id is accepted as the click handler. The dirty-flag word is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * object's lock.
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

import flc.ast.activity.InputPasswordActivity;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.fullformat.player.R;

public class ActivityInputPasswordBindingImpl extends ActivityInputPasswordBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The slots run from 1 to 11, because slot 0 is the root layout. The container id comes from
    // the library's R class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_input_password_back, 1);
    sViewsWithIds.put(stark.common.api.R.id.container, 2);
    sViewsWithIds.put(R.id.ll_pass, 3);
    sViewsWithIds.put(R.id.et_pwd1, 4);
    sViewsWithIds.put(R.id.et_pwd2, 5);
    sViewsWithIds.put(R.id.et_pwd3, 6);
    sViewsWithIds.put(R.id.et_pwd4, 7);
    sViewsWithIds.put(R.id.et_pwd5, 8);
    sViewsWithIds.put(R.id.et_pwd6, 9);
    sViewsWithIds.put(R.id.nk, 10);
    sViewsWithIds.put(R.id.tv_input_password_forget, 11);
  }

  // maps the bound views before handing them to the superclass constructor
  public ActivityInputPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 12 covers the eleven table ids plus the root slot. Any new index must stay
    // below this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The digit cells map in order: slots 4 through 9 (et_pwd1 to et_pwd6) become pwdInput1
    // through pwdInput6. Slot 3 (ll_pass) fills the StkLinearLayout parameter, slot 10 (nk) fills
    // keyboard, and slot 11 fills forgetText.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[2]
        , (MyPasswordTextView) bindings[4]
        , (MyPasswordTextView) bindings[5]
        , (MyPasswordTextView) bindings[6]
        , (MyPasswordTextView) bindings[7]
        , (MyPasswordTextView) bindings[8]
        , (MyPasswordTextView) bindings[9]
        , (ImageView) bindings[1]
        , (StkLinearLayout) bindings[3]
        , (NumericKeyboard) bindings[10]
        , (TextView) bindings[11]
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
    // Reads the flags under the lock that invalidateAll and executeBindings also take.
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
    // Only variable id 6 is accepted. A non-null value of another type fails the cast with
    // ClassCastException.
    if (6 == variableId) {
      // the click handler is accepted but not stored
      InputPasswordActivity click = (InputPasswordActivity) variable;
    }
    else {
      // Any other id returns false, meaning this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the entire pass, as no view property depends on the variable.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
