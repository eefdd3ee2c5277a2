/*
 * Click handler that starts CreatePinValidasiActivity from the fragment with an explicit intent
 * and no extras.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity

internal class OpenCreatePinClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.context, CreatePinValidasiActivity::class.java))
    }
}
