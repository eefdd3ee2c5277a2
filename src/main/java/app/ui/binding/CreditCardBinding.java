/*
 * Binds a card-details layout whose root is a RelativeLayout. bind walks the given view tree,
 * looks up each required view by id and, only if all of them are present, passes them to the
 * constructor, which keeps the card panel and eight text views as fields. A missing id stops the
 * walk at the first failure and becomes an exception naming that id, so a layout change shows up
 * at bind time rather than as a later null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CreditCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardPanel;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView creditLimitText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView nominalText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView validText;

  @NonNull
  public final TextView validityText;

  public CreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageView, @NonNull RelativeLayout cardPanel,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView detailText,
      @NonNull TextView creditLimitText, @NonNull TextView cardNumberText,
      @NonNull TextView nominalText, @NonNull TextView customerNameText,
      @NonNull TextView primaryText, @NonNull TextView validText,
      @NonNull TextView validityText) {
    this.rootView = rootView;
    this.cardPanel = cardPanel;
    this.detailText = detailText;
    this.creditLimitText = creditLimitText;
    this.cardNumberText = cardNumberText;
    this.nominalText = nominalText;
    this.customerNameText = customerNameText;
    this.primaryText = primaryText;
    this.validText = validText;
    this.validityText = validityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and each assigns id before searching, so when one returns null
   * the labelled break leaves the block with id still naming that view. For example, if relaCard
   * and rv_card exist but rv_valid is absent, id ends as R.id.rv_valid and the message carries its
   * resource name. The final cast of rootView to RelativeLayout throws ClassCastException if the
   * root is any other kind of view.
   */
  @NonNull
  public static CreditCardBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // below, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.relaCard;
      RelativeLayout imageView = (RelativeLayout) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rv_card;
      RelativeLayout cardPanel = (RelativeLayout) rootView.findViewById(id);
      if (cardPanel == null) {
        break missingId;
      }

      id = R.id.rv_valid;
      RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = (TextView) rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.txtCreditLim;
      TextView creditLimitText = (TextView) rootView.findViewById(id);
      if (creditLimitText == null) {
        break missingId;
      }

      id = R.id.txtNoKartuKredit;
      TextView cardNumberText = (TextView) rootView.findViewById(id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.txtNominal;
      TextView nominalText = (TextView) rootView.findViewById(id);
      if (nominalText == null) {
        break missingId;
      }

      id = R.id.txtnasabah;
      TextView customerNameText = (TextView) rootView.findViewById(id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.txtprimary;
      TextView primaryText = (TextView) rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.txtvalid;
      TextView validText = (TextView) rootView.findViewById(id);
      if (validText == null) {
        break missingId;
      }

      id = R.id.valid;
      TextView validityText = (TextView) rootView.findViewById(id);
      if (validityText == null) {
        break missingId;
      }

      return new CreditCardBinding((RelativeLayout) rootView, imageView, cardPanel,
          relativeLayout, detailText, creditLimitText, cardNumberText, nominalText,
          customerNameText, primaryText, validText, validityText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // thrown NullPointerException matches the non-null contract the fields declare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
