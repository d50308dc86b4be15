/*
 * Maps the edit fragment's layout into its binding. Nine ids take slots 1–9 of a ten-slot array,
 * with the root at 0: the shared container, three text views and five image views. R here is the
 * one from stark.common.api, so the app's own ids are written out as ysm.fullformat.player.R. The
 * layout holds no variables, so the dirty flag only records a pending rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.api.R;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentEditBindingImpl extends FragmentEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(ysm.fullformat.player.R.id.tvEditVideoTailor, 2);
        sViewsWithIds.put(ysm.fullformat.player.R.id.tvEditVideoSpeed, 3);
        sViewsWithIds.put(ysm.fullformat.player.R.id.tvEditVideoSplit, 4);
        sViewsWithIds.put(ysm.fullformat.player.R.id.ivEditMyFile, 5);
        sViewsWithIds.put(ysm.fullformat.player.R.id.ivEditAlbumPlay, 6);
        sViewsWithIds.put(ysm.fullformat.player.R.id.ivEditShotImport, 7);
        sViewsWithIds.put(ysm.fullformat.player.R.id.ivEditAlbumImport, 8);
        sViewsWithIds.put(ysm.fullformat.player.R.id.ivEditLinkPlay, 9);
    }

    public FragmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the highest slot, 9, plus one for the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor lists the image views before the text views. For example, the
        // album-import image from slot 8 is the second argument and the tailor text view from slot
        // 2 is the last. Each cast must match the view type under that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Associates this binding with the root so lookups on that view return it. invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means "rebind all", and here it is the only bit in use.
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
            // Every id is reported as accepted, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
