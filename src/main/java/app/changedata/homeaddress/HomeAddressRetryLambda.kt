/*
 * String callback that ignores its reason and just makes the activity refresh its submit button.
 */
package app.changedata.homeaddress

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity

class HomeAddressRetryLambda(
    private val activity: HomeAddressActivity
) : (String) -> Unit {
    override fun invoke(retryReason: String) {
        activity.updateSubmitButton()
    }
}
