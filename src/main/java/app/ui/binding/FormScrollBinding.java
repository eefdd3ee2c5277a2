/*
 * Holds a scrolling form whose root is a ScrollView, with a continue button, two custom edit texts
 * and four labels kept in final fields. The constructor receives the views already found, and
 * getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class FormScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEditText inputFirst;

  @NonNull
  public final MNCNewEditText inputSecond;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  /**
   * Eleven arguments arrive in id order and several share a type, five of them TextView, and
   * titleDividerFormViewIdentity accepts any View. A misordered call can still compile, so each
   * position must match its parameter.
   */
  public FormScrollBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull MNCNewEditText identityCustomerNumberInputLayout,
      @NonNull MNCNewEditText identityPhoneNumberInputLayout,
      @NonNull LinearLayout llTitleIdentity, @NonNull View titleDividerFormViewIdentity,
      @NonNull TextView tvDoa, @NonNull TextView tvTitleIdentityCustomerNumber,
      @NonNull TextView tvTitleIdentityPhoneNumber,
      @NonNull TextView tvTitleIdentityTitleInfomration, @NonNull TextView tvUrlWebview) {
    this.rootView = rootView;
    this.button = btnContinue;
    // By argument name, inputFirst holds the customer-number field and inputSecond holds the
    // phone-number field.
    this.inputFirst = identityCustomerNumberInputLayout;
    this.inputSecond = identityPhoneNumberInputLayout;
    // Labels one to four come from tvTitleIdentityCustomerNumber, tvTitleIdentityPhoneNumber,
    // tvTitleIdentityTitleInfomration and tvUrlWebview, in that order.
    this.labelFirst = tvTitleIdentityCustomerNumber;
    this.labelSecond = tvTitleIdentityPhoneNumber;
    this.labelThird = tvTitleIdentityTitleInfomration;
    this.labelFourth = tvUrlWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
