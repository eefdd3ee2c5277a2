/*
 * Opens the FAQ page inside FaqAndPrivacyPolicyActivity when tapped on the login screen, choosing
 * the page by the saved app language.
 */
package app.ui.listener

import android.view.View
import app.util2.getSavedLanguage
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.view.faqAndPrivacyPolicy.FaqAndPrivacyPolicyActivity

class FaqClickListener(
    private val activity: LoginActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val language: String = activity.getSavedLanguage()
        // The match ignores case, so "en" picks the English page, while "id" or any other value
        // picks the Indonesian one.
        val url: String = if (language.equals("EN", ignoreCase = true)) {
            "https://bank.example/pertanyaan-pertanyaan-umum-en/"
        } else {
            "https://bank.example/pertanyaan-pertanyaan-umum/"
        }
        activity.startActivity(FaqAndPrivacyPolicyActivity.createIntent(activity, url))
    }
}
