/*
 * Opens the deposit amount input sheet when the amount field is clicked. The current field text is
 * prefilled, and the entered nominal goes to a CardLessDepositAmountHandler bound to the activity.
 */
package app.cardless.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.cardlessbiller.CardLessDepositActivity;

import app.ui.sheet.InputBottomSheet;
import app.format.CurrencyFormatter;

public final class DepositAmountInputListener implements
    MNCNewEditText.EditTextClickCallback {
  public final CardLessDepositActivity activity;

  public DepositAmountInputListener(CardLessDepositActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CardLessDepositActivity depositActivity = this.activity;
    MNCNewEditText amountInput = depositActivity.getBinding().amountInput;
    String title = depositActivity.getString(R.string.card_less_payment_amount);
    // The two amounts formatted into the subtitle are the same literals passed to showInputSheet
    // as its final two arguments, so a change to one pair must be mirrored in the other.
    String subtitle = depositActivity.getString(R.string.cash_deposit_input_amount_sub_title, CurrencyFormatter.INSTANCE.formatCurrency(44000, "IDR"), CurrencyFormatter.INSTANCE.formatCurrency(4994000, "IDR"));

    // Deposit amount is limited to the range 44,000 to 4,994,000
    amountInput.showInputSheet(title, subtitle, depositActivity.getBinding().amountInput.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, (kotlin.jvm.functions.Function1) new CardLessDepositAmountHandler(depositActivity), () -> kotlin.Unit.INSTANCE, 44000, 4994000);
  }
}
