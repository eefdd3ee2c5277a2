/*
 * Click handler that starts NewEventListActivity from the fragment, with no extras.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.eventlist.NewEventListActivity

internal class OpenEventListClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.context, NewEventListActivity::class.java))
    }
}
