/*
 * A string-selection callback that ignores the chosen city and only asks the activity to recompute
 * its submit button state.
 */
package app.changedata.officeaddress

import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity

class OfficeAddressCityListener(
    private val activity: OfficeAddressActivity
) : (String) -> Unit {

    override fun invoke(selectedItem: String) {
        activity.updateSubmitButtonState()
    }
}
