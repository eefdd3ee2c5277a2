/*
 * Opens EmailActivity from the home activity with "FROM" set to "HOME"; the clicked view is
 * ignored.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.EmailActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class EmailMenuClickListener(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        Intent(activity, EmailActivity::class.java).apply {
            putExtra("FROM", "HOME")
            activity.startActivity(this)
        }
    }
}
