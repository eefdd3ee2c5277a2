/*
 * Opens the phone dialer with the hotline number filled in, after asking for the call permission
 * if it has not been granted.
 */
package app.dashboard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elvera.mbanking.view.dashboard.HomeActivity

class CallHotlineClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Without CALL_PHONE this also requests it, but the dialer opens either way: ACTION_DIAL
        // needs no permission.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is asynchronous, so the dialer below starts without waiting for the
            // user's answer. The activity's permission result callback receives request code 1.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CALL_PHONE),
                1
            )
        }
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:5550100")
        // ACTION_DIAL only fills in the number, so the user still has to press call.
        activity.startActivity(intent)
    }
}
