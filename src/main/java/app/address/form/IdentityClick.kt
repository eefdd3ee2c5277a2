/*
 * Click handler that launches the KTP OCR camera screen through the fragment's ocrLauncher, so its
 * result reaches ktpImageResultCallback.
 */
package app.address.form

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.onboarding.OCRKtpActivity

class IdentityClick(private val fragment: EkycFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.ocrLauncher.launch(Intent(fragment.activity, OCRKtpActivity::class.java), null)
    }
}
