package app.qualebex.listeners

import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment
import qualeBex.sheet.BottomSheetQualeBex

/**
 * Confirming the data and documents of step seven moves on to the passcode step.
 */
class StepSevenConfirmationSheetListener(private val fragment: StepSevenCCFragment) :
    BottomSheetQualeBex.BottomSheetQualeBexListener {
    override fun onConfirm() {
        fragment.showContent()
    }
}
