/*
 * Fills one movie row from an StkResourceBean: setVariable with id 9 stores it and sets dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings loads the thumbnail url through Glide and
 * writes name and description whenever either bit is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import stark.common.bean.StkResourceBean;

/** The views have no ids: they are found by their binding tags and held here. */
public class ItemMovieListBindingImpl extends ItemMovieListBinding {

    // views
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;

    public ItemMovieListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, found by binding tags: the root at 0, then thumbnail, name and description
        // at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemMovieListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 9 is the item the adapter binds.
        if (9 == variableId) {
            // A value of another type throws ClassCastException here; other ids return false with
            // nothing changed.
            this.item = (StkResourceBean) variable;
            synchronized(this) {
                // OR keeps a pending 0x2 from invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps bits set by a concurrent setVariable for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StkResourceBean item = this.item;
        // Example: flags 0x2 after construction become 0x3 after setVariable; 0x3 & 0x3 is
        // nonzero, so all three views are written in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item still runs this branch: Glide receives null and both texts are set to
            // null, which blanks them.
            Glide.with(this.thumbnail).load(item == null ? null : item.getThumbnail_url()).into(this.thumbnail);
            this.nameText.setText(item == null ? null : item.getName());
            this.descText.setText(item == null ? null : item.getDesc());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
