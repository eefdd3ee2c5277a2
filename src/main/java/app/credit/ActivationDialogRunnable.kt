/*
 * Shows the credit card activation alert, building it only the first time and caching it in the
 * fragment's loadingDialog. Both of its buttons report to one CreatePinDialogListener, which wraps
 * the fragment.
 */
package app.credit

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import app.ui.callbacks.CallbackClickListener
import app.ui.callbacks.CancelClickListener
import com.elvera.mbanking.R

internal class ActivationDialogRunnable(private val fragment: CreditFragment) : Runnable {

    override fun run() {
        with(fragment) {
            if (loadingDialog == null) {
                val context = requireActivity()
                val dialogListener = CreatePinDialogListener(this)
                val builder = AlertDialog.Builder(context)
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The parent is null because the dialog attaches the view itself through setView.
                val view = inflater.inflate(R.layout.alert_success_activate_credit_card, null)
                builder.setView(view)
                // A non-cancelable dialog can only be left through btnBatal or btnOK, so the
                // listener always hears the outcome.
                builder.setCancelable(false)
                view.findViewById<Button>(R.id.btnBatal).setOnClickListener(CancelClickListener(dialogListener))
                view.findViewById<Button>(R.id.btnOK).setOnClickListener(CallbackClickListener(dialogListener))
                val dialog = builder.create()
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                loadingDialog = dialog
            }
            // loadingDialog is non-null here, because the branch above fills it when it is empty.
            // Later runs reuse the same dialog and the listener it was built with.
            loadingDialog!!.show()
        }
    }
}
