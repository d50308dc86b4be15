/*
 * Builds the password-reset screen's binding from an inflated root. A static id-to-slot table
 * drives ViewDataBinding.mapBindings, and the resulting array is cast into the superclass's typed
 * fields. One variable id is recognised as the click handler. The dirty-flag word is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.ForgetPasswordActivity;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.fullformat.player.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

  /**
   * The indices start at 1 because slot 0 is the root layout. The container id comes from the
   * library's R class.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_forget_password_back, 1);
    sViewsWithIds.put(R.id.tv_forget_password_problem, 2);
    sViewsWithIds.put(R.id.et_forget_password_answer, 3);
    sViewsWithIds.put(R.id.et_set_new_password, 4);
    sViewsWithIds.put(R.id.et_set_new_password_again, 5);
    sViewsWithIds.put(R.id.tv_forget_password_confirm, 6);
    sViewsWithIds.put(stark.common.api.R.id.container, 7);
  }

  // maps the bound views before handing them to the superclass constructor
  public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 8 covers the seven table ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order matches the superclass constructor. For example, slot 3
    // (et_forget_password_answer) becomes answerInput, and slot 6 (tv_forget_password_confirm) is
    // cast to ImageView and becomes confirmImage.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[7]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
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
        // This screen's invalidation bit is 0x2. Any nonzero value makes hasPendingBindings report
        // true.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Variable id 5 is the only one accepted. Casting a value of the wrong type throws
    // ClassCastException, while null passes the cast.
    if (5 == variableId) {
      // the click handler is accepted but not stored
      ForgetPasswordActivity click = (ForgetPasswordActivity) variable;
    }
    else {
      // Returning false for any other id tells the caller this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change notification leads to a rebind.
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
