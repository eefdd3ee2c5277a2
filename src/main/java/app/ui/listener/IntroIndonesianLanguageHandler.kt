/*
 * Sets the app locale to "in", the legacy Java code for Indonesian, then refreshes the intro
 * fonts.
 */
package app.ui.listener

import android.view.View
import com.elvera.mbanking.activity.IntroActivity
import app.util2.setAppLocale

internal class IntroIndonesianLanguageHandler(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        setAppLocale(activity, "in")
        activity.updateLanguageFonts()
    }
}
