/*
 * Renders one SelectMediaEntity in an album cell. Glide loads the thumbnail from the path, the
 * selection icon takes the checked flag and a label shows the duration. The icon's visibility also
 * depends on the static AlbumAdapter.albumType. setVariable under id 2 stores the entity and sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the flags, then updates
 * the views when either bit is set. Views come from binding tags, so no id table is passed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.adapter.AlbumAdapter;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkFrameLayout;

public class ItemAlbumBindingImpl extends ItemAlbumBinding  {

    // views
    @NonNull
    public final TextView durationText;

    public ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivThumb and ivSelected are stored by the base constructor. durationText exists only in
        // this class, so it is assigned after super returns.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.ivThumb.setTag(null);
        this.ivSelected.setTag(null);
        ((StkFrameLayout) bindings[0]).setTag(null);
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
        // Only id 2 is accepted. Any other id returns false and leaves the flags and media
        // untouched.
        if (2 == variableId) {
            this.media = (SelectMediaEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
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
            // Taking the flags and zeroing them in one locked step lets a concurrent setVariable
            // mark a new pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectMediaEntity media = this.media;

        String mediaPath = null;
        boolean isChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With media null, the path stays null, checked stays false and the duration stays
                // 0. Glide is then given null and the label shows millis2String(0, "mm:ss").
                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                    // read media.duration
                    mediaDuration = media.getDuration();
                    // read media.checked
                    isChecked = media.isChecked();
                }
        }

        // AlbumAdapter.albumType is read on each pass but does not mark this binding dirty. A change
        // appears only after a cell's next rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, albumType 4 makes the selection icon GONE, while any other value, such
            // as 0, makes it VISIBLE.
            Glide.with(this.ivThumb).load(mediaPath).into(this.ivThumb);
            // The selection mark is hidden in adapter mode 4
            this.ivSelected.setVisibility(AlbumAdapter.albumType == 4 ? View.GONE : View.VISIBLE);

            // The selected state is set even when the icon is hidden, so it is already correct if
            // a later rebind shows the icon again.
            this.ivSelected.setSelected(isChecked);
            // The pattern has no hour field, so a duration of an hour or more shows only its
            // minutes and seconds.
            this.durationText.setText(TimeUtils.millis2String(mediaDuration, "mm:ss"));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
