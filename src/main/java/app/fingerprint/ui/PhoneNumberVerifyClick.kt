/*
 * Click lambda that reads the decrypted "nomorhp" preference and sends it in a status-check
 * request to the view model's checkStatus.
 */
package app.fingerprint.ui

import android.view.View
import app.zalrirel.passcode.model.CheckStatusModelRequest

internal class PhoneNumberVerifyClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        val body = CheckStatusModelRequest(fragment.realmHelper.getDecryptedPref("nomorhp"))

        fragment.zalriRelViewModel.checkStatus(body)
    }
}
