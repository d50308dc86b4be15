/*
 * Builds ItemNewChildBinding from an inflated row: a static table places the list, description and
 * name at slots 1 to 3 of a four-slot array from mapBindings, and the private constructor passes
 * them to the base class in that order. Dirty flags record only whether a rebind is pending;
 * executeBindings clears them and writes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.fullformat.player.R;

/** The adapter fills the views itself; nothing is bound here. */
public class ItemNewChildBindingImpl extends ItemNewChildBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent from the table because it holds the row's root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvNewChild, 1);
        sViewsWithIds.put(R.id.tvNewChildDesc, 2);
        sViewsWithIds.put(R.id.tvNewChildName, 3);
    }

    public ItemNewChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemNewChildBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // The root's lookup tag was cleared on the line before; this records the binding on the
        // root instead.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
