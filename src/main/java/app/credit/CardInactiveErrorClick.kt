/*
 * On any click, shows the error_card_not_activated message with the card icon through
 * showMessageDefaults, using the fragment's util and RequestStatus.NO_TYPE.
 */
package app.credit

import android.view.View
import app.feature.listener.RequestStatus
import app.util2.showMessageDefaults
import com.elvera.mbanking.R

class CardInactiveErrorClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val appHelper = fragment.util
        val message = fragment.getString(R.string.error_card_not_activated)
        fragment.showMessageDefaults(appHelper, message, RequestStatus.NO_TYPE, R.drawable.ic_replace_card_cc)
    }
}
