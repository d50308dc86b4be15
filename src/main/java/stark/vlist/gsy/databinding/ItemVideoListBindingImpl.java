/*
 * Binds a video list row, a LinearLayout holding a name label and a player, to its VListModel.
 * Only the name is bound. setVariable stores the model and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the lock, then writes the model's name
 * into the label. The player is passed to the base class and not touched again here.
 */
package stark.vlist.gsy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.vlist.base.VListModel;
import stark.vlist.gsy.VListJzvdStd;

import ysm.fullformat.player.R;

/**
 * The row's name (slot 1, no id) shows vlModel.name; the player (slot 2) is set up by the adapter.
 */
public class ItemVideoListBindingImpl extends ItemVideoListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the player has an id. The label is found by its binding tag, which is why slot 1 is
    // absent from this map.
    sViewsWithIds.put(R.id.player, 2);
  }

  // views
  @NonNull
  public final TextView nameText;

  public ItemVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: the root LinearLayout at 0, the label at 1 and the player at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (VListJzvdStd) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.nameText = (TextView) bindings[1];
    // setRootTag below then marks the root with this binding so the binding can be found from the
    // view.
    this.nameText.setTag(null);
    setRootTag(root);
    // The first pass runs with vlModel still null and blanks the label.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind and bit 0x1 a vlModel change.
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
    // The adapter binds the row's VListModel as variable 14.
    if (14 == variableId) {
        this.vlModel = (VListModel) variable;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit alongside the model change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    else {
        // Other ids are refused with false, and the model and flags stay as they were.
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
        // Reading and zeroing in one locked step keeps a concurrent setVariable's bit for the next
        // pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    VListModel vlModel = this.vlModel;
    String vlModelName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (vlModel != null) {
            // read vlModel.name
            vlModelName = vlModel.getName();
        }
        // The label is written whenever either bit is set. A null model, as after setVariable(14,
        // null), clears the label instead of leaving a recycled row's old name.
        this.nameText.setText(vlModelName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
