/*
 * On submit, sends either a base64 OcrKtpRequest or the raw ID-card file, depending on
 * useBase64Upload, and then shows the loading indicator.
 */
package app.ekyc.ui

import android.view.View
import api.model.OcrKtpRequest

class SubmitClickListener3(private val fragment: EkycFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (fragment.useBase64Upload) {
            fragment.kycRepository.submitDocument(OcrKtpRequest(fragment.ktpImageFile?.let { fragment.encodeImageBase64(it) }))
        } else {
            // With no ID-card file, nothing is sent, but the loading indicator is still shown.
            fragment.ktpImageFile?.let { fragment.kycRepository.uploadSelfie(it) }
        }
        fragment.showLoading(true)
    }
}
