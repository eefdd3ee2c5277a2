/*
 * Task that builds the card upgrade request from the upgrade screen's state and hands it to the
 * activity's presenter.
 */
package app.upgradecard.ui

import com.elvera.mbanking.databinding.DetailFormBinding
import com.elvera.mbanking.view.upgradeCard.UpgradeCardV2Activity

class UpgradeCardSubmitTask(
    private val activity: UpgradeCardV2Activity
) : () -> Unit {
    override fun invoke() {
        // The old type id is the code returned by detectCardType for the selected card number.
        val oldCardType = activity.detectCardType(activity.selectedCardNumber).code
        val newCardType = activity.let {
            // The new type is matched against the text in the form's first field. The names of
            // Platinum and Motion give their own codes, and any other text falls back to
            // Titanium's code.
            when ((it.getBinding() as DetailFormBinding).firstText.text.toString()) {
                UpgradeCardV2Activity.CardType.Platinum.name -> UpgradeCardV2Activity.CardType.Platinum.code
                UpgradeCardV2Activity.CardType.Motion.name -> UpgradeCardV2Activity.CardType.Motion.code
                else -> UpgradeCardV2Activity.CardType.Titanium.code
            }
        }
        // The request map has three string entries: cardNumber, oldCardTypeId and newCardTypeId.
        activity.presenter.submitRequest(HashMap<String, String>().apply {
            this["cardNumber"] = activity.selectedCardNumber
            this["oldCardTypeId"] = oldCardType
            this["newCardTypeId"] = newCardType
        })
    }

}
