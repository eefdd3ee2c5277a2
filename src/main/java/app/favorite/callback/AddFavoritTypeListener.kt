/*
 * Handles a choice made in the transfer-type sheet on the add-favorite screen. It writes the
 * chosen type's text into the note field, stores that text as the activity's selected channel, and
 * re-checks the form to enable or disable submit. It also shows the amount field only when the
 * activity reports another bank. The reference field is relabelled for a virtual-account number or
 * for a destination account number.
 */
package app.favorite.callback

import app.format.hide
import app.format.show
import app.qris.model.TransferMNCType
import com.elvera.mbanking.databinding.EditAmountBinding
import app.ui.sheet.TransferTypeSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity

class AddFavoritTypeListener(
    private val activity: AddFavoritActivity
) : TransferTypeSheet.TransferTypeListener {

    override fun onTypeSelected(data: TransferMNCType) {
        // The cast throws ClassCastException if the activity's binding is of any other type.
        with(activity.binding as EditAmountBinding) {
            noteEditText.setInactive(true)
            noteEditText.setText(data.teks)
            // The selected channel is read back from the field after setText, not taken from
            // data.teks directly.
            activity.selectedChannel = noteEditText.getText()
            submitButton.isEnabled = activity.validateForm()
            if (activity.isOtherBank())
                amountEditText.show()
            else
                amountEditText.hide()

            // The match ignores case, so "Virtual Account" and "VIRTUAL ACCOUNT" both pick the
            // virtual-account labels.
            if (noteEditText.getText().equals(activity.getString(R.string.mnc_virtual_account), ignoreCase = true)) {
                referenceEditText.setFieldTitle(activity.getString(R.string.nomor_virtual_account))
                referenceEditText.setFieldHint(activity.getString(R.string.masukan_no_va))
            } else {
                referenceEditText.setFieldTitle(activity.getString(R.string.recipient_account))
                referenceEditText.setFieldHint(activity.getString(R.string.masukan_rek_tujuan))
            }
        }
    }

    override fun onClose() {
        with(activity.binding as EditAmountBinding) {
            noteEditText.setInactive(true)
        }
    }

}
