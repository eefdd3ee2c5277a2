/*
 * Click handler that opens the card input sheet while the fragment holds fewer card numbers than
 * maxNotas. Otherwise it shows the limit message with the TASPEN_MAX_LIMIT request type.
 */
package app.ekyc.taspen.otp

import android.view.View
import app.feature.listener.RequestStatus
import app.util2.showMessageDefaults
import com.elvera.mbanking.R

class MaxNotasClickListener(private val fragment: AddTaspenCardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val totalNotasCount = fragment.cardNumbers.size

        // The check is strict, so when the count equals maxNotas (for example 5 of 5) the limit
        // message appears instead.
        if (totalNotasCount < fragment.maxNotas) {
            fragment.showCardInputSheet(false, "", 0)
        } else {
            fragment.showMessageDefaults(
                fragment.utils,
                message = fragment.getString(R.string.error_message_notas_max_limit),
                errorImage = R.drawable.ic_tidak_dapat_ditambah,
                requestType = RequestStatus.TASPEN_MAX_LIMIT
            )
        }
    }
}
