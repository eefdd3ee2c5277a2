package app.ui.listener

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.elvera.mbanking.activity.IntroActivity

internal class IntroCallPhoneHandler(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The dialer opens whatever the CALL_PHONE check returns: ACTION_DIAL needs no permission.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When permission is missing, this click also requests CALL_PHONE with request code 1.
            androidx.core.app.ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CALL_PHONE),
                1
            )
        }
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:5550100")
        }
        activity.startActivity(intent)
    }
}
