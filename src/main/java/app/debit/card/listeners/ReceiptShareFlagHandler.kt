package app.debit.card.listeners

import app.format.runWithViewsHidden
import com.elvera.mbanking.databinding.DebitRequestReceiptBinding
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitRequestReceiptActivity

/**
 * Runs the share flow for the given flag on `linearContent` with the share and
 * navigation views, then restores the button visibility.
 */
class ReceiptShareFlagHandler(
    private val binding: DebitRequestReceiptBinding,
    private val activity: DebitRequestReceiptActivity,
) : (String) -> Unit {
    override fun invoke(flag: String) {
        // Hides the share, OK and back views during the share, then lets the callback recompute
        // OK/back visibility from fromHistory.
        binding.linearContent.runWithViewsHidden(
            activity.tools, flag, arrayOf<android.view.View>(binding.imgShare, binding.btnOk, binding.imgBack),
            onSuccess = ReceiptButtonVisibilityHandler(activity),
        )
    }
}
