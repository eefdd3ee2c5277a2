/*
 * Groups the views of a form screen behind final fields: a LinearLayout root, a custom toolbar,
 * three custom input widgets, two plain EditTexts, four labels and a submit button. The object
 * only carries references and neither finds views nor reacts to input, so all behaviour lives in
 * whatever screen builds and reads it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCBankToolbar;
import com.elvera.mbanking.customview.MncBankEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BankTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final MNCBankToolbar toolbar;

  @NonNull
  public final MncBankEditText input1;

  @NonNull
  public final MncBankEditText input2;

  @NonNull
  public final MncBankEditText input3;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final Button submitButton;

  /**
   * The twenty arguments interleave label TextViews with the inputs. Because most of them are
   * TextView, a shifted argument still compiles, so each call must match this exact sequence or
   * labelText1 to labelText4 end up on the wrong views.
   */
  public BankTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText1,
      @NonNull TextView textView, @NonNull TextView labelText2,
      @NonNull TextView textView1, @NonNull MNCBankToolbar toolbar,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull MncBankEditText input1, @NonNull MncBankEditText input2,
      @NonNull MncBankEditText input3, @NonNull TextView labelText3,
      @NonNull TextView textView6, @NonNull EditText editText1, @NonNull TextView textView7,
      @NonNull EditText editText2, @NonNull TextView textView8, @NonNull TextView labelText4,
      @NonNull TextView textView9, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.toolbar = toolbar;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.labelText3 = labelText3;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.labelText4 = labelText4;
    this.submitButton = submitButton;
  }

  /**
   * Exposes the stored root as a plain View through the ViewBinding contract, while the typed
   * LinearLayout stays available through rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
