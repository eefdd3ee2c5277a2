package app.qualebex.listeners

import android.view.View
import qualeBex.sheet.BottomSheetQualeBex
import com.elvera.mbanking.R
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment

/**
 * Step 7 Listeners
 */
class StepSevenConfirmDialogListener(private val fragment: StepSevenCCFragment) : (View) -> Unit {
    /**
     * Each click builds and shows a new confirmation sheet.
     */
    override fun invoke(view: View) {
        // Ask the user to confirm the data and documents before continuing
        val dialog = BottomSheetQualeBex.newInstance(
            BottomSheetQualeBex.BottomSheetCcAction.BUTTON_NEXT,
            R.drawable.ic_document,
            fragment.resources.getString(R.string.are_you_continue),
            fragment.resources.getString(R.string.make_sure_data_and_document),
            fragment.resources.getString(R.string.check_again),
            fragment.resources.getString(R.string.yes_continue)
        )
        // The listener goes on the sheet returned by showSheet; the cast throws if that is not a
        // BottomSheetQualeBex.
        val sheet = dialog.show(fragment.childFragmentManager) as BottomSheetQualeBex
        sheet.listener = StepSevenConfirmationSheetListener(fragment)
    }

}
