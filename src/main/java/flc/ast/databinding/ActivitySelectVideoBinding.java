/*
 * Holds the views of the select-video screen: a container, a no-permission image, back and confirm
 * buttons and a list. A generated subclass locates each view in the inflated layout and passes it
 * in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView noPermissionLayout;

  @NonNull
  public final ImageView ivSelectVideoBack;

  @NonNull
  public final ImageView ivSelectVideoConfirm;

  @NonNull
  public final StkRecycleView rvSelectVideoList;

  /**
   * The three leading parameters go unchanged to ViewDataBinding. Each view argument is stored in
   * a final field, so these references are fixed for the life of the binding.
   */
  public ActivitySelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView noPermissionLayout, ImageView ivSelectVideoBack,
      ImageView ivSelectVideoConfirm, StkRecycleView rvSelectVideoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.noPermissionLayout = noPermissionLayout;
    this.ivSelectVideoBack = ivSelectVideoBack;
    this.ivSelectVideoConfirm = ivSelectVideoConfirm;
    this.rvSelectVideoList = rvSelectVideoList;
  }
}
