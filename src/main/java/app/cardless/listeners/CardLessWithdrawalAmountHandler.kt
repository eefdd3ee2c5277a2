/*
 * Takes a chosen withdrawal amount string, parses it to a long, shows it as currency in the locked
 * first edit field, then refreshes the continue button through the activity's static helper.
 */
package app.cardless.listeners

import app.format.formatCurrency
import com.elvera.mbanking.databinding.ActivityCardLessWithdrawalBinding as FormBinding3
import app.util2.parseAmountToLong
import com.elvera.mbanking.view.cardlessbiller.CardLessWithdrawalActivity

class CardLessWithdrawalAmountHandler(
    private val binding: FormBinding3,
    private val activity: CardLessWithdrawalActivity
) : Function1<String, Unit> {

    override fun invoke(it: String) {

        this.binding.editOne.setInactive(true)
        this.binding.editOne.setText(parseAmountToLong(it).formatCurrency())

        CardLessWithdrawalActivity.updateContinueButton(this.activity)

    }

}
