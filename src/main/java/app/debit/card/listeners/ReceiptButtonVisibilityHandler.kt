/*
 * Resets the receipt buttons after a share, based on whether the receipt was opened from history.
 * The view list it receives is ignored.
 */
package app.debit.card.listeners

import android.view.View
import app.format.setVisible
import com.elvera.mbanking.databinding.DebitRequestReceiptBinding
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitRequestReceiptActivity

/**
 * `DebitRequestReceiptBinding::btnOk.setVisible(!fromHistory)` and
 * `imgBack.setVisible(fromHistory)`.
 */
class ReceiptButtonVisibilityHandler(
    private val activity: DebitRequestReceiptActivity,
) : (List<View>) -> Unit {
    override fun invoke(it: List<View>) {
        // The cast throws if the activity's binding is not a DebitRequestReceiptBinding.
        val binding = activity.binding as DebitRequestReceiptBinding
        // btnOk and imgBack always get opposite visibility: opened from history shows back,
        // otherwise OK.
        binding.btnOk.setVisible(!activity.fromHistory)
        binding.imgBack.setVisible(activity.fromHistory)
    }
}
