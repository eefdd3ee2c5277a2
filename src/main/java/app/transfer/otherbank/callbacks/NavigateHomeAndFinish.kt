package app.transfer.otherbank.callbacks

import android.content.Intent
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

/**
 * Handles navigation to the home screen.
 * - Launches the HomeActivity
 * - Finishes this activity and those below it in the same affinity
 */
internal class NavigateHomeAndFinish(
    private val activity: TransferOtherBankFormActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        // Runs after startActivity, so home is already launched when this activity and those below
        // it are finished.
        activity.finishAffinity()
    }
}
