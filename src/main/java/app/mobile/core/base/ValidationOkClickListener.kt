package app.mobile.core.base

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.activity.TopupFormActivity
import com.elvera.mbanking.activity.VAFormNewActivity

/**
 * OK on VAFormNewActivity's dialog for a CalroRen virtual account number: closes the dialog and opens the
 * CalroRen top-up form instead (as VAFormActivity's CalroRenClickListener does).
 */
class ValidationOkClickListener(private val dialog: AlertDialog, private val activity: VAFormNewActivity) :
    DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        dialog.dismiss()
        val intent = Intent(activity, TopupFormActivity::class.java)
        intent.putExtra("virtual_account_type", "CalroRen")
        intent.putExtra("MOTION PAY TYPE", "CalroRen")
        intent.putExtra("extra_data_from_favorite", "")
        activity.startActivity(intent)
        activity.finish()
    }
}
