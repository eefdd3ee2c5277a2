package app.qualebex.listeners

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment

/**
 * Navigates to the given destination when the system back button is pressed.
 */
class StepSevenBackCallback(private val fragment: StepSevenCCFragment, private val backTarget: NavDirections) :
    OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so back presses go to backTarget instead of the default
     * behaviour.
     */
    override fun handleOnBackPressed() {
        fragment.findNavController().navigate(backTarget)
    }
}
