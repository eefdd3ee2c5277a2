/*
 * Opens TPSelfieWithKTPActivity on click, passing an is_language_en extra that is true only when
 * getLanguage2() equals "en" ignoring case.
 */
package app.ekyc.taspen.otp

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.onboarding.taspen.TPSelfieWithKTPActivity

class SelfieLanguageClickHandler(
    private val fragment: EkycUploadFragment
) : Function1<View?, Unit> {
    override fun invoke(v: View?) {

        // Any other language code sends false. Both branches build the same Intent and differ only
        // in this extra.
        if (fragment.getLanguage2().equals("en", true)) {
            val intent = Intent(
                fragment.requireContext(),
                TPSelfieWithKTPActivity::class.java
            ).apply {
                putExtra("is_language_en", true)
            }
            fragment.startActivity(intent)
        } else {
            val intent = Intent(
                fragment.requireContext(),
                TPSelfieWithKTPActivity::class.java
            ).apply {
                putExtra("is_language_en", false)
            }
            fragment.startActivity(intent)
        }
    }
}
