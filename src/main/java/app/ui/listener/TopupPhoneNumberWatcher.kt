/*
 * Re-checks the top-up phone number after each edit. The next button state is refreshed first,
 * then fewer than 8 characters shows the short-number error instead of the hint. Otherwise the
 * hint returns. The length counts every character in the field, not just digits.
 */
package app.ui.listener

import android.text.Editable
import android.view.View
import app.feature.listener.TextWatcherAdapter
import com.elvera.mbanking.databinding.TopupFormBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.TopupFormActivity

internal class TopupPhoneNumberWatcher(
    private val activity: TopupFormActivity,
    private val binding: TopupFormBinding
) : TextWatcherAdapter() {
    override fun afterTextChanged(text: Editable) {
        activity.updateNextButtonState()
        if (binding.etNumberPhone.text.length < 8) {
            binding.tvPhoneError.text = activity.getString(R.string.nomor_handphone_kurang_dari_8_angka)
            binding.tvPhoneError.visibility = View.VISIBLE
            binding.layoutPhoneHint.visibility = View.GONE
        } else {
            binding.tvPhoneError.visibility = View.GONE
            binding.layoutPhoneHint.visibility = View.VISIBLE
        }
    }
}
