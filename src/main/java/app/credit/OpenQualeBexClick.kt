/*
 * Starts QualeBexContainerActivity. requireActivity throws if the fragment is not attached.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.qualeBex.QualeBexContainerActivity

internal class OpenQualeBexClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), QualeBexContainerActivity::class.java))
    }
}
