package app.qualebex.listeners

import com.elvera.mbanking.databinding.StepTwoBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment

class StepTwoFieldWatcherA(
    private val fragment: StepTwoCCFragment,
    private val binding: StepTwoBinding
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Any non-empty text, even spaces, marks the ID valid before the button is rechecked.
        fragment.employeeIdValid = value.isNotEmpty()
        binding.btnNext.isEnabled = fragment.isFormValid()
    }
}
