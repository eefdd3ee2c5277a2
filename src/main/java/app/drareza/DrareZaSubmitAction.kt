/*
 * Copies the final card, amount, interest rate and limit values into the activity's formData map.
 * It then submits the whole map through the activity's presenter.
 */
package app.drareza

import com.elvera.mbanking.view.drareZa.DrareZaV2Activity
import app.util3.AppHelper
class DrareZaSubmitAction(private val activity: DrareZaV2Activity) : () -> Unit {
    override fun invoke() {
            // Update form data with final values
            activity.formData["cardNumber"] = activity.selectedCardNumber
            activity.formData["amount"] = AppHelper.sanitizeData(
                activity.binding.amountEditText.text.toString(),
                "string"
            )

            // Find interest rate from lookup list
            val interestRateLookup = activity.lookupList.find {
                // Only the first lookup entry with this code is used. If there is none, or its
                // code is null, interestRate keeps its previous value.
                it.lookupCode == "CCPT_5"
            }
            interestRateLookup?.code?.let { activity.formData["interestRate"] = it }
            
            // Add current limits
            activity.formData["creditLimit"] = activity.creditLimit.toString()
            activity.formData["cashAdvanceLimit"] = activity.cashAdvanceLimit.toString()
            activity.formData["availableCreditLimit"] = activity.availableCashLimit.toString()

        // formData still holds any other keys it had before this action ran.
        activity.getPresenter().submitRequest(activity.formData)
    }
}
