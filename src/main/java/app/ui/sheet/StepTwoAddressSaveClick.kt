/*
 * Save handler for the mailing address sheet: it closes the sheet and, when an address listener is
 * set, stores the owner's address value and selected code in the step-two data. It then navigates
 * from the step-two fragment to step three. Without a listener, only the dismiss happens.
 */
package app.ui.sheet

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.qualebex.listeners.StepTwoDataCallback
import com.elvera.mbanking.R
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp

class StepTwoAddressSaveClick(private val owner: MailingAddressSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        val listener = owner.addressListener
        if (listener != null) {
            val address = owner.addressValue
            val code = owner.selectedCode
            // The listener is the step-two screen's callback: store the address, then go to step three
            val callback = listener as StepTwoDataCallback
            val data: UserDataSaveTemp = callback.userDataSaveTemp
            val fragment: StepTwoCCFragment = callback.fragment
            // Both values are written before navigating, so they are in place when the navigation
            // action runs.
            data.mailing_address = address
            data.shipping_flag = code
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_nav_step_two_to_nav_step_three, null)
        }
    }
}
