/*
 * Opens TakeSelfieKTPActivity through selfieLauncher, telling it through a boolean extra whether
 * the app language is English.
 */
package app.ekyc.ui

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.onboarding.TakeSelfieKTPActivity

class SelfieClickListener(private val fragment: EkycFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.activity?.let { activity ->
            val intent = if (fragment.currentLanguage().equals("en", ignoreCase = true)) {
                Intent(activity, TakeSelfieKTPActivity::class.java).apply { putExtra("is_language_en", true) }
            } else {
                Intent(activity, TakeSelfieKTPActivity::class.java).apply { putExtra("is_language_en", false) }
            }
            fragment.selfieLauncher.launch(intent)
        }
    }
}
