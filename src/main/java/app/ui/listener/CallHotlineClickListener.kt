package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elvera.mbanking.activity.LoginActivity

class CallHotlineClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Without CALL_PHONE this tap also requests it, with request code 1. The dialer opens
        // either way: ACTION_DIAL needs no permission.
        if (ContextCompat.checkSelfPermission(
                activity,
                "android.permission.CALL_PHONE"
            ) != 0
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf("android.permission.CALL_PHONE"), 1)
        }
        Intent("android.intent.action.DIAL").apply {
            data = Uri.parse("tel:5550100")
        }.also {
            activity.startActivity(it)
        }
    }
}
