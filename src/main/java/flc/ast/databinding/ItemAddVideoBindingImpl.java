/*
 * Shows one SelectMediaEntity as a list cell. Glide loads the thumbnail from the media path, the
 * check icon's selected state follows the checked flag, and a label shows the duration.
 * setVariable stores the entity and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags under the lock, then, if either bit was set, reads the entity once
 * and writes all three views. Views are found through binding tags, so mapBindings gets no id
 * table.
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
import com.stark.picselect.entity.SelectMediaEntity;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkFrameLayout;

public class ItemAddVideoBindingImpl extends ItemAddVideoBinding  {

    // views
    @NonNull
    public final RoundImageView thumbnail;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView durationText;

    public ItemAddVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0 and three tagged child views at 1–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemAddVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((StkFrameLayout) bindings[0]).setTag(null);
        // Each view's binding tag is cleared once it has been taken from the array, so the tags do
        // not stay on the views.
        this.thumbnail = (RoundImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.durationText = (TextView) bindings[3];
        this.durationText.setTag(null);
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
        // Only id 1 carries the entity. Setting bit 0x1, firing the property change and requesting
        // a rebind together make the next pass apply the new value. Other ids return false.
        if (1 == variableId) {
            this.media = (SelectMediaEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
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
        long mediaDuration = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means a setVariable that arrives while the
            // views are updating sets a fresh bit. That causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mediaPath = null;
        boolean isChecked = false;
        SelectMediaEntity media = this.media;

        if ((dirtyFlags & 0x3L) != 0) {
                // With media null, the path stays null, checked stays false and duration stays 0.
                // The thumbnail load then gets null and the label shows millis2String(0, "mm:ss").
                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                    // read media.checked
                    isChecked = media.isChecked();
                    // read media.duration
                    mediaDuration = media.getDuration();
                }
        }

        // Mask 0x3 covers both bits. After setVariable the flags are 0x1 and after invalidateAll
        // they are 0x2; either value enables the update.
        if ((dirtyFlags & 0x3L) != 0) {
            Glide.with(this.thumbnail).load(mediaPath).into(this.thumbnail);

            this.checkIcon.setSelected(isChecked);
            // The "mm:ss" pattern has no hour field, so only the minutes and seconds of the
            // duration appear.
            this.durationText.setText(TimeUtils.millis2String(mediaDuration, "mm:ss"));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
