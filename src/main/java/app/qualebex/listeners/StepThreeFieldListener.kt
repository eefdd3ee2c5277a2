package app.qualebex.listeners

import app.ui.binding.LinearEditToolbarBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepThreeCCFragment

class StepThreeFieldListener(private val fragment: StepThreeCCFragment, private val binding: LinearEditToolbarBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        // Any non-empty name is valid, and Next follows the whole-form check.
        fragment.nameValid = s.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
