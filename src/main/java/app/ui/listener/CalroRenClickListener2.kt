/*
 * Handles a debounced click by dismissing the given dialog, opening the top-up form with the
 * "CalroRen" argument, and then finishing the VA form activity so it leaves the back stack.
 */
package app.ui.listener

import android.app.AlertDialog
import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.activity.TopupFormActivity
import com.elvera.mbanking.activity.VAFormNewActivity

class CalroRenClickListener2(
    private val dialog: AlertDialog,
    private val activity: VAFormNewActivity
) : DebouncedClickListener() {

    override fun onSafeClick(view: View?) {
        dialog.dismiss()
        activity.startActivity(TopupFormActivity.createIntent(activity, "CalroRen"))
        activity.finish()
    }
}
