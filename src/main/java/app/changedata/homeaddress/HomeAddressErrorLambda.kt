/*
 * String callback that ignores its message and only refreshes the activity's submit button state.
 */
package app.changedata.homeaddress

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity

class HomeAddressErrorLambda(
    private val activity: HomeAddressActivity
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        activity.updateSubmitButton()
    }
}
