/*
 * Handles both buttons of the create-PIN prompt on the credit screen. Confirming opens the PIN
 * creation activity; confirming and cancelling both close the fragment's loading dialog if it is
 * still showing.
 */
package app.credit

import android.content.Intent
import app.ui.callbacks.DialogActionListener
import com.elvera.mbanking.activity.CreatePINCCActivity

class CreatePinDialogListener(private val fragment: CreditFragment) : DialogActionListener {
    override fun onConfirm() {
        val intent = Intent(fragment.requireContext(), CreatePINCCActivity::class.java)
        fragment.startActivity(intent)
        val loadingDialog = fragment.loadingDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onCancel() {
        val loadingDialog = fragment.loadingDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
