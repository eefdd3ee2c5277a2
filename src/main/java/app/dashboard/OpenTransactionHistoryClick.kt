/*
 * Click handler that starts TransaksiTerakhirActivity with an explicit intent from the home
 * activity, passing no extras.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.transaksiTerakhir.TransaksiTerakhirActivity

class OpenTransactionHistoryClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(Intent(activity, TransaksiTerakhirActivity::class.java))
    }
}
