/*
 * Builds a flat JSON body from a chosen installment plan and one card transaction. It sends the
 * body through CardService's submitRawRequest, and the results arrive on mainSchedulers at
 * consumer objects that hold this presenter. Plan fields come from data and transaction fields
 * from kreditMiniStatementModel. gcn and cardNumber are written as given, and only the transaction
 * date is transformed on the way.
 */
package app.installment2

import app.installment.InstallmentEligiblePlanModel
import app.installment.ui.InstallmentRetryView
import app.model.CardTransaction
import app.net.card.CardService
import app.util3.AppHelper
import app.util3.DateFormats
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import org.json.JSONObject

class MiniStatementPresenter(
        @JvmField val view: InstallmentRetryView,
        private val repository: CardService,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : MiniStatementContract {

    /*
        builds the installment request for the selected transaction as JSON and submits it
     */
    override fun sendMiniStatement(
            gcn: String,
            cardNumber: String?,
            data: InstallmentEligiblePlanModel,
            kreditMiniStatementModel: CardTransaction)
    {
        val jsonObject = JSONObject()

        try {
            jsonObject.put("c318", gcn)
            jsonObject.put("authorization_number", kreditMiniStatementModel.authorizationNumber)
            jsonObject.put("billing_amount", kreditMiniStatementModel.billingAmount)
            jsonObject.put("billing_amount_monthly", data.billingAmountMonthly)
            // cardNumber may be null. In that case org.json's put removes the key, so the body has
            // no card_number entry at all.
            jsonObject.put("card_number", cardNumber)
            jsonObject.put("installment_plan", data.plan)
            jsonObject.put("mcc", kreditMiniStatementModel.mcc)
            jsonObject.put("acquirer_reference_number", kreditMiniStatementModel.acquirerReferenceNumber)
            jsonObject.put("month", data.month)
            jsonObject.put("product", data.product)
            jsonObject.put("program", data.program)
            jsonObject.put("rate", data.rate)
            jsonObject.put("scheme", data.scheme)
            jsonObject.put("transaction_code", kreditMiniStatementModel.transactionCode)
            jsonObject.put("transaction_currency", kreditMiniStatementModel.transactionCurrency)
            // AppHelper.reformatDate converts the date from DateFormats.SHORT_DAY_MONTH_FORMAT to
            // DateFormats.ISO_DATE_FORMAT, so the body carries the ISO form and not the form held
            // in the model.
            jsonObject.put("transaction_date", AppHelper.reformatDate(
                    kreditMiniStatementModel.transactionDate, DateFormats.SHORT_DAY_MONTH_FORMAT, DateFormats.ISO_DATE_FORMAT))
            jsonObject.put("transaction_description", kreditMiniStatementModel.description)

        } catch (e: JSONException) {
            // The exception is only recorded. The submission below runs after the try block on
            // every path, carrying whatever keys were added before the failure.
            AppHelper.recordException(e)
        }

        // The JSONObject itself is handed to the repository, and the subscription joins the shared
        // CompositeDisposable.
        disposable.add(repository.submitRawRequest(jsonObject)
            .observeOn(mainSchedulers)
            .subscribe(InstallmentPostedRequestConsumer(this), InstallmentPostedRequestErrorHandler(this))
        )
    }
}
