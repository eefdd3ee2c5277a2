/*
 * When invoked, it marks the initial nominal field inactive and only then asks the form activity
 * to recompute its button state, so the recomputation sees the field already locked.
 */
package app.etb.account

import com.elvera.mbanking.view.etb.ETBFormActivity
import com.elvera.mbanking.databinding.ActivityApplyEtbFormBinding

internal class FormLockAction(
    private val binding: ActivityApplyEtbFormBinding,
    private val activity: ETBFormActivity
) : () -> Unit {
    override fun invoke() {
        binding.edtInitialNominal.setInactive(true)
        activity.updateButtonState()
    }
}
