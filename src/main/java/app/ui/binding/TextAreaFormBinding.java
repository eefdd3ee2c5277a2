/*
 * Keeps the views of a form with three MNCNewEditText inputs, an MNCTextArea note, two title
 * TextViews and a submit button. Each argument is stored in the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCTextArea;

public final class TextAreaFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final MNCTextArea edtNote;

  /**
   * The first, second and third inputs share a type, so their order at the call site decides which
   * field controls which input.
   */
  @NonNull
  public final MNCNewEditText firstInputText;

  @NonNull
  public final MNCNewEditText secondInputText;

  @NonNull
  public final MNCNewEditText thirdInputText;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvNoteTitle;

  /**
   * tvPasswordTitle and tvNoteTitle are both TextView, so passing them in swapped order compiles
   * but labels the wrong part of the form.
   */
  public TextAreaFormBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull MNCTextArea edtNote,
      @NonNull MNCNewEditText firstInputText, @NonNull MNCNewEditText secondInputText,
      @NonNull MNCNewEditText thirdInputText,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvNoteTitle) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.edtNote = edtNote;
    this.firstInputText = firstInputText;
    this.secondInputText = secondInputText;
    this.thirdInputText = thirdInputText;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
