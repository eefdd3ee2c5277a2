/*
 * Click lambda that builds a CheckStatusModel from the decrypted preferences "c318" and "6d24" and
 * passes it to the delete-account view model's deleteByCard.
 */
package app.fingerprint.ui

import android.view.View
import app.deleteaccount.model.CheckStatusModel

internal class ResultEventClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        fragment.deleteAccountViewModel.deleteByCard(
            CheckStatusModel(
                fragment.realmHelper.getDecryptedPref("c318"),
                fragment.realmHelper.getDecryptedPref("6d24")
            )
        )
    }
}
