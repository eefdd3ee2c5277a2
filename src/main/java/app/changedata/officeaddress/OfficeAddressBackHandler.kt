/*
 * A no-argument function object that forwards each call to the office address activity's
 * back-press callback.
 */
package app.changedata.officeaddress

import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity

class OfficeAddressBackHandler(
    private val activity: OfficeAddressActivity
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressCallback()
    }
}
