/*
 * Connects the set-password layout to its binding. Eight views are located by id into slots 1–8 of
 * a nine-slot array, cast to their widget types and handed to the base constructor. The layout's
 * only variable is a SetPasswordActivity click handler under id 11. Bit 0x2 marks a pending full
 * rebind and bit 0x1 is left for that variable. executeBindings just clears both.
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

import flc.ast.activity.SetPasswordActivity;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.fullformat.player.R;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_set_password_back, 1);
        sViewsWithIds.put(R.id.et_set_password, 2);
        sViewsWithIds.put(R.id.et_set_password_again, 3);
        sViewsWithIds.put(R.id.tv_set_password_problem, 4);
        sViewsWithIds.put(R.id.iv_set_password_refresh, 5);
        sViewsWithIds.put(R.id.et_set_password_answer, 6);
        sViewsWithIds.put(R.id.tv_set_password_confirm, 7);
        sViewsWithIds.put(stark.common.api.R.id.container, 8);
    }

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, not the argument order. For example, the container from slot
        // 8 is passed first, and the three EditTexts come from slots 2, 3 and 6. Renumbering the
        // table without changing these casts would give a field the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[8]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 leaves bit 0x1 clear. The field starts as all ones, but this
                // assignment replaces it during construction.
                mDirtyFlags = 2L;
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
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout. A non-null value of another type throws ClassCastException on the cast. No dirty
        // bit is set, so accepting the handler triggers no rebind.
        if (11 == variableId) {
            // The click handler is type-checked but not kept
            SetPasswordActivity click = (SetPasswordActivity) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are reset, because the layout has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
