/*
 * Click listener that alternates the confirmation screen's payment-detail section between shown
 * and hidden. It keeps the state in the activity's isProcessing flag and swaps btnDetailPayment's
 * image between select_atas and select_bawah to match.
 */
package app.billing.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.ConfirmationBillsToPayActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityConfirmationBillsToPayBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleConfirmDetailClickListener implements View.OnClickListener {
    public final ConfirmationBillsToPayActivity activity;

    @Override
    public final void onClick(View view) {
        ConfirmationBillsToPayActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityConfirmationBillsToPayBinding confirmationBillsToPayBinding = (ActivityConfirmationBillsToPayBinding) this$0.getBinding();
        // When isProcessing is false, the section is shown and the flag set; otherwise the section
        // is hidden and the flag cleared. Starting from false, the first click shows the section
        // and the second hides it.
        if (!this$0.isProcessing) {
            this$0.isProcessing = true;
            LinearLayout layoutDetailPayment = confirmationBillsToPayBinding.layoutDetailPayment;
            Intrinsics.checkNotNullExpressionValue(layoutDetailPayment, "layoutDetailPayment");
            ViewExtensionsKt.show(layoutDetailPayment);
            // select_atas goes with the shown state and select_bawah with the hidden one, so keep
            // them paired if either branch changes.
            confirmationBillsToPayBinding.btnDetailPayment.setImageResource(R.drawable.select_atas);
            return;
        }
        // Only this flag records whether the section is open, so any other code that sets
        // isProcessing changes what the next click does.
        this$0.isProcessing = false;
        LinearLayout layoutDetailPayment2 = confirmationBillsToPayBinding.layoutDetailPayment;
        Intrinsics.checkNotNullExpressionValue(layoutDetailPayment2, "layoutDetailPayment");
        ViewExtensionsKt.hide(layoutDetailPayment2);
        confirmationBillsToPayBinding.btnDetailPayment.setImageResource(R.drawable.select_bawah);
    }

    public ToggleConfirmDetailClickListener(ConfirmationBillsToPayActivity confirmationBillsToPayActivity) {
        this.activity = confirmationBillsToPayActivity;
    }
}
