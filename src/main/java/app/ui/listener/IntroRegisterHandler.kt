/*
 * Starts RegisterActivity through an explicit intent with no extras, leaving the intro activity
 * running beneath it.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.IntroActivity
import com.elvera.mbanking.view.activation.RegisterActivity

internal class IntroRegisterHandler(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, RegisterActivity::class.java))
    }
}
