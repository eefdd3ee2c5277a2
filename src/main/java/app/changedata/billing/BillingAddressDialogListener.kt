/*
 * Handles the billing address confirmation dialog: both buttons dismiss the dialog held in the
 * shared reference, and confirm also asks the activity's presenter to update the address type.
 */
package app.changedata.billing

import android.app.Dialog
import app.ui.callbacks.DialogActionListener
import com.elvera.mbanking.view.changePersonalData.billingAddress.BillingAddressActivity
import kotlin.jvm.internal.Ref

class BillingAddressDialogListener(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val activity: BillingAddressActivity
) : DialogActionListener {
    override fun onConfirm() {
        dialog.element?.dismiss()
        // Index 0 sends no update; any other index is sent as its decimal string, e.g. 2 becomes
        // "2".
        if (activity.selectedIndex != 0) {
            activity.presenter
                .updateAddressType(
                    activity.cardNumber,
                    activity.selectedIndex.toString()
                )
        }
    }

    override fun onCancel() {
        dialog.element?.dismiss()
    }
}
