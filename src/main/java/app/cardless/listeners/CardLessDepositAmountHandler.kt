/*
 * Takes a chosen deposit amount string, parses it to a long, shows it as currency in a locked
 * amount field, then refreshes the confirm button.
 */
package app.cardless.listeners

import app.format.formatCurrency
import app.util2.parseAmountToLong
import com.elvera.mbanking.view.cardlessbiller.CardLessDepositActivity

class CardLessDepositAmountHandler(private val activity: CardLessDepositActivity) :
    Function1<String, Unit> {

    override fun invoke(value: String) {

        this.activity.binding.amountInput.setInactive(true)
        this.activity.binding.amountInput.setText(parseAmountToLong(value).formatCurrency())

        this.activity.updateConfirmButton()

    }

}
