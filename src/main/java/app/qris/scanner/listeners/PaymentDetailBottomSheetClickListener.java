/*
 * Handles a tap on the source-account row of the QRIS payment detail screen. The tap does nothing
 * when the account list is missing or holds exactly one entry. Otherwise it shows the activity's
 * source-account dialog, gives the account row a yellow border and clears focus from the payment
 * and tip fields.
 */
package app.qris.scanner.listeners;

import android.widget.RelativeLayout;

import com.elvera.mbanking.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class PaymentDetailBottomSheetClickListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.view.qris.PaymentDetailQrisActivity activity;

    public final com.elvera.mbanking.databinding.ActivityPaymentDetailQrisBinding binding;

    @Override
    public final void onClick(android.view.View view) {
        // The picker is only shown when there is more than one account to choose from
        if (activity.getAccountList() != null && activity.getAccountList().size() != 1) {
            DialogFragment accountSheet = activity.getSourceAccountDialog();
            // A missing dialog is skipped, but the row is still highlighted and both fields still
            // lose focus.
            if (accountSheet != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Fragment sheetFragment = activity.getSourceAccountDialog();
                accountSheet.show(supportFragmentManager, sheetFragment != null ? sheetFragment.getTag() : null);
            }
            RelativeLayout layoutAccount = binding.layoutAccount;
            layoutAccount.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_rounded_yellow_no_fill));
            // The focus highlighters in this package set this row back to the gray border when the
            // view they watch gains focus.
            binding.etPayment.clearFocus();
            binding.etTip.clearFocus();
        }
    }

    public PaymentDetailBottomSheetClickListener(com.elvera.mbanking.view.qris.PaymentDetailQrisActivity activity, com.elvera.mbanking.databinding.ActivityPaymentDetailQrisBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
