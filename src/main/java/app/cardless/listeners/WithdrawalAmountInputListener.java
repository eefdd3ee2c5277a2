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
    // Keep the 50,000 in the subtitle in step with the amounts checked in
    // WithdrawalAmountValidator.
    MNCNewEditText amountInput = withdrawalBinding.cashWithdrawalAmountInput;
    String title = withdrawalActivity.getString(R.string.card_less_withdrawal_amount);
    String subtitle = withdrawalActivity.getString(R.string.cash_withdrawal_input_amount_sub_title, CurrencyFormatter.toRupiah(50000, null, 1));
    // Bounds of 0 and 0 are passed to the sheet here. The withdrawal limits are checked by the
    // validator set right after.
    InputBottomSheet sheet = MNCNewEditText.showInputSheet(amountInput, title, subtitle, withdrawalBinding.cashWithdrawalAmountInput.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, new CardLessWithdrawalAmountHandler(withdrawalBinding, withdrawalActivity), null, 0, 0, 224);
    // The validator is attached to the returned sheet, so it governs only this one input session.
    WithdrawalAmountValidator validator = new WithdrawalAmountValidator(sheet);
    sheet.validator = validator;
  }
}
