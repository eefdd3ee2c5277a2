/*
 * String callback that drops the success message and only refreshes the activity's submit button.
 */
package app.changedata.homeaddress

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity

class HomeAddressSuccessLambda(
    private val activity: HomeAddressActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.updateSubmitButton()
    }
}
