/*
 * Holds typed references to the views of a password-reset screen: an answer field, two
 * new-password fields, a question text and two image controls. A concrete subclass resolves these
 * views from the layout and hands them to the constructor, which stores each one in a final field
 * that is never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final EditText answerInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText newPasswordAgainInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final TextView problemText;

  /**
   * The three EditText arguments share a type, so passing them in the wrong order would compile
   * yet swap answerInput, newPasswordInput and newPasswordAgainInput. Callers must keep the
   * declared order.
   */
  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkRelativeLayout container, EditText answerInput, EditText newPasswordInput,
      EditText newPasswordAgainInput, ImageView backImage, ImageView confirmImage,
      TextView problemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.answerInput = answerInput;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordAgainInput = newPasswordAgainInput;
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.problemText = problemText;
  }
}
