/*
 * Handles a product picked from the e-wallet top-up list. It fills the activity's shared
 * sourceAccountModel with the product's id, integer-formatted price, title and fee. It also stores
 * the typed wallet number and the "ewallet" flag. Then it either opens the confirmation screen,
 * passing the model as JSON plus the category and account number, or reveals relativeOne when
 * there is no source account.
 */
package app.ewallet.topup

import android.content.Intent
import android.view.View
import app.biller.model.BillerProductItem
import app.ui.adapter.BillerProductAdapter
import com.elvera.mbanking.databinding.SearchListBinding
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity
import com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity

class EWalletTopUpCallback(
    private val activity: GeneralEWalletTopUpActivity,
    private val binding: SearchListBinding
) : BillerProductAdapter.BillerProductListener {

    override fun onBillerSelected(model: BillerProductItem) {
        activity.apply {
            // The model is changed in place before the checks. It keeps the latest pick even when
            // no screen opens, for example when isButtonEnabled is false.
            sourceAccountModel.apply {
                productId = model.id
                amount = AppHelper.formatAmount(model.price, "integer")
                billerType = model.title
                fee = model.fee
                // The typed search text is stored as the wallet number after formatPhoneNumberZero.
                phoneNumber = AppHelper.formatPhoneNumberZero(activity, binding.searchEdit.text.toString())
                flagTelco = "ewallet"
            }

            if (isButtonEnabled && hasSourceAccount) {
                startActivity(Intent(
                    this,
                    OtherEWalletTopUpConfirmationActivity::class.java
                ).apply {
                    putExtra("dataBundle", Gson().toJson(sourceAccountModel))
                    putExtra("keyCategory", ewalletType)
                    putExtra("acc_prod_name", accountNumber)
                })
            } else if (!hasSourceAccount) {
                binding.relativeOne.visibility = View.VISIBLE
            }
        }
    }
}
