/*
 * Runnable that presents an unsuccessful bill payment submit response on the confirmation
 * activity. It dismisses the loading dialog, localizes the response message, and splits it into a
 * title ("t") and a body ("b"). It then picks the UI by message code. M11 and M10 each show a
 * GlobalErrorSheet with a try-again label and the broken-heart icon: M11 wires an
 * ActivityCloseListener and M10 a NoOpCloseListener. Every other code shows either
 * showFailedDialogHome or showDismissibleFailedDialog, depending on AppHelper.isAllowedCode.
 */
package app.billpayment.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dalderio.BillPaymentConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.ui.sheet.GlobalErrorSheet;
import app.util3.AppHelper;
import app.biller.model.BillerPaymentSubmitResponse;

/**
 * Shows the error sheet or dialog that fits the response's message code.
 */
public final class BillPaymentResultDisplayTask implements Runnable {

    public final BillPaymentConfirmationActivity activity;
    public final BillerPaymentSubmitResponse items;

    public BillPaymentResultDisplayTask(BillPaymentConfirmationActivity billPaymentConfirmationActivity, BillerPaymentSubmitResponse billerPaymentSubmitResponse) {
        this.activity = billPaymentConfirmationActivity;
        this.items = billerPaymentSubmitResponse;
    }

    @Override
    public final void run() {
        BillPaymentConfirmationActivity billPaymentConfirmationActivity2 = this.activity;
        GlobalErrorSheet globalErrorSheet2;
        billPaymentConfirmationActivity2.preferenceHelper.dismissDialog();
        // The cross icon is used only by the two dialog branches below; the sheets use
        // icon_error_broken_heart instead.
        int i = R.drawable.cross_ic;
        String message = this.items.getMessage();
        String pickLocalizedText = billPaymentConfirmationActivity2.preferenceHelper.pickLocalizedText(billPaymentConfirmationActivity2, message);
        // The title and body are extracted from the same localized text under the keys "t" and "b"
        // before the code is checked, so every branch shares them.
        String extractMessage = billPaymentConfirmationActivity2.preferenceHelper.extractMessage(billPaymentConfirmationActivity2, pickLocalizedText, "t");
        String extractMessage2 = billPaymentConfirmationActivity2.preferenceHelper.extractMessage(billPaymentConfirmationActivity2, pickLocalizedText, "b");
        // Intrinsics.areEqual tolerates null, so a null message code skips both sheet branches and
        // falls through to the isAllowedCode check.
        if (Intrinsics.areEqual(this.items.getMessageCode(), "M11")) {
            ActivityCloseListener activityCloseListener = new ActivityCloseListener(billPaymentConfirmationActivity2);

            globalErrorSheet2 = new GlobalErrorSheet(extractMessage, extractMessage2, billPaymentConfirmationActivity2.getString(R.string.try_again), R.drawable.icon_error_broken_heart, activityCloseListener);
        } else if (Intrinsics.areEqual(this.items.getMessageCode(), "M10")) {
            NoOpCloseListener noOpCloseListener = new NoOpCloseListener();
            globalErrorSheet2 = new GlobalErrorSheet(extractMessage, extractMessage2, billPaymentConfirmationActivity2.getString(R.string.try_again),
                    R.drawable.icon_error_broken_heart, noOpCloseListener);
        } else {
            // Both dialog branches return at once, so only the M11 and M10 paths reach the sheet
            // display below.
            if (AppHelper.isAllowedCode(this.items.getMessageCode())) {
                billPaymentConfirmationActivity2.preferenceHelper.showFailedDialogHome(billPaymentConfirmationActivity2, i, extractMessage, extractMessage2);
                return;
            }
            billPaymentConfirmationActivity2.preferenceHelper.showDismissibleFailedDialog(billPaymentConfirmationActivity2, i, extractMessage, extractMessage2);
            return;
        }
        // This point is reached only after globalErrorSheet2 has been assigned by one of the two
        // sheet branches. The sheet is then shown on the activity's support fragment manager under
        // its own tag.
        FragmentManager supportFragmentManager = billPaymentConfirmationActivity2.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        GlobalErrorSheet globalErrorSheet = globalErrorSheet2;
        globalErrorSheet.show(supportFragmentManager, globalErrorSheet.getTag());
    }
}
