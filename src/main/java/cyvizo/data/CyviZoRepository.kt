/*
 * Data source for the postpaid flow. getAccounts returns its list directly. Each fetch method maps
 * a request model to an Observable of a typed response, leaving threading and subscription to the
 * caller.
 */
package cyvizo.data

import app.biller.model.BillerItemListResponse
import app.biller.model.BillerProviderListResponse
import app.cyvizo.model.InquiryResultResponse
import app.cyvizo.model.PaymentResultResponse
import app.cyvizo.model.RequestCyviZoInquiry
import app.cyvizo.model.RequestPaymentCyviZo
import app.cyvizo.model.RequestPostpaidProduct
import app.model.AccountDetail
import io.reactivex.Observable

interface CyviZoRepository {
    /**
     * Not wrapped in an Observable, so it completes before returning.
     */
    fun getAccounts(): List<AccountDetail>

    fun fetchBillDetail(model: RequestPostpaidProduct): Observable<BillerProviderListResponse>
    fun fetchInstallmentDetail(model: RequestCyviZoInquiry): Observable<InquiryResultResponse>
    fun fetchTransactionDetail(model: RequestPostpaidProduct): Observable<BillerItemListResponse>
    fun fetchPaymentStatus(model: RequestPaymentCyviZo): Observable<PaymentResultResponse>
}
