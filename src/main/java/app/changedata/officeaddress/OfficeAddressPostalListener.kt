/*
 * A string callback that ignores the received postal value and only asks the activity to recompute
 * its submit button state.
 */
package app.changedata.officeaddress

import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity

class OfficeAddressPostalListener(
    private val activity: OfficeAddressActivity
) : (String) -> Unit {

    override fun invoke(selectedItem: String) {
        activity.updateSubmitButtonState()
    }
}
