/*
 * On error-sheet close, a pending forced logout sets the from-logout flag, opens the login screen
 * and finishes this activity and those below it in the task; otherwise only the cancel callback
 * runs.
 */
package app.format

import android.content.Intent
import app.ui.sheet.GlobalErrorSheet
import app.util3.GlobalPrefs
import com.elvera.mbanking.activity.LoginActivity
import androidx.appcompat.app.AppCompatActivity

class PaymentView(val context: AppCompatActivity, val onCancel:()-> Unit) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        if (GlobalPrefs.getInstance().isForceLogout) {
            GlobalPrefs.getInstance().isFromLogout = true
            context.startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
            context.finishAffinity()
        } else {
            onCancel()
        }
    }
}
