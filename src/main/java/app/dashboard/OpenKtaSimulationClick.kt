/*
 * Click handler that starts the KTADepositSimulationActivity screen with an explicit intent from
 * the home activity, passing no extras.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.elvera.mbanking.mvvm.presentation.ktadepositsimulation.view.KTADepositSimulationActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class OpenKtaSimulationClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(Intent(activity, KTADepositSimulationActivity::class.java))
    }
}
