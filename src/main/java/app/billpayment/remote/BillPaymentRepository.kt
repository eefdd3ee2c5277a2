/*
 * Implements BillRepository with four pass-through calls. Each one hands its typed request, a
 * fixed URL constant and the expected response class to remoteDataSource.requestWithObject and
 * returns the resulting Flow of UiState. No body is built or changed here and no state is held, so
 * the calls do not depend on one another.
 */
package app.billpayment.remote

import app.billing.model.BillInquiryResponse
import app.billing.model.BillPaymentResponse
import app.billing.model.BillProviderListResponse
import app.billing.model.CheckStatusPurchasesResponse
import app.data.remote.source.ResultStreamSource
import app.domain.repository.bill.BillRepository
import app.ui.extensions.UiState
import app.util2.requestWithObject
import com.elvera.mbanking.restfulapi.URL
import kotlinx.coroutines.flow.Flow
import payment.request.BillInquiryRequest
import payment.request.BillPaymentRequest
import payment.request.BillProductListRequest
import payment.request.CheckStatusRequest

class BillPaymentRepository(val remoteDataSource: ResultStreamSource): BillRepository {
    override fun getBillHistory(checkStatusRequest: CheckStatusRequest): Flow<UiState<CheckStatusPurchasesResponse>> {
        return remoteDataSource.requestWithObject(URL.r3, checkStatusRequest, CheckStatusPurchasesResponse::class.java)
    }

    override fun payBill(billPaymentRequest: BillPaymentRequest): Flow<UiState<BillPaymentResponse>> {
        // payBill is the only call here that passes timeout = 90. The other three use
        // requestWithObject's default.
        return remoteDataSource.requestWithObject(URL.L0, billPaymentRequest, BillPaymentResponse::class.java, timeout = 90)
    }

    override fun getBillPayment(billInquiryRequest: BillInquiryRequest): Flow<UiState<BillInquiryResponse>> {
        return remoteDataSource.requestWithObject(URL.K0, billInquiryRequest, BillInquiryResponse::class.java)
    }

    /**
     * The provider list comes from URL.billProducts, the one constant here with a descriptive
     * name. The request is forwarded unchanged.
     */
    override fun getBillInquiry(billProductListRequest: BillProductListRequest): Flow<UiState<BillProviderListResponse>> {
        // The path under the bank's base URL (a bare literal path had no host to go to).
        return remoteDataSource.requestWithObject(URL.billProducts, billProductListRequest, BillProviderListResponse::class.java)
    }
}
