/*
 * A click handler for the login screen. It opens KTADepositSimulationActivity with an explicit
 * intent and ignores which view was clicked.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.mvvm.presentation.ktadepositsimulation.view.KTADepositSimulationActivity

class DepositSimulationClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, KTADepositSimulationActivity::class.java))
    }
}
