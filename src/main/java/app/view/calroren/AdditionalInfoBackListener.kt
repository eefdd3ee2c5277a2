/*
 * Back-navigation callback that hands control to the additional-information activity's own back
 * handling.
 */
package app.view.calroren

import com.elvera.mbanking.view.calroren.MPAdditionalInformationActivity

class AdditionalInfoBackListener(private val activity: MPAdditionalInformationActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressCallback()
    }
}
