/*
 * Click handler on the accounts fragment whose action depends on the fragment's request type. With
 * the closed-account flag it submits a terms request through the fragment's view model. With any
 * other type it opens the ATM location screen.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import app.feature.listener.RequestStatus
import app.banking.pln.presenter.callbacks.EtbAccountPresenter
import app.etb.model.EtbTncRequestModel
import app.util2.toggleLanguageCode
import com.elvera.mbanking.activity.LocationAtmActivity

class OpenAtmOrClosedAccountClick(
    private val fragment: RekeningFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The view model's value is cast to EtbAccountPresenter, and any other type throws here.
        // The request carries the title after toggleLanguageCode, two stored preferences and the
        // fixed tag "AccClosed".
        if (fragment.requestType == RequestStatus.ACCOUNT_CLOSED_FLAG) {
            (fragment.viewModel.value as EtbAccountPresenter)
                .submitTncRequest(
                    EtbTncRequestModel(
                        fragment.title.toggleLanguageCode(),
                        fragment.realmHelper.getPref("c318"),
                        fragment.realmHelper.getPref("nomorhp"),
                        "AccClosed"
                    )
                )
        } else {
            fragment.startActivity(Intent(fragment.context, LocationAtmActivity::class.java))
        }
    }
}
