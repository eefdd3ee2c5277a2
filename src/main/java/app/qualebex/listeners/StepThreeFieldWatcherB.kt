package app.qualebex.listeners

import app.ui.binding.LinearEditToolbarBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepThreeCCFragment

class StepThreeFieldWatcherB(
    private val fragment: StepThreeCCFragment,
    private val binding: LinearEditToolbarBinding
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Only emptiness is checked here; the button follows the whole form, not this field alone.
        fragment.phoneValid = value.isNotEmpty()
        binding.button.isEnabled = fragment.isFormValid()
    }
}
