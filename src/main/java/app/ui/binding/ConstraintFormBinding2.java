/*
 * Stores the views of a form laid out in a ConstraintLayout: a send button, an amount-style input,
 * an icon, a container and three texts. The constructor takes views the caller has already found
 * and assigns them to public final fields. No lookup, inflation or validation happens here, and
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  public ConstraintFormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etPaymentBalance, @NonNull ImageView logoSuccesPayment,
      @NonNull ImageView image, @NonNull View liner, @NonNull LinearLayout llHeaderDetailTrx,
      @NonNull RelativeLayout rlInquiryInfo1, @NonNull TextView titleSuccess,
      @NonNull TextView tv7, @NonNull TextView tvDuplicateDescription,
      @NonNull TextView tvDuplicateTitle) {
    this.rootView = rootView;
    this.actionButton = btnSend;
    this.inputText = etPaymentBalance;
    // iconImage receives the argument named image, not logoSuccesPayment, which comes just before
    // it.
    this.iconImage = image;
    this.container = rlInquiryInfo1;
    // titleText is tv7, not titleSuccess. messageText and footerText are the duplicate description
    // and the duplicate title, in that order.
    this.titleText = tv7;
    this.messageText = tvDuplicateDescription;
    this.footerText = tvDuplicateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
