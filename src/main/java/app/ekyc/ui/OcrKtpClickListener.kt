/*
 * Opens OCRKtpActivity through the fragment's ocrLauncher, but only while the fragment is attached
 * to an activity.
 */
package app.ekyc.ui

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.onboarding.OCRKtpActivity

class OcrKtpClickListener(private val fragment: EkycFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.activity?.let {
            fragment.ocrLauncher.launch(Intent(it, OCRKtpActivity::class.java))
        }
    }
}
