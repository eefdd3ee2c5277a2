/*
 * Starts two coroutines in the given scope that drive the bill form screen. The first asks for the
 * pdam postpaid product list for the provider slug. On success it builds the area search sheet
 * from the items and sets its texts, and on an unauthorized error it logs the user out. The second
 * collects the view model's inquiry state. On a successful inquiry it builds a BillModel and a
 * confirmation UI model and opens the confirmation screen with both. Both collectors share the
 * activity's loading dialog: they show it on loading and dismiss it on every other handled state.
 */
package app.pdam.form.callbacks

import android.content.Intent
import app.ui.binding.PinFormBinding2
import app.util2.isUnauthorized
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.getSavedLanguage
import app.util2.parseAmountToLong
import app.payment.model.BillInquiryModel
import app.payment.model.BillProductItem
import app.payment.model.detail.DetailPaymentItem
import app.payment.model.detail.GeneralUIConfirmationModel
import app.bill.model.BillModel
import app.format.CurrencyFormatter
import app.ui.extensions.UiState
import app.debit.detail.holder.BankSearchSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamConfirmationActivity
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import payment.request.BillProductListRequest

class HitApiCoroutine(
    private val activity: PdamFormActivity,
    private val providerSlug: String
) {
    /**
     * The two launches run side by side and neither waits for the other; each collect suspends
     * until its flow completes or the scope is cancelled.
     */
    fun invoke(scope: CoroutineScope) {
        // --- Product List Flow ---
        scope.launch {
            activity.viewModel.getBillProductList(BillProductListRequest("pdam", "postpaid"), providerSlug)
                .collect {
                    if(it is UiState.Loading){
                        // The check matters more here because two collectors can both emit
                        // Loading; without it their loading dialogs could stack.
                        if(!activity.tools.isDialogShowing()){
                            activity.tools.showLoading(activity)
                        }

                    }
                    if (it is UiState.Success) {
                        val data = it.data as List<BillProductItem>
                        activity.tools.dismissDialog()
                        // The sheet is stored on the activity, so each success replaces the
                        // previous sheet; AreaSuggestionHelper gets the same product list together
                        // with the form binding.
                        activity.sourceDialog =
                            BankSearchSheet(
                                data,
                                AreaSuggestionHelper(
                                    activity.binding as PinFormBinding2,
                                    activity,
                                    data
                                )
                            )
                        // The safe calls act on the sheet assigned just above, so the titles,
                        // initial query and not-found header all belong to that new sheet.
                        activity.sourceDialog?.titleText = activity.getString(R.string.area)
                        activity.sourceDialog?.subtitleText =
                            activity.getString(R.string.please_select_your_area)
                        activity.sourceDialog?.initialQuery =
                            activity.getString(R.string.search_area)
                        activity.sourceDialog?.setHeader(
                            title = activity.getString(R.string.search_not_found),
                            subtitle =
                                activity.getString(R.string.the_area_you_re_looking_for_is_not_found)
                        )
                    }
                    // A failed product list request only closes the loading dialog and shows no
                    // message.
                    if (it is UiState.Failed) {
                        activity.tools.dismissDialog()
                    }
                    if (it is UiState.Error) {
                        val throwable = it.throwable
                        activity.tools.dismissDialog()
                        // Only unauthorized errors are acted on: the session is marked logged out,
                        // login opens, and finishAffinity closes this activity and those below it
                        // with the same affinity. Any other error is dismissed silently.
                        if(throwable.isUnauthorized()){
                            activity.sessionManager.isLoggedIn = false
                            val intent = Intent(activity,LoginActivity::class.java)
                            activity.startActivity(intent)
                            activity.finishAffinity()
                        }
                    }
                }
        }

        // --- Inquiry Flow ---
        scope.launch {
            // Nothing here starts the inquiry; this collector only reacts to the states the view
            // model publishes.
            activity.viewModel.inquiryState.collect {
                if(it is UiState.Loading){
                    if(!activity.tools.isDialogShowing()){
                        activity.tools.showLoading(activity)
                    }

                }
                if (it is UiState.Success) {
                    val data = it.data as BillInquiryModel
                    activity.tools.dismissDialog()
                    // success is compared with true, so a null value is handled like false and the
                    // server message is shown instead.
                    if (data.success == true) {
                        // The source account fields come from the activity's form state; when
                        // formState is null they stay null in the model.
                        val model = BillModel(
                            sourceAccountName = activity.formState?.accName,
                            sourceAccountNumber = activity.formState?.accNo,
                            sourceAccProdName = activity.formState?.accProdName,
                            customerId = data.customerId,
                            customerName = data.customerName,
                            amount = data.amount,
                            fee = data.fee,
                            totalAmount = data.totalAmount,
                            productId = data.productId,
                            transactionId = data.transactionId,
                            refNo = data.refNo,
                            categoryType = "PDAM",
                            detailProductsBlth = data.detailProductsBlth,
                            additionalInfoBillNameEn = data.additionalInfoBillNameEn,
                            additionalInfoBillNameId = data.additionalInfoBillNameId,
                            additionalInfoPeriodeNameEn = data.additionalInfoPeriodeNameEn,
                            additionalInfoPeriodeNameId = data.additionalInfoPeriodeNameId,
                            additionalInfoPdamOperator = data.additionalInfoPdamOperator
                        )

                        // Splitting on the pipe gives two parts for text like "a|b": index 0
                        // becomes data3 and index 1 becomes title3. Text without a pipe gives a
                        // single element, and title3 is then left null.
                        val dataTagih: List<String>? = data.additionalInfoPdamOperator?.split("|")

                        // The detail list gets three rows in order: bill period, bill amount and
                        // administration fee.
                        val dataPayment: MutableList<DetailPaymentItem> = mutableListOf()

                        val itemDetailBill = DetailPaymentItem()

                        // The language picks which fields fill the pair: the bill name and the
                        // period name, in English with "en" and in Indonesian otherwise.
                        val billPeriod = if (getSavedLanguage(activity) == "en") {
                            "${data.additionalInfoBillNameEn}" to "${data.additionalInfoPeriodeNameEn}"
                        } else {
                            "${data.additionalInfoBillNameId}" to "${data.additionalInfoPeriodeNameId}"
                        }

                        itemDetailBill.apply {
                            title = activity.getString(R.string.bill_period)
                            // The row reads period, then name in brackets: period P1 and bill name
                            // B give "P1 (B)". Because the pair was built with string templates, a
                            // null field shows as the text null.
                            this.data =
                                "${billPeriod.second} (${billPeriod.first})"
                        }

                        dataPayment.add(itemDetailBill)

                        val itemTotalBill = DetailPaymentItem()
                        itemTotalBill.apply {
                            title = activity.getString(R.string.jumlah_tagihan)
                            // A null amount leaves the row's data null; otherwise the text is
                            // parsed to a Long and formatted as currency.
                            this.data = data.amount?.let {
                                CurrencyFormatter.formatCurrency(it.parseAmountToLong())
                            }
                        }
                        dataPayment.add(itemTotalBill)

                        val itemAdminFee = DetailPaymentItem()
                        itemAdminFee.apply {
                            title = activity.getString(R.string.administration_fee)
                            // The fee row follows the same rule as the amount row.
                            this.data = data.fee?.let {
                                CurrencyFormatter.formatCurrency(it.parseAmountToLong())
                            }
                        }
                        dataPayment.add(itemAdminFee)

                        // The second source line is the raw text of the form's first input, not
                        // the account number stored in the BillModel. The operator parts land
                        // crosswise: beneLine4 takes the text before the first pipe and beneLine3
                        // the text after it. For "a|b|c", beneLine4 is a and beneLine3 is b.
                        val details = GeneralUIConfirmationModel(
                            sourceLine1 = activity.formState?.accName,
                            sourceLine2 = (activity.binding as PinFormBinding2).input1.text,
                            sourceLine3 = activity.formState?.accProdName,
                            beneAccTitle = activity.getString(R.string.customer_information),
                            beneAccountIcon = R.drawable.ic_pdam_blue,
                            beneLine1 = data.customerId,
                            beneLine2 = data.customerName,
                            beneLine3 = dataTagih?.getOrNull(1),
                            beneLine4 = dataTagih?.get(0),
                            titleDetail = activity.getString(R.string.detail_payment),
                            listDetailPayment = dataPayment,
                            titleTotalAmount = activity.getString(R.string.total_payment),
                            totalAmount = data.totalAmount?.let {
                                CurrencyFormatter.formatBlank(it.parseAmountToLong())
                            }
                        )

                        val intent = Intent(activity, PdamConfirmationActivity::class.java)
                        // The bill model and the UI model go under separate keys, so the
                        // confirmation screen gets the payment data and its display text
                        // separately.
                        intent.putExtra("BILL_MODEL", model)
                        intent.putExtra("UI_MODEL", details)
                        activity.startActivity(intent)
                    } else {
                        // In this case the loading dialog is already dismissed, and only the
                        // server message is shown, with no request type; a null message appears as
                        // the text null.
                        activity.showMessageDialog(
                            activity.tools,
                            message = "${data.message}"
                        )
                    }
                }
                if (it is UiState.Failed) {
                    val message = it.failedMessage
                    val failedCode = it.failedCode
                    val type = it.requestType

                    activity.tools.dismissDialog()
                    // Failure code 14 only changes the dialog image to a document icon; the
                    // message and request type are passed the same way in both branches.
                    when (failedCode) {
                        "14" -> activity.showMessageDialog(
                            activity.tools,
                            message = message,
                            requestType = type,
                            errorImage = R.drawable.ic_document,
                        )
                        else -> activity.showMessageDialog(
                            activity.tools,
                            message = message,
                            requestType = type,
                        )
                    }
                }
                if (it is UiState.Error) {
                    val throwable = it.throwable
                    activity.tools.dismissDialog()
                    // Unlike the product-list collector, every error here shows an error dialog,
                    // unauthorized ones included, and nothing logs the user out.
                    activity.showErrorDialog(
                        activity.tools,
                        error = throwable
                    )
                }
            }
        }
    }
}
