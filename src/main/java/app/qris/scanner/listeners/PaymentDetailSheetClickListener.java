/*
 * Shows the merchant details of the scanned QRIS code in a new bottom sheet on each click. The
 * sheet is built from the activity's merchant name, city, merchant id and terminal id.
 */
package app.qris.scanner.listeners;

import androidx.fragment.app.FragmentManager;

import app.ui.sheet.MerchantDetailSheet;

public final class PaymentDetailSheetClickListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.view.qris.PaymentDetailQrisActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        MerchantDetailSheet sheet = new MerchantDetailSheet(activity.getMerchantName(), activity.getMerchantCity(),
                activity.getMerchantId(), activity.getTerminalId());
        // Stored on the activity before it is shown, replacing any earlier sheet reference.
        activity.setAccountSelector(sheet);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        sheet.show(supportFragmentManager, sheet.getTag());
    }

    public PaymentDetailSheetClickListener(com.elvera.mbanking.view.qris.PaymentDetailQrisActivity activity) {
        this.activity = activity;
    }
}
