/*
 * Chooses the upload step on click: after a face match, ktpImageFile is sent Base64-encoded as an
 * OcrKtpRequest document, and otherwise the same file goes to uploadSelfie.
 */
package app.ekyc.taspen.otp

import android.view.View
import api.model.OcrKtpRequest

class FileUploadClickHandler(
    private val fragment: EkycUploadFragment
) : Function1<View?, Unit> {
    override fun invoke(v: View?) {
        fragment.showLoading(true)
        if (fragment.faceMatched) {
            fragment.ekycService.submitDocument(OcrKtpRequest(fragment.ktpImageFile?.let {
                fragment.encodeFileToBase64(
                    it
                )
            }))
        } else {
            fragment.ekycService.uploadSelfie(fragment.ktpImageFile!!)
        }
    }
}
