package app.qualebex.listeners

import app.ui.binding.EditToolbarBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepFiveCCFragment

class StepFiveFieldListener(private val fragment: StepFiveCCFragment, private val binding : EditToolbarBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.nameEdited = s.isNotEmpty()
        // Next depends only on this field, with no whole-form check.
        binding.btnNext.isEnabled = fragment.nameEdited
    }
}
