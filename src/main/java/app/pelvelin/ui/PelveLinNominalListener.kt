/*
 * Takes the raw nominal text and shows it in the nominal field, formatted by
 * AppHelper.formatRupiahPrefixed. It then re-evaluates the continue button.
 */
package app.pelvelin.ui

import com.elvera.mbanking.view.transferbifast.PelveLinFormActivity
import app.util3.AppHelper
class PelveLinNominalListener(
    private val activity: PelveLinFormActivity
) : (String) -> Unit {

    override fun invoke(raw: String) {
        activity.binding.edtTransferNominal.setInactive(true)
        activity.binding.edtTransferNominal.setText(AppHelper.formatRupiahPrefixed(raw))
        activity.updateContinueButton()
    }
}
