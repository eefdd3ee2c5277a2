/*
 * A click handler for the intro screen. It opens KTADepositSimulationActivity with an explicit
 * intent and ignores which view was clicked.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.IntroActivity
import com.elvera.mbanking.mvvm.presentation.ktadepositsimulation.view.KTADepositSimulationActivity

class DepositSimulationIntroClickListener(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, KTADepositSimulationActivity::class.java))
    }
}
