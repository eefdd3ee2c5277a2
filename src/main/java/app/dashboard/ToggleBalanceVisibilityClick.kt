/*
 * Click handler for the balance card's eye icon that switches the card between masked text and the
 * formatted balance stored in the CalroRen preferences. The fragment's isBalanceHidden flag
 * chooses the branch and is flipped after each switch. Until the balance has been revealed once, a
 * click only records the "Is Seen" and "Is Not First Install App" preferences and sets the
 * fragment's error flag, leaving the card unchanged.
 */
package app.dashboard

import android.view.View
import com.elvera.mbanking.databinding.BalanceCardBinding
import app.util3.AppHelper
import com.elvera.mbanking.R

class ToggleBalanceVisibilityClick(
    private val fragment: RekeningFragment,
    private val binding: BalanceCardBinding
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The balance is read on every click, even when the click ends up showing the masked text.
        val balance = fragment.getCalroRenPref().getInt("Balance")
        // When the flag is true, the click masks the card with the bullets string and the open-eye
        // icon, and the flag becomes false.
        if (fragment.isBalanceHidden) {
            binding.eyeIcon.setImageResource(
                R.drawable.ic_new_eye_open_black
            )
            binding.balanceText.setText(
                fragment.getString(R.string.bullet_bullet_with_rp)
            )
            fragment.isBalanceHidden = !fragment.isBalanceHidden
        } else {
            // Example: with the flag false, "Is Seen" true and a stored Balance of 150000, the
            // string "150000" goes through formatRupiahPrefixed and the flag becomes true.
            if (fragment.getCalroRenPref().getBoolean("Is Seen")) {
                binding.eyeIcon.setImageResource(
                    R.drawable.ic_new_eye_close_black
                )
                binding.balanceText.text =
                    AppHelper.formatRupiahPrefixed(
                        balance.toString()
                    )
                fragment.isBalanceHidden = !fragment.isBalanceHidden
            } else {
                // Neither the flag nor the text changes in this branch. Because "Is Seen" is now
                // true, the next click shows the balance.
                fragment.getCalroRenPref().putBoolean("Is Seen", true)
                fragment.getCalroRenPref().putBoolean("Is Not First Install App", true)
                fragment.hideCalroRenLoading()
                fragment.shouldShowError = true
            }
        }
    }
}
