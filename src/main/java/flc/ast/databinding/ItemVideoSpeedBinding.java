package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bean.VideoSpeedBean;

/**
 * Item binding whose only state is the bindable speed entry. The view is held by the Impl.
 */
public abstract class ItemVideoSpeedBinding extends ViewDataBinding {
  @Bindable
  public VideoSpeedBean speed;

  public ItemVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
