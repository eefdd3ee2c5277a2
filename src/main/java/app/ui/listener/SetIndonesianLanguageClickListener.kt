/*
 * On tap, switches the app locale to "in", then has the login screen update its language colors.
 */
package app.ui.listener

import android.view.View
import app.util2.setAppLocale
import com.elvera.mbanking.activity.LoginActivity

class SetIndonesianLanguageClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        setAppLocale(activity, "in")
        activity.updateLanguageColors()
    }
}
