/*
 * Reacts to every edit of the referral code. An empty field disables tvUseRefCode and styles it
 * grey, and any text enables it and styles it orange.
 */
package app.address.form

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.format.disable
import app.format.enable
import com.elvera.mbanking.R

class ReferralCodeTextWatcher(private val fragment: ContactInfoFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val textView = fragment.binding.tvUseRefCode
        // A null Editable becomes the text "null" here, so it counts as non-empty.
        val isEmpty = editable.toString().isEmpty()

        if (isEmpty) {
            textView.disable()
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorHint))
            textView.background = ResourcesCompat.getDrawable(textView.resources, R.drawable.bg_rectangle_gray_rounded_ref_code, null)
        } else {
            textView.enable()
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBrownishOrange2))
            textView.background = ResourcesCompat.getDrawable(textView.resources, R.drawable.bg_rectangle_orange_rounded, null)
        }

        // Passes whether any text is present, then clears the referral and email errors so that an
        // old message does not remain after the edit.
        ContactInfoFragment.setImageVisible(fragment, !isEmpty)
        fragment.showReferralError(false)
        fragment.showEmailError(false, "")
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
