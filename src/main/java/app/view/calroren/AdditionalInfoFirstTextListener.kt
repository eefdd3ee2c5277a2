/*
 * Text-change callback for the first input field. It ignores the new text and re-evaluates the
 * submit button.
 */
package app.view.calroren

import com.elvera.mbanking.view.calroren.MPAdditionalInformationActivity

class AdditionalInfoFirstTextListener(
    private val activity: MPAdditionalInformationActivity
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        MPAdditionalInformationActivity.updateSubmitButton(activity)
    }
}
