/*
 * Base binding for a video list row: the player view is fixed at construction, and vlModel is the
 * bindable row model, assigned through the subclass's setVariable.
 */
package stark.vlist.gsy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.vlist.base.VListModel;
import stark.vlist.gsy.VListJzvdStd;

public abstract class ItemVideoListBinding extends ViewDataBinding {
  @NonNull
  public final VListJzvdStd player;

  @Bindable
  public VListModel vlModel;

  public ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VListJzvdStd player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
  }
}
