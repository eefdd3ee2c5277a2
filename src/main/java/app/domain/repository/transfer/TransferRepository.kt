/*
 * Declares the transfer calls as Flows of UiState over nullable responses: the PelveLin payment,
 * the other-bank result and inquiry, the virtual-account inquiry, the code lookup and the limits.
 * The defaults inquire and inquireVa forward to getPelveLinStatus and getBillInquiryResult with
 * unchecked casts to non-null response types, so implementers supply only the seven abstract
 * methods. TransferUseCase builds its PaymentPelveLinTransfer mapping flow on getPaymentRecipient.
 */
package app.domain.repository.transfer

import app.billing.model.BankListTransferResponse
import app.billing.model.PelveLinLookupResponseList
import app.billing.model.PelveLinTransferResultResponse
import app.billing.model.ProductListResponse
import app.billing.model.ResultListResponse
import app.billing.model.TransferOtherBankInquiryResponse
import app.billing.model.VirtualAccountInquiryResponse
import app.transfer.request.PelveLinInquiryRequest
import app.transfer.request.PaymentPelveLinTransferRequest
import app.transfer.request.PaymentTransferOtherBankRequest
import app.transfer.request.TransferOtherBankInquiryRequest
import app.transfer.request.VaInquiryRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

interface TransferRepository {

    /**
     * Takes a PelveLin inquiry request and streams a bank-list response.
     */
    fun getPaymentPelveLin(paymentPelveLinTransferRequest: PelveLinInquiryRequest): Flow<UiState<BankListTransferResponse?>>

    /**
     * Its PelveLinTransferResultResponse stream is what PaymentPelveLinTransfer maps into
     * PaymentPelveLinTransferModel.
     */
    fun getPaymentRecipient(paymentPelveLinTransferRequest: PaymentPelveLinTransferRequest): Flow<UiState<PelveLinTransferResultResponse?>>

    /**
     * Needs a product code as a separate argument beside the other-bank payment request.
     */
    fun getTransferResult(
        paymentTransferOtherBankRequest: PaymentTransferOtherBankRequest,
        productCode: String
    ): Flow<UiState<ResultListResponse?>>

    /**
     * inquire forwards here with its method argument as billerCode, so both names share one
     * implementation.
     */
    fun getPelveLinStatus(
        otherBankTransferStatusRequest: TransferOtherBankInquiryRequest,
        billerCode: String
    ): Flow<UiState<TransferOtherBankInquiryResponse?>>

    /**
     * Streams the virtual-account inquiry; inquireVa forwards here.
     */
    fun getBillInquiryResult(vaInquiryRequest: VaInquiryRequest): Flow<UiState<VirtualAccountInquiryResponse?>>

    /**
     * codeType is nullable, so a caller may call this without a code type.
     */
    fun getTransferCodes(codeType: String?): Flow<UiState<PelveLinLookupResponseList?>>

    /**
     * Takes no argument and streams the product list.
     */
    fun getTransferLimits(): Flow<UiState<ProductListResponse?>>


    /** [getPelveLinStatus] under the name the favourite view model uses: the other-bank inquiry of the chosen method. */
    @Suppress("UNCHECKED_CAST")
    fun inquire(request: TransferOtherBankInquiryRequest, method: String): Flow<UiState<TransferOtherBankInquiryResponse>> =
        getPelveLinStatus(request, method) as Flow<UiState<TransferOtherBankInquiryResponse>>

    /** [getBillInquiryResult] under the name the favourite view model uses: the virtual-account inquiry. */
    @Suppress("UNCHECKED_CAST")
    fun inquireVa(request: VaInquiryRequest): Flow<UiState<VirtualAccountInquiryResponse>> =
        getBillInquiryResult(request) as Flow<UiState<VirtualAccountInquiryResponse>>
}
