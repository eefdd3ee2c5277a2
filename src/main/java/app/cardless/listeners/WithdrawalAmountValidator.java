/*
 * Checks an entered withdrawal amount against three rules in order: at least 50,000, at most
 * 1,000,000, and a multiple of 50,000. It shows the message for the first broken rule in the
 * sheet's error text, or hides that text when all three rules pass.
 */
package app.cardless.listeners;

import android.widget.TextView;

import com.elvera.mbanking.R;

import kotlin.Unit;

import app.ui.sheet.InputBottomSheet;
import app.format.CurrencyFormatter;
import app.format.ViewExtensionsKt;

public final class WithdrawalAmountValidator implements
    InputBottomSheet.InputValidator {
  public final InputBottomSheet sheet;

  // Shows an error under the input and returns false when the amount breaks a withdrawal rule
  public final boolean validate(String value) {
    InputBottomSheet inputSheet = this.sheet;
    // Long.parseLong throws NumberFormatException on empty or non-digit input, so value must
    // already be numeric.
    long amount = Long.parseLong(value);
    boolean valid = false;
    Unit shown = null;
    String errorMessage;
    if (amount < 50000L) {
      errorMessage = inputSheet.getString(R.string.error_min_cash_withdrawal, CurrencyFormatter.INSTANCE.formatCurrency(50000, "IDR"));
    } else if (amount > 1000000L) {
      errorMessage = inputSheet.getString(R.string.error_max_cash_withdrawal, CurrencyFormatter.INSTANCE.formatCurrency(1000000, "IDR"));
    } else if (amount % 50000 != 0L) {
      errorMessage = inputSheet.getString(R.string.error_multiple_cash_withdrawal, CurrencyFormatter.INSTANCE.formatCurrency(50000, "IDR"));
    } else {
      errorMessage = null;
    }

    if (errorMessage != null) {
      TextView errorText = inputSheet.getBinding().errorMessageText;
      ViewExtensionsKt.show(errorText);
      inputSheet.getBinding().errorMessageText.setText(errorMessage);
      shown = Unit.INSTANCE;
    }

    // shown stays null only when no message was set, and in that case any error left from an
    // earlier call is cleared.
    if (shown == null) {
      TextView errorText = inputSheet.getBinding().errorMessageText;
      ViewExtensionsKt.hide(errorText);
    }

    return errorMessage == null ? true : valid;
  }

  public WithdrawalAmountValidator(InputBottomSheet sheet) {
    this.sheet = sheet;
  }
}
