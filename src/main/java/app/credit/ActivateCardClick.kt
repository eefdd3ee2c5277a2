/*
 * Asks the user to confirm activating the selected credit card. It first disables the activation
 * button, then opens a ConfirmationBottomSheet whose title and fill listener depend on the card's
 * relation.
 */
package app.credit

import android.view.View
import com.elvera.mbanking.databinding.FragmentCreditBinding as CardBinding2
import app.ui.sheet.ConfirmationBottomSheet
import com.elvera.mbanking.R

internal class ActivateCardClick(private val fragment: CreditFragment, private val binding: CardBinding2) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.run {
            binding
            // The explicit label picks the binding passed to this class rather than any binding
            // member on the fragment, which the run receiver would otherwise resolve first.
            // Disabling the button before the sheet opens means further taps cannot open a second
            // sheet.
            this@ActivateCardClick.binding.btnAktivasiCc.isEnabled = false

            // Expects selectedCardIndex to point at an existing card. A relation of exactly "P"
            // gets the main-card title and CardActivationRetryCallback. Any other value gets the
            // supplement title and CardActivationCallback.
            if (creditCards[selectedCardIndex].relation.equals("P")) {
                (ConfirmationBottomSheet(
                        R.drawable.ic_replace_card_cc,
                        getString(R.string.title_activate_main_card_cc),
                        getString(R.string.do_you_want_activate_cc),
                        getString(R.string.batal),
                        getString(R.string.label_activation)
                )).show(parentFragmentManager).
                        setFillListener(CardActivationRetryCallback(fragment))
            } else {
                (ConfirmationBottomSheet(
                        R.drawable.ic_replace_card_cc,
                        getString(R.string.title_activate_supplement_card_cc),
                        getString(R.string.do_you_want_activate_cc),
                        getString(R.string.batal),
                        getString(R.string.label_activation)
                )).show(parentFragmentManager).
                        setFillListener(CardActivationCallback(fragment))
            }
        }
    }
}
