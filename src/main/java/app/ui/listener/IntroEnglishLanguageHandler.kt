/*
 * Sets the app locale to "en", then has the held IntroActivity refresh its language fonts.
 */
package app.ui.listener

import android.view.View
import com.elvera.mbanking.activity.IntroActivity
import app.util2.setAppLocale

internal class IntroEnglishLanguageHandler(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        setAppLocale(activity, "en")
        activity.updateLanguageFonts()
    }
}
