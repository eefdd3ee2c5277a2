/*
 * Opens the privacy policy page in FaqAndPrivacyPolicyActivity, using the English page when the
 * saved language equals "EN" ignoring case and the other page otherwise.
 */
package app.ui.listener

import app.util2.getSavedLanguage
import com.elvera.mbanking.activity.IntroActivity
import com.elvera.mbanking.view.faqAndPrivacyPolicy.FaqAndPrivacyPolicyActivity

class PrivacyPolicyClickListener2(private val activity: IntroActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        val url = if (getSavedLanguage(activity).equals("EN", true)) {
            "https://app.example/privacy-policy-en/"
        } else {
            "https://app.example/kebijakan-privasi-id/"
        }
        activity.startActivity(
            FaqAndPrivacyPolicyActivity.createIntent(activity, url)
        )
    }
}
