/*
 * Sets nameEdited from whether the step-five name text is non-empty, and enables the Next button
 * only while it is.
 */
package app.qualebex.listeners

import com.elvera.mbanking.databinding.FragmentStepFiveCcBinding
import com.elvera.mbanking.view.qualeBex.fragment.StepFiveCCFragment

class StepFiveFieldListener(private val fragment: StepFiveCCFragment, private val binding : FragmentStepFiveCcBinding) : (String) -> Unit {
    override fun invoke(s: String) {
        fragment.nameEdited = s.isNotEmpty()
        binding.btnNext.isEnabled = fragment.nameEdited
    }
}
