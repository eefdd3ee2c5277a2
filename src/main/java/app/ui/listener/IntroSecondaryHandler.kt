/*
 * Delegates each click to the openWhatsAppWithDefault extension on the held IntroActivity; the
 * view is ignored.
 */
package app.ui.listener

import android.view.View
import app.util2.openWhatsAppWithDefault
import com.elvera.mbanking.activity.IntroActivity

internal class IntroSecondaryHandler(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.openWhatsAppWithDefault()
    }
}
