/*
 * Drives the prepaid form by starting two coroutines in a scope the caller passes in. One loads
 * the e-wallet product list for a provider into the product adapter, and the other reacts to bill
 * inquiry results. Both turn UiState values into loading, error-layout and dialog changes on the
 * activity. A successful inquiry is combined with the selected source account into a BillModel and
 * opened on the confirmation screen. An unauthorized error while loading products resets the PIN
 * flag and returns to login.
 */
package app.prepaid.form.listeners

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.domain.usecase.BillProductListFlow
import app.ui.extensions.UiState
import app.util2.asStateFlow
import app.util2.isUnauthorized
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidConfirmationActivity
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidFormActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.bill.model.BillModel
import app.payment.model.BillInquiryModel
import app.payment.model.BillProductItem as Product
import payment.request.BillProductListRequest

class PrepaidFormCollector(
    private val activity: PrepaidFormActivity,
    private val providerSlug: String,
    private val title: String
) : (CoroutineScope) -> Unit {
    /**
     * Both collectors run at the same time in one scope; neither waits for the other, and
     * cancelling the scope stops both.
     */
    override fun invoke(scope: CoroutineScope) {
        scope.launch { BillProductListLoader(activity, providerSlug, title)() }
        scope.launch { FormStateCollector(activity)() }
    }

    private class BillProductListLoader(
        private val activity: PrepaidFormActivity,
        private val providerSlug: String,
        private val title: String
    ) {
        /**
         * Fetches the prepaid e-wallet product list for providerSlug and sends each state it emits
         * to BillProductListObserver.
         */
        suspend operator fun invoke() {
            val request = BillProductListRequest(
                categorySlug = "ewallet",
                categoryType = "prepaid"
            )

            val viewModel = PrepaidFormActivity.getViewModel(activity)

            val stateFlow = viewModel.prepaidWrapper.getBillProductList.execute(request, providerSlug)
                .asStateFlow(viewModel.viewModelScope)

            val observer = BillProductListObserver(activity, title)

            stateFlow.collect(observer)
        }

        /**
         * Title is nullable here although the loader always passes a non-null one; it is only
         * forwarded to showPhoneError.
         */
        private class BillProductListObserver(
            private val activity: PrepaidFormActivity,
            private val title: String?
        ) : FlowCollector<UiState<List<Product>>?> {
            override suspend fun emit(value: UiState<List<Product>>?) {
                if (value is UiState.Loading) {
                    if (!activity.tools.isDialogShowing) {
                        activity.tools.showLoading(activity)
                    }
                    // Hides an error layout left by an earlier failed state while the new load
                    // runs.
                    activity.showErrorLayout = false
                }

                if (value is UiState.Success) {
                    // Only the List type is checked at runtime; element types are not.
                    @Suppress("UNCHECKED_CAST")
                    val data = value.data as List<Product>
                    activity.tools.dismissDialog()
                    activity.showErrorLayout = false

                    activity.productAdapter.submitList(data)
                    // showPhoneError runs on success, on failure and on non-auth errors, not only
                    // on failure.
                    PrepaidFormActivity.showPhoneError(activity, title)
                }

                if (value is UiState.Failed) {
                    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
                    val data = value.failedData as List<Product>?
                    activity.tools.dismissDialog()
                    // A product list failure shows the error layout, not a message dialog as the
                    // inquiry path does.
                    activity.showErrorLayout = true
                    PrepaidFormActivity.showPhoneError(activity, title)
                }

                if (value is UiState.Error) {
                    val throwable = value.throwable
                    activity.tools.dismissDialog()
                    // An unauthorized error is handled as an ended session: the PIN flag is reset,
                    // login starts, and finishAffinity closes this activity and those below it in
                    // the task.
                    if (throwable.isUnauthorized()) {
                        activity.showErrorLayout = true
                        activity.profileService.isPinSet = false
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                        activity.finishAffinity()
                    } else {
                        activity.showErrorLayout = true
                        PrepaidFormActivity.showPhoneError(activity, title)
                    }
                }
            }
        }
    }

    private class FormStateCollector(private val activity: PrepaidFormActivity) {
        suspend operator fun invoke() {
            val viewModel = PrepaidFormActivity.getViewModel(activity)
            // Passes each bill inquiry state from the view model to FormStateHandler.
            viewModel.billInquiryState.collect(FormStateHandler(activity))
        }

        private class FormStateHandler(private val activity: PrepaidFormActivity) :
            FlowCollector<UiState<BillInquiryModel>> {
            override suspend fun emit(value: UiState<BillInquiryModel>) {
                if (value is UiState.Loading) {
                    if (!activity.tools.isDialogShowing) {
                        activity.tools.showLoading(activity)
                    }
                }

                if (value is UiState.Success) {
                    // This cast is checked, so a payload of another type throws ClassCastException
                    // here, before the loading dialog is dismissed.
                    val data = value.data as BillInquiryModel
                    activity.tools.dismissDialog()

                    // Source account fields come from the form's current selection and are null if
                    // none is chosen; all other fields come from the inquiry result.
                    val billModel = BillModel(
                        sourceAccountName = activity.selectedSourceAccount?.accName,
                        sourceAccountNumber = activity.selectedSourceAccount?.accNo,
                        sourceAccProdName = activity.selectedSourceAccount?.accProdName,
                        customerId = data.customerId,
                        customerName = data.customerName,
                        amount = data.amount,
                        fee = data.fee,
                        totalAmount = data.totalAmount,
                        productId = data.productId,
                        transactionId = data.transactionId,
                        refNo = data.refNo
                    )
                    val intent = Intent(activity, PrepaidConfirmationActivity::class.java)
                    // Putting an object extra requires BillModel to be Parcelable or Serializable.
                    intent.putExtra("OBJECT_BUNDLE", billModel)
                    activity.startActivity(intent)
                }

                if (value is UiState.Failed) {
                    val message = value.failedMessage
                    val requestType = value.requestType
                    @Suppress("UNUSED_VARIABLE")
                    val responseData = value.failedData as BillInquiryModel?

                    activity.tools.dismissDialog()
                    // The failure message is shown in a dialog, with requestType passed to
                    // showMessageDialog.
                    activity.showMessageDialog(
                        activity.tools,
                        message, requestType
                    )
                }

                if (value is UiState.Error) {
                    val throwable = value.throwable
                    activity.tools.dismissDialog()
                    activity.showErrorDialog(activity.tools, throwable)
                }
            }
        }
    }
}
