/*
 * Keeps one speed choice's label in step with its VideoSpeedBean. setVariable stores the bean and
 * raises a dirty bit, and invalidateAll raises the full-rebind bit; both request a rebind.
 * executeBindings then takes the bits under the lock and copies the bean's name and checked flag
 * onto the root text view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bean.VideoSpeedBean;

/**
 * The root is the speed's label; it shows the name and is selected when the speed is checked.
 */
public class ItemVideoSpeedBindingImpl extends ItemVideoSpeedBinding  {

    // views
    @NonNull
    public final TextView mboundView0;

    public ItemVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one slot: the root TextView is both the layout and the bound view, so
        // bindings[0] is the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with speed still null, which leaves the label with no text and
        // unselected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 marks a speed change.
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
        // Variable id 13 is speed.
        if (13 == variableId) {
            this.speed = (VideoSpeedBean) variable;
            synchronized(this) {
                // ORing keeps a pending full-rebind bit instead of overwriting it.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            // An unknown id is refused with false, and neither the field nor the flags change.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change arriving mid-bind
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String speedName = null;
        boolean isChecked = false;
        // The field is read once, so the name and the checked flag both come from the same bean
        // even if setVariable swaps it during the bind.
        VideoSpeedBean speed = this.speed;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no bean the defaults stand, for example after setVariable(13, null): null
                // text and not selected.
                if (speed != null) {
                    // read speed.name
                    speedName = speed.name;
                    // read speed.checked
                    isChecked = speed.checked;
                }
        }

        // Either bit re-applies both values together, so the text and the selection never come
        // from different beans.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setText(speedName);
            // The selected state follows checked, so any selected-state styling in the label's
            // layout marks the chosen speed.
            this.mboundView0.setSelected(isChecked);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
