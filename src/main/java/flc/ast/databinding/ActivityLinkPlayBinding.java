/*
 * Declares the views of the link-play screen: the root container, the link input field, and the
 * back and confirm images. A subclass passes these views to the constructor, which stores them as
 * given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityLinkPlayBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final EditText linkInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  /**
   * The views are matched by position, so the subclass must pass them in this order. The local
   * field count goes to ViewDataBinding unchanged.
   */
  public ActivityLinkPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, EditText linkInput, ImageView backImage, ImageView confirmImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.linkInput = linkInput;
    this.backImage = backImage;
    this.confirmImage = confirmImage;
  }
}
