/*
 * Reformats the card-number field of the payment-form binding in place. It strips every space,
 * keeps at most 16 characters, regroups them in blocks of four separated by single spaces, writes
 * the result back and puts the cursor at the end.
 */
package app.ccpayment.form;

import com.elvera.mbanking.databinding.FragmentInputAccountPaymentBinding;
import app.callback.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class CardNumberFormatWatcher implements Callback {

    public final FragmentInputAccountPaymentBinding binding;

    public CardNumberFormatWatcher(FragmentInputAccountPaymentBinding scrollFormBinding) {
        this.binding = scrollFormBinding;
    }

    @Override
    public final void run() {
        FragmentInputAccountPaymentBinding scrollFormBinding = this.binding;
        Intrinsics.checkNotNullParameter(scrollFormBinding, "$this_apply");
        // Inserts a space after every group of four characters, using at most the first 16 characters
        String digits = scrollFormBinding.etInputCC.getText().toString().replace(" ", "");
        // Texts of 0 to 15 characters keep all their characters, while 16 or more take the lower
        // path; the two paths differ only in that cut.
        if (digits.length() < 16) {
            StringBuilder sb = new StringBuilder(digits);
            // The loop condition reads the growing length, so each insertion moves the next gap
            // five places and no space lands at the end: "12345678" becomes "1234 5678" and the
            // loop stops at i = 9.
            for (int i = 4; i < sb.length(); i += 5) {
                sb.insert(i, " ");
            }
            scrollFormBinding.etInputCC.setText(sb.toString());
            // setText replaces the whole text, so the cursor is set to the end again to keep
            // typing after the last character.
            scrollFormBinding.etInputCC.setSelection(sb.length());
            return;
        }
        // Longer text is cut to its first 16 non-space characters before spacing.
        String substring = digits.substring(0, 16);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        StringBuilder sb2 = new StringBuilder(substring);
        // Sixteen characters always come out as "1234 5678 9012 3456", 19 characters long, with
        // spaces at indices 4, 9 and 14.
        for (int i = 4; i < sb2.length(); i += 5) {
            sb2.insert(i, " ");
        }
        scrollFormBinding.etInputCC.setText(sb2.toString());
        scrollFormBinding.etInputCC.setSelection(sb2.length());
    }
}
