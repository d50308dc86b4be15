/*
 * Builds the select-video binding from an inflated root. A static table maps five layout ids to
 * slots 1–5, and mapBindings fills a six-slot array with the root at slot 0. The constructor then
 * casts those slots into the base class. The layout binds no variables, so the dirty flags only
 * record that a full rebind was requested. invalidateAll sets them and executeBindings resets
 * them, without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.fullformat.player.R;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding  {

    /**
     * Each key is a view id and each value is its slot in the array mapBindings returns. The count
     * of 6 passed below is the highest slot, 5, plus one for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelectVideoBack, 1);
        sViewsWithIds.put(R.id.ivSelectVideoConfirm, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivNoPermission, 4);
        sViewsWithIds.put(R.id.rvSelectVideo, 5);
    }

    public ActivitySelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. That is why
        // the container in slot 3 comes first.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (StkRecycleView) bindings[5]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so a later lookup of that root finds it.
        // invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding uses, standing for "rebind everything". The
                // initial all-ones value is replaced here when the constructor calls this method.
                mDirtyFlags = 1L;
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
            // Reports every id as accepted, though nothing is stored and no flag changes.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings from seeing a
            // half-updated value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
