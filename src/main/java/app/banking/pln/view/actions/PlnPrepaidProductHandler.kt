/*
 * Handles a tap on a prepaid product. It copies the product into the activity's shared bill data.
 * When the customer number is valid and a source account is chosen, it builds a JSON request and
 * hands it to the presenter's savePln.
 */
package app.banking.pln.view.actions

import android.view.View
import app.biller.model.BillerProductItem
import app.ui.adapter.BillerProductAdapter
import app.util3.AppHelper
import com.elvera.mbanking.view.pln.PLNPrepaidActivity
import org.json.JSONException
import org.json.JSONObject

class PlnPrepaidProductHandler(
    private val activity: PLNPrepaidActivity
) : BillerProductAdapter.BillerProductListener {

    override fun onBillerSelected(model: BillerProductItem) {
        // The bill data is filled before any check, so it holds the tapped product even when no
        // request is sent.
        activity.billData.productId = model.id
        activity.billData.amount =
            AppHelper.filterInput(model.price, "integer")
        activity.billData.billerType = model.title
        activity.billData.fee = model.fee
        activity.billData.phoneNumber =
            activity.binding.etNoPelanggan.text.toString().replace(" ", "")
        activity.billData.flagTelco = "pln-prepaid"

        // If the number is invalid but an account is selected, neither branch runs, and the tap
        // only updates the bill data.
        if (activity.isNumberValid && activity.accountSelected) {
            activity.preferenceHelper.showLoading(activity)

            val json = JSONObject()

            try {
                json.put(
                    "customerid",
                    AppHelper.filterInput(
                        activity.binding.etNoPelanggan.text.toString(),
                        "integer"
                    )
                )
                json.put(
                    "productid",
                    AppHelper.filterInput(model.id, "integer")
                )
                json.put(
                    "sourceaccno",
                    AppHelper.filterInput(
                        activity.binding.sourceRekTextView.text.toString(),
                        "integer"
                    )
                )
                json.put(
                    "amount",
                    AppHelper.filterInput(model.price, "integer")
                )
            } catch (e: JSONException) {
                // A JSONException is only recorded, and savePln still runs with whatever fields
                // were put before the failure.
                AppHelper.recordException(e)
            }

            activity.presenter.savePln(AppHelper.globalReq(json))
        } else if (!activity.accountSelected) {
            activity.binding.relaErrorSource.visibility = View.VISIBLE
        }
    }

}
