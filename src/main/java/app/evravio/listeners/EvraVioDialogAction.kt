/*
 * Handles the two buttons of a dialog held in a shared reference. Cancel only closes the dialog.
 * Confirm collects the activity's selected values and the typed form fields into a string map,
 * closes the dialog, and passes the map to the activity's presenter.
 */
package app.evravio.listeners

import android.app.Dialog
import com.elvera.mbanking.view.evraVio.EvraVioV2Activity
import app.ui.callbacks.DialogActionListener
import com.elvera.mbanking.databinding.PaymentFormBinding
import kotlin.jvm.internal.Ref

class EvraVioDialogAction(
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val activity: EvraVioV2Activity,
) : DialogActionListener {

    override fun onCancel() {
        dialogRef.element?.dismiss()
    }

    override fun onConfirm() = with(activity) {
        // The cast throws if the activity's binding is not the payment form layout.
        val form = binding as PaymentFormBinding
        val body = hashMapOf<String, String>(
            "cardHolderRelationshipId" to selectedRelationship,
            "cardNumber" to selectedCardNumber,
            "dateOfBirth" to selectedDate,
            "motherMaidenName" to form.motherMaidenNameInputLayout.getInputText(),
            "name" to form.nameInputLayout.getInputText(),
            "phoneNumber" to form.phoneNumberInputLayout.getInputText(),
            "placeOfBirth" to form.placeOfBirthInputLayout.getInputText(),
            "reason" to form.reasonInputLayout.getInputText(),
        )
        dialogRef.element?.dismiss()

        presenter.submit(body)
    }
}
