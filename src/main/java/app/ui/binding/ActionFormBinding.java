/*
 * Holds direct references to the views of one form layout, so callers need no repeated view
 * lookups: a LinearLayout root, a submit button, an input field, three text labels and a header
 * held as its own AppBarHeaderBinding object. Nothing here looks views up, so whoever builds it
 * must supply every view already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActionFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final AppBarHeaderBinding headerPanel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  /**
   * Arguments are positional and several share the TextView type, so swapping two labels still
   * compiles but wires the wrong view into labelText, valueText or hintText.
   */
  public ActionFormBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull EditText inputField, @NonNull AppBarHeaderBinding headerPanel,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView textTitleName,
      @NonNull TextView textView, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.headerPanel = headerPanel;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
