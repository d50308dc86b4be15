/*
 * Holds typed, final references to a password-setting screen's views: a container, three EditTexts
 * for password, repeat and answer, back, refresh and confirm images and a problem label. Each is
 * stored once by the constructor, so screen code reads fields instead of searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final EditText etSetPassword;

  @NonNull
  public final EditText etSetPasswordAgain;

  @NonNull
  public final EditText etSetPasswordAnswer;

  @NonNull
  public final ImageView ivSetPasswordBack;

  @NonNull
  public final ImageView ivSetPasswordRefresh;

  /**
   * Typed as ImageView, so only image methods are available on it, not setText.
   */
  @NonNull
  public final ImageView tvSetPasswordConfirm;

  @NonNull
  public final TextView tvSetPasswordProblem;

  /**
   * Each view argument is stored into the field of the same position, so a caller must pass them
   * in exactly this order.
   */
  public ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, EditText etSetPassword, EditText etSetPasswordAgain,
      EditText etSetPasswordAnswer, ImageView ivSetPasswordBack, ImageView ivSetPasswordRefresh,
      ImageView tvSetPasswordConfirm, TextView tvSetPasswordProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etSetPassword = etSetPassword;
    this.etSetPasswordAgain = etSetPasswordAgain;
    this.etSetPasswordAnswer = etSetPasswordAnswer;
    this.ivSetPasswordBack = ivSetPasswordBack;
    this.ivSetPasswordRefresh = ivSetPasswordRefresh;
    this.tvSetPasswordConfirm = tvSetPasswordConfirm;
    this.tvSetPasswordProblem = tvSetPasswordProblem;
  }
}
