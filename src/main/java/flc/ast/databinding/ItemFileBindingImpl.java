/*
 * Fills one file row from a FileBean: setVariable stores it and sets dirty bit 0x1, invalidateAll
 * sets 0x2, and executeBindings copies the bean's fields into the views when either bit is set.
 * FileAdapter.sortMode is read at bind time, so changing it affects a row only once that row
 * rebinds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bean.FileBean;

import flc.ast.adapter.FileAdapter;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * A file row: name, size, duration, date and the selection mark, which shows in FileAdapter.sortMode 2.
 */
public class ItemFileBindingImpl extends ItemFileBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView selectorImage;

    public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table: the root StkLinearLayout at slot 0 and the five row views at 1 to 5 are
        // found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((StkLinearLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.sizeText = (TextView) bindings[2];
        this.sizeText.setTag(null);
        this.durationText = (TextView) bindings[3];
        this.durationText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.selectorImage = (ImageView) bindings[5];
        this.selectorImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // fileInfo is variable id 3, the id FileAdapter binds.
        if (3 == variableId) {
            // A value of another type for id 3 throws ClassCastException here; any other id
            // returns false without changes.
            this.fileInfo = (FileBean) variable;
            synchronized(this) {
                // OR keeps a pending 0x2 from invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a change arriving mid-bind sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileBean fileInfo = this.fileInfo;
        // Example: construction leaves flags at 0x2; setVariable makes them 0x3, and 0x3 & 0x3 is
        // nonzero, so the row is written. With a null bean nothing is written and the views keep
        // what they last showed.
        if ((dirtyFlags & 0x3L) != 0 && fileInfo != null) {
            this.nameText.setText(fileInfo.name);
            this.sizeText.setText(fileInfo.size);
            this.durationText.setText(fileInfo.duration);
            this.dateText.setText(fileInfo.date);
            // Any sortMode other than 2 hides the mark with GONE, so it takes no space.
            this.selectorImage.setVisibility(FileAdapter.sortMode == 2 ? View.VISIBLE : View.GONE);
            this.selectorImage.setSelected(fileInfo.isSelected);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
