/*
 * Applies a chosen nominal value: it marks the initial nominal field inactive and writes the value
 * into it. Only after that does it have the activity refresh its button state, so the refresh sees
 * the new text.
 */
package app.etb.account

import com.elvera.mbanking.view.etb.ETBFormActivity
import com.elvera.mbanking.databinding.ActivityApplyEtbFormBinding

internal class PurposeNominalHandler(
    private val binding: ActivityApplyEtbFormBinding,
    private val activity: ETBFormActivity
) : (String) -> Unit {
    override fun invoke(value: String) {
        binding.edtInitialNominal.setInactive(true)
        binding.edtInitialNominal.setText(value)
        activity.updateButtonState()
    }
}
