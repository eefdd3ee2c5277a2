/*
 * Callbacks a request-money screen implements on top of ResponseListener. Each show method
 * receives one result type, and showTransferSuccess and showRequestData also take a message
 * string. The last four methods each take a single flag that toggles progress, the button, loading
 * or refreshing.
 */
package app.requestmoney.listener

import app.billing.model.FavoriteResponseResult
import app.feature.listener.ResponseListener
import app.model.AccountDetail
import app.requestmoney.CancelRequestMoneyResultResponse
import app.requestmoney.CreateRequestMoneyResultResponse
import app.requestmoney.DataSourceAccountResultResponse
import app.requestmoney.DetailRequestMoneyResultResponse
import app.requestmoney.InquiryRequestMoneyResultResponse
import app.requestmoney.PaymentRequestMoneyResult
import app.requestmoney.RequestMoneyResultResponse
import app.requestmoney.ValidateRequestMoneyResultResponse
import java.util.ArrayList

interface RequestMoneyView : ResponseListener {
    fun showTransferSuccess(inquiryRequestMoneyResponse: RequestMoneyResultResponse, message: String)
    fun showRequestDetail(getRequestDetail: DetailRequestMoneyResultResponse)
    /**
     * Takes a java.util.ArrayList rather than a read-only Kotlin List.
     */
    fun showBeneficiaries(beneficiaries: ArrayList<AccountDetail>)
    fun showAccountInfo(validateRequestMoneyResultResponse: ValidateRequestMoneyResultResponse)
    fun showSourceTypes(listInquiryRequest: InquiryRequestMoneyResultResponse)
    fun showContacts(modelGetContactRequest: DataSourceAccountResultResponse)
    fun showTransferResult(favoriteResult: FavoriteResponseResult)
    /**
     * Takes the same CancelRequestMoneyResultResponse type as showAlert, so implementers can only
     * tell the two results apart by which method is called.
     */
    fun showAmountValidation(saveRequestModel: CancelRequestMoneyResultResponse)
    fun showBankList(listBankRequest: CreateRequestMoneyResultResponse)
    fun showAlert(saveRequestModel: CancelRequestMoneyResultResponse)
    fun showRequestData(requestData: PaymentRequestMoneyResult, message: String)
    fun setProgressVisible(isVisible: Boolean)
    fun setButtonEnabled(isEnabled: Boolean)
    fun showLoading(isVisible: Boolean)
    fun setRefreshing(isRefreshing: Boolean)
}
