/*
 * Click handler that opens the FAQ page in the shared FAQ and privacy policy screen, picking the
 * English page or the default page from the saved language.
 */
package app.dashboard

import android.view.View
import app.util2.getSavedLanguage
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.faqAndPrivacyPolicy.FaqAndPrivacyPolicyActivity

class OpenFaqClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The comparison ignores case, so "en" or "En" also opens the English page. Any other
        // saved language opens the default page.
        if (activity.getSavedLanguage().equals("EN", true)) {
            activity.startActivity(
                FaqAndPrivacyPolicyActivity.createIntent(
                    activity,
                    "https://bank.example/pertanyaan-pertanyaan-umum-en/"
                )
            )
        } else {
            activity.startActivity(
                FaqAndPrivacyPolicyActivity.createIntent(
                    activity,
                    "https://bank.example/pertanyaan-pertanyaan-umum/"
                )
            )
        }
    }
}
