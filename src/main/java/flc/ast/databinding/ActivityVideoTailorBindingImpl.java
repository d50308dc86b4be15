/*
 * Wires the video-tailor layout into its binding. The ids for back, confirm, container, VideoView,
 * time label, play button and a ScrollClipVideoTrackView map to slots 1–7 of an eight-slot array,
 * with the root at 0. The constructor casts and passes them to the base class, tags the root and
 * requests a first bind. No data is bound, so the dirty flag only tracks whether a rebind was
 * requested.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.fullformat.player.R;

public class ActivityVideoTailorBindingImpl extends ActivityVideoTailorBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoTailorBack, 1);
        sViewsWithIds.put(R.id.ivVideoTailorConfirm, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.videoViewTailor, 4);
        sViewsWithIds.put(R.id.tvVideoTailorTime, 5);
        sViewsWithIds.put(R.id.ivVideoTailorPlay, 6);
        sViewsWithIds.put(R.id.bottomTrackView, 7);
    }

    public ActivityVideoTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityVideoTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The track view from slot 7 goes first because the base constructor lists it before the
        // container from slot 3. The buttons from slots 1, 2 and 6 follow, then the label from 5
        // and the VideoView from 4.
        super(bindingComponent, root, 0
            , (ScrollClipVideoTrackView) bindings[7]
            , (StkRelativeLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (VideoView) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the full-rebind bit. It overwrites the all-ones starting value during
                // construction.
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
        // Returns true for any id although the layout keeps no variable, so a caller cannot tell
        // from the result whether anything was bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there is no expression to re-evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
