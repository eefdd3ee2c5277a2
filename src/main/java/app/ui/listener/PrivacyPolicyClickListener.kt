/*
 * Opens the privacy policy page inside FaqAndPrivacyPolicyActivity when tapped on the login
 * screen, choosing the page by the saved language.
 */
package app.ui.listener

import android.view.View
import app.util2.getSavedLanguage
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.view.faqAndPrivacyPolicy.FaqAndPrivacyPolicyActivity

class PrivacyPolicyClickListener(
    private val activity: LoginActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val language: String = activity.getSavedLanguage()
        // The match ignores case, so "EN" or "en" picks the English page, and any other value
        // picks the Indonesian one.
        val url: String = if (language.equals("EN", ignoreCase = true)) {
            "https://bank.example/privacy-policy-en/"
        } else {
            "https://bank.example/kebijakan-privasi-id/"
        }
        activity.startActivity(FaqAndPrivacyPolicyActivity.createIntent(activity, url))
    }
}
