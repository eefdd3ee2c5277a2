/*
 * Holds typed references to a LinearLayout-rooted form with a toolbar, a card, two input fields, a
 * submit button, a relative and a linear container, and five labels. The constructor only stores
 * the given views and getRoot returns the root, so the caller is responsible for finding every
 * view beforehand.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class FormToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MNCNewEditText inputFirst;

  @NonNull
  public final MNCNewEditText inputSecond;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MNCNewToolbar toolbar;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  /**
   * cardView is set from card, relativeLayout from container and linearLayout from formWrapper.
   * The inputs and labels keep their argument order, so labelFirst through labelFifth are the
   * ninth to thirteenth arguments.
   */
  public FormToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull CardView card, @NonNull MNCNewEditText inputFirst,
      @NonNull MNCNewEditText inputSecond, @NonNull RelativeLayout container,
      @NonNull LinearLayout formWrapper, @NonNull MNCNewToolbar toolbar,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond,
      @NonNull TextView labelThird, @NonNull TextView labelFourth,
      @NonNull TextView labelFifth) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.cardView = card;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.relativeLayout = container;
    this.linearLayout = formWrapper;
    this.toolbar = toolbar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
