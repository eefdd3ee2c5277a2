/*
 * Opens the withdrawal amount input sheet on click, prefilled from editOne, and sends the result
 * to a CardLessWithdrawalAmountHandler built from the binding and the activity. It then attaches a
 * WithdrawalAmountValidator to the returned sheet, and that validator applies the minimum, maximum
 * and multiple rules to each entered amount.
 */
package app.cardless.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.cardlessbiller.CardLessWithdrawalActivity;

import com.elvera.mbanking.databinding.ActivityCardLessWithdrawalBinding;
import app.ui.sheet.InputBottomSheet;
import app.format.CurrencyFormatter;

public final class WithdrawalAmountInputListener implements
    MNCNewEditText.EditTextClickCallback {
  public final ActivityCardLessWithdrawalBinding binding;
  public final CardLessWithdrawalActivity activity;

  public WithdrawalAmountInputListener(ActivityCardLessWithdrawalBinding binding,
      CardLessWithdrawalActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    ActivityCardLessWithdrawalBinding withdrawalBinding = this.binding;
    CardLessWithdrawalActivity withdrawalActivity = this.activity;
    MNCNewEditText amountInput = withdrawalBinding.editOne;
    String title = withdrawalActivity.getString(R.string.card_less_withdrawal_amount);
    String subtitle = withdrawalActivity.getString(R.string.cash_withdrawal_input_amount_sub_title, CurrencyFormatter.INSTANCE.formatCurrency(50000, "IDR"));
    InputBottomSheet sheet = amountInput.showInputSheet(title, subtitle, withdrawalBinding.editOne.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, (kotlin.jvm.functions.Function1) new CardLessWithdrawalAmountHandler(withdrawalBinding, withdrawalActivity), () -> kotlin.Unit.INSTANCE, 10000, 0);
    // The validator is built around the sheet that showInputSheet returns, because it writes its
    // error text into that sheet's binding. For that reason it can only be attached once the sheet
    // exists.
    WithdrawalAmountValidator validator = new WithdrawalAmountValidator(sheet);
    sheet.setValidator(validator);
  }
}
