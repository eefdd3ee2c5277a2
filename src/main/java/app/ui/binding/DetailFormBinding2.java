/*
 * Holds a form's LinearLayout root, a submit button, one custom edit text and five labels in final
 * fields, all set by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MncBankEditText;

public final class DetailFormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MncBankEditText input;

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
   * btnSubmit becomes button and confirmationPinInputLayout becomes input; the argument order is
   * fixed and every argument is marked non-null.
   */
  public DetailFormBinding2(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull MncBankEditText confirmationPinInputLayout, @NonNull TextView tvLabelCreatePin,
      @NonNull TextView tvLabelCustomerNumber, @NonNull TextView tvLabelDpAmount,
      @NonNull TextView tvLabelFromAccount, @NonNull TextView tvTitleTnc) {
    this.rootView = rootView;
    this.button = btnSubmit;
    this.input = confirmationPinInputLayout;
    // Labels are numbered by argument position, from tvLabelCreatePin as labelFirst through
    // tvTitleTnc as labelFifth; all five are TextView, so only their position tells them apart.
    this.labelFirst = tvLabelCreatePin;
    this.labelSecond = tvLabelCustomerNumber;
    this.labelThird = tvLabelDpAmount;
    this.labelFourth = tvLabelFromAccount;
    this.labelFifth = tvTitleTnc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
