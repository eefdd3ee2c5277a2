/*
 * Submit handler: with a validated OTP it sends the Base64-encoded KTP image for OCR, otherwise it
 * uploads the KTP file itself; loading turns on in both cases.
 */
package app.address.form

import android.view.View
import api.model.OcrKtpRequest

class SubmitClick(private val fragment: EkycFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        if(fragment.otpValidated) {
            fragment.loanRepo.submitDocument(OcrKtpRequest(fragment.ktpFile?.let { it1 -> fragment.encodeImage(it1) }))
        } else
        {
            fragment.loanRepo.uploadSelfie(fragment.ktpFile!!)
        }
        fragment.setLoading(true)
    }
}
