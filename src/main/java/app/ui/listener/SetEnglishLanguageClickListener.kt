/*
 * On tap, switches the app locale to "en", then has the login screen update its language colors.
 */
package app.ui.listener

import android.view.View
import app.util2.setAppLocale
import com.elvera.mbanking.activity.LoginActivity

class SetEnglishLanguageClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        setAppLocale(activity, "en")
        activity.updateLanguageColors()
    }
}
