/*
 * Holds a ScrollView root with a button and three custom edit-text fields as final fields set once
 * by the constructor; getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding3 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEditText firstField;

  @NonNull
  public final MNCNewEditText secondField;

  @NonNull
  public final MNCNewEditText thirdField;

  /**
   * The three fields and the two trailing TextViews are matched by position only, with the text
   * views passed last, after thirdField.
   */
  public ScrollFormBinding3(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull MNCNewEditText firstField, @NonNull MNCNewEditText secondField,
      @NonNull MNCNewEditText thirdField, @NonNull TextView textView, @NonNull TextView textView2) {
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
