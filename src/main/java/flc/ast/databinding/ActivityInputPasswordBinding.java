/*
 * Holds typed references to the views of a six-digit password entry screen: six MyPasswordTextView
 * cells, a NumericKeyboard, a back image and a forget text. A concrete subclass resolves these
 * views from the layout and passes them to the constructor, which stores each one in a final
 * field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final MyPasswordTextView pwdInput1;

  @NonNull
  public final MyPasswordTextView pwdInput2;

  @NonNull
  public final MyPasswordTextView pwdInput3;

  @NonNull
  public final MyPasswordTextView pwdInput4;

  @NonNull
  public final MyPasswordTextView pwdInput5;

  @NonNull
  public final MyPasswordTextView pwdInput6;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final NumericKeyboard keyboard;

  @NonNull
  public final TextView forgetText;

  /**
   * The six MyPasswordTextView arguments share a type, so their order alone decides which view
   * becomes pwdInput1 through pwdInput6. A caller that reorders them still compiles but shifts
   * every digit cell. The StkLinearLayout argument is accepted between backImage and keyboard.
   */
  public ActivityInputPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkRelativeLayout container, MyPasswordTextView pwdInput1,
      MyPasswordTextView pwdInput2, MyPasswordTextView pwdInput3, MyPasswordTextView pwdInput4,
      MyPasswordTextView pwdInput5, MyPasswordTextView pwdInput6, ImageView backImage,
      StkLinearLayout layout, NumericKeyboard keyboard, TextView forgetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pwdInput1 = pwdInput1;
    this.pwdInput2 = pwdInput2;
    this.pwdInput3 = pwdInput3;
    this.pwdInput4 = pwdInput4;
    this.pwdInput5 = pwdInput5;
    this.pwdInput6 = pwdInput6;
    this.backImage = backImage;
    this.keyboard = keyboard;
    this.forgetText = forgetText;
  }
}
