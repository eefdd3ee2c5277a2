/*
 * Turns an entered PIN into a cash-in/out request by combining the activity's cardless model with
 * decrypted stored preferences and handing the request to the presenter; closing the sheet does
 * nothing.
 */
package app.cardless.listeners

import app.cardless.model.CashInOutRequestModel
import app.ui.sheet.PinInputSheet
import app.util3.AppHelper
import app.util2.getSavedLanguage
import com.elvera.mbanking.view.cardlessbiller.CardLessConfirmationActivity

class CardLessPinListener(private val activity: CardLessConfirmationActivity) : PinInputSheet.Listener {

    override fun onClose() {}

    override fun onPinEntered(pin: String) {

        // Without a cardless model the PIN is dropped and no request is sent.
        this.activity.cardLessModel?.let {
            // Language is sent as en only when the saved language is en; any other setting falls
            // back to id.
            this.activity.presenter.requestAccountDetail(
                CashInOutRequestModel(
                    AppHelper.filterInput(it.nominal, "integer"),
                    this.activity.prefHelper.getDecryptedPref("nomorhp"),
                    it.trxType ?: "",
                    if (this.activity.getSavedLanguage() == "en")
                        "en" else "id",
                    this.activity.prefHelper.getDecryptedPref("c318"),
                    it.adminFee.toString(),
                    it.accountNumber ?: "",
                    pin,
                    this.activity.prefHelper.getDecryptedPref("NamaNasabah"),
                    this.activity.prefHelper.getDecryptedPref("6d24")
                )
            )
        }

    }


}
