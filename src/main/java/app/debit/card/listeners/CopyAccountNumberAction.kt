package app.debit.card.listeners

import android.view.View
import app.format.showSuccessSnackbar
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity

/**
 * Shows the "account number copied" message on the given view, if any.
 */
class CopyAccountNumberAction(private val rootView: View?, private val activity: MyCardActivity) : () -> Unit {
    override fun invoke() {
        // A null root view skips the snackbar without error; strings are read when invoked.
        rootView?.let {
            it.showSuccessSnackbar(
                activity.getString(R.string.successfully_copied),
                activity.getString(R.string.acc_number_copied),
            )
        }
    }
}
