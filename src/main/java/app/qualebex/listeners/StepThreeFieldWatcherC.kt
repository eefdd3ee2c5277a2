package app.qualebex.listeners

import app.ui.binding.LinearEditToolbarBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepThreeCCFragment

class StepThreeFieldWatcherC(
    private val fragment: StepThreeCCFragment,
    private val binding: LinearEditToolbarBinding
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Runs on every change, so the button tracks each edit, including deletions to empty.
        fragment.statusValid = value.isNotEmpty()
        binding.button.isEnabled = fragment.isFormValid()
    }
}
