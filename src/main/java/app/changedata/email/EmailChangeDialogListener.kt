/*
 * Handles the email change confirmation dialog: both buttons dismiss the dialog from the shared
 * reference, and confirm then passes the card number and the text typed in the new email field to
 * the presenter's updateEmail.
 */
package app.changedata.email

import android.app.Dialog
import app.ui.callbacks.DialogActionListener
import com.elvera.mbanking.databinding.ActivityEmailChangePersonalDataBinding
import com.elvera.mbanking.view.changePersonalData.email.EmailChangePersonalDataActivity
import kotlin.jvm.internal.Ref

class EmailChangeDialogListener(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val activity: EmailChangePersonalDataActivity
) : DialogActionListener {
    override fun onConfirm() {
        dialog.element?.dismiss()
        activity.presenter.updateEmail(
            activity.cardNumber,
            (activity.binding as ActivityEmailChangePersonalDataBinding).newEmailInputLayout.getInputText()
        )
    }

    override fun onCancel() {
        dialog.element?.dismiss()
    }
}
