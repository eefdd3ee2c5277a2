/*
 * Opens the FAQ page in FaqAndPrivacyPolicyActivity, choosing the English page when the saved
 * language equals "EN" in any letter case and the other page for every other value.
 */
package app.ui.listener

import app.util2.getSavedLanguage
import com.elvera.mbanking.activity.IntroActivity
import com.elvera.mbanking.view.faqAndPrivacyPolicy.FaqAndPrivacyPolicyActivity

class FaqClickListener2(private val activity: IntroActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // "en", "En" and "EN" all select the first page.
        val url = if (getSavedLanguage(activity).equals("EN", true)) {
            "https://app.example/pertanyaan-pertanyaan-umum-en/"
        } else {
            "https://app.example/pertanyaan-pertanyaan-umum/"
        }
        activity.startActivity(
            FaqAndPrivacyPolicyActivity.createIntent(activity, url)
        )
    }
}
