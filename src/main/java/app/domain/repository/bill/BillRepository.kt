/*
 * Declares the bill calls (provider list, status check, payment and inquiry) as Flows of UiState
 * over nullable responses. The defaults billInquiry and billPayment forward to getBillPayment and
 * payBill, billPayment with an unchecked cast to a non-null response type, so an implementer
 * supplies only the four abstract methods.
 */
package app.domain.repository.bill

import app.billing.model.BillInquiryResponse
import app.billing.model.BillPaymentResponse
import app.billing.model.BillProviderListResponse
import app.billing.model.CheckStatusPurchasesResponse
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import payment.request.BillInquiryRequest
import payment.request.BillPaymentRequest
import payment.request.BillProductListRequest
import payment.request.CheckStatusRequest

interface BillRepository {
    /**
     * Takes a product-list request and streams the provider list.
     */
    fun getBillInquiry(billProductListRequest: BillProductListRequest): Flow<UiState<BillProviderListResponse?>>

    /**
     * Takes a status-check request and streams the purchase-status response.
     */
    fun getBillHistory(checkStatusRequest: CheckStatusRequest): Flow<UiState<CheckStatusPurchasesResponse?>>

    /**
     * billPayment forwards here, so one implementation serves both names.
     */
    fun payBill(billPaymentRequest: BillPaymentRequest): Flow<UiState<BillPaymentResponse?>>

    /**
     * BillUseCase hands this stream to BillInquiryTransaction, which maps each response into
     * BillInquiryModel.
     */
    fun getBillPayment(billInquiryRequest: BillInquiryRequest): Flow<UiState<BillInquiryResponse?>>

    /** [getBillPayment], the inquiry, under the name the PDAM view model uses. */
    fun billInquiry(billInquiryRequest: BillInquiryRequest): Flow<UiState<BillInquiryResponse?>> =
        getBillPayment(billInquiryRequest)

    /** [payBill] under the name the PDAM view model uses; its states carry the payment reply. */
    @Suppress("UNCHECKED_CAST")
    fun billPayment(billPaymentRequest: BillPaymentRequest): Flow<UiState<BillPaymentResponse>> =
        payBill(billPaymentRequest) as Flow<UiState<BillPaymentResponse>>
}
