/*
 * Function object that forwards a back action to the home address activity's onBackPressCallback.
 */
package app.changedata.homeaddress

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity

class HomeAddressBackAction(
    private val activity: HomeAddressActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressCallback()
    }
}
