/*
 * Shows one image from a string: setVariable with id 7 stores it and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings gives the string to Glide to load into the image
 * whenever either bit is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

/** The views have no ids: they are found by their binding tags and held here. */
public class ItemMovieImageBindingImpl extends ItemMovieImageBinding {

    // views
    @NonNull
    public final ImageView image;

    public ItemMovieImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemMovieImageBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The single slot is the root itself, so the image is also the row's root view.
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);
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
        // Variable id 7 is the item the adapter binds.
        if (7 == variableId) {
            // A non-String value throws ClassCastException on this cast.
            this.item = (String) variable;
            synchronized(this) {
                // OR keeps a pending 0x2, so one pass serves both causes.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item = this.item;
        // Example: construction leaves 0x2, setVariable makes it 0x3, and any nonzero result
        // loads; a null item is still passed to Glide rather than skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            Glide.with(this.image).load(item).into(this.image);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
