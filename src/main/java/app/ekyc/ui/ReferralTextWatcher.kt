/*
 * Text watcher for the referral code field that restyles the use-code button and the close button
 * after every edit, depending on whether the field is empty, and then clears any referral error or
 * message. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package app.ekyc.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.format.disable
import app.format.enable
import app.format.hide
import app.format.show
import com.elvera.mbanking.R

class ReferralTextWatcher(private val fragment: ReferralCodeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.binding!!.apply {
            // The if expression enables or disables the button and sets its text colour, and also
            // yields the background drawable resource to load with no theme.
            val drawable = ResourcesCompat.getDrawable(tvUseRefCode.resources, if (s.toString().length == 0) {
                tvUseRefCode.disable()
                tvUseRefCode.setTextColor(ContextCompat.getColor(tvUseRefCode.context, R.color.colorHint))
                R.drawable.bg_rectangle_gray_rounded_ref_code
            } else {
                tvUseRefCode.enable()
                tvUseRefCode.setTextColor(ContextCompat.getColor(tvUseRefCode.context, R.color.colorBrownishOrange2))
                R.drawable.bg_rectangle_orange_rounded
            }, null)
                tvUseRefCode.background = drawable

            if (s.toString().length == 0) {
                referralCloseButton.hide()
            } else {
                referralCloseButton.show()
            }
        }

        // This runs for empty and non-empty text alike, so any edit hides an earlier referral
        // error and message.
        fragment.showReferralError(false)
        fragment.showReferralMessage(false, "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
