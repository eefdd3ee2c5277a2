/*
 * Declares the data calls behind the request-money screen, each returning an RxJava Observable
 * typed to its result. Callers choose the delivery thread and hold the subscription.
 */
package app.requestmoney.parser

import app.billing.model.FavoriteResponse
import app.model.AccountDetail
import app.biller.model.BillerItemListResponse
import requestmoney.request.CancelRequestMoneyRequest
import requestmoney.request.CreateRequestMoneyRequest
import requestmoney.request.PaymentRequestMoneyRequest
import requestmoney.request.RequestMoneyRequest
import app.requestmoney.CancelRequestMoneyResult
import app.requestmoney.CreateRequestMoneyResult
import app.requestmoney.DataSourceAccountResult
import app.requestmoney.DetailRequestMoneyResult
import app.requestmoney.InquiryRequestMoneyResult
import app.requestmoney.RequestMoneyPageResult
import app.requestmoney.RequestMoneyResultWrapper
import app.requestmoney.ValidateRequestMoneyResultWrapper
import io.reactivex.Observable

interface RequestMoneyRepository {
    fun loadSourceAccount(sourceAccount: String): Observable<DataSourceAccountResult>
    fun cancelRequestMoney(cancelRequestMoneyRequest: CancelRequestMoneyRequest): Observable<CancelRequestMoneyResult>
    /**
     * Fetches the category list that the presenter's phone-number path flat-maps into a
     * beneficiary inquiry.
     */
    fun loadPackageCategories(): Observable<BillerItemListResponse>
    fun loadRequestMoneyDetail(id: Int): Observable<DetailRequestMoneyResult>
    fun loadFavorites(favoriteType: String): Observable<FavoriteResponse>
    /**
     * isPhoneNumber selects which request field carries beneficiaryAccount; the other field is
     * sent empty.
     */
    fun loadBeneficiary(beneficiaryAccount: String, isPhoneNumber: Boolean): Observable<InquiryRequestMoneyResult>
    /**
     * Unlike the other calls, the implementation reads stored preferences instead of sending a
     * request.
     */
    fun loadPackageData(): Observable<ArrayList<AccountDetail>>
    fun createRequestMoney(createRequestMoneyRequest: CreateRequestMoneyRequest): Observable<CreateRequestMoneyResult>
    fun paymentRequestMoney(paymentRequestMoneyRequest: PaymentRequestMoneyRequest): Observable<RequestMoneyPageResult>
    fun loadGcnDetail(gcn: String): Observable<ValidateRequestMoneyResultWrapper>
    /**
     * Shares its request and result types with cancelRequestMoney but targets a different endpoint
     * in the implementation.
     */
    fun cancelRequestMoneyFromList(cancelRequestMoneyRequest: CancelRequestMoneyRequest): Observable<CancelRequestMoneyResult>
    fun requestMoney(requestMoneyRequest: RequestMoneyRequest): Observable<RequestMoneyResultWrapper>
}
