/*
 * Exposes a LinearLayout root, a button and three custom edit-text fields from one form layout as
 * final fields, each set once by the constructor from its same-named argument; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditFormBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEditText firstField;

  @NonNull
  public final MNCNewEditText secondField;

  @NonNull
  public final MNCNewEditText thirdField;

  /**
   * All three fields share one type, so the constructor relies on position alone: swapping
   * firstField and secondField at a call site compiles and binds them the wrong way round.
   */
  public EditFormBinding3(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull MNCNewEditText firstField, @NonNull MNCNewEditText secondField,
      @NonNull MNCNewEditText thirdField) {
    this.rootView = rootView;
    this.button = button;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
