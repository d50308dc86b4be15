/*
 * Base binding for a file list item, with one bindable FileBean, fileInfo, that a generated
 * subclass reads when it updates the item's views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bean.FileBean;

public abstract class ItemFileBinding extends ViewDataBinding {
  @Bindable
  public FileBean fileInfo;

  public ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
