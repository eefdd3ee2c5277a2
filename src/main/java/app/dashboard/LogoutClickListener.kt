/*
 * Logs out on click: clears the loading and PIN-set flags in the home activity's globals, then
 * stops the RefreshToken service. It then starts SplashActivity with isLogout set and finishes the
 * home activity.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.elvera.mbanking.SplashActivity
import com.elvera.mbanking.background.RefreshToken
import com.elvera.mbanking.view.dashboard.HomeActivity

class LogoutClickListener(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        Intent(activity, RefreshToken::class.java).apply {
            activity.globals.value.isLoading = false
            activity.globals.value
            activity.globals.value.isPinSet = false

            // The intent that is the receiver of apply names the service to stop.
            activity.stopService(this)

            Intent(activity, SplashActivity::class.java)
                .also {
                    it.putExtra("isLogout", true)
                    activity.startActivity(it)
                    activity.finish()
                }
        }
    }
}
