/*
 * Declares the card and account calls that the domain layer reads. Each call returns a Flow of
 * UiState around one response type, so a caller collects loading, success, failed and error states
 * from a single stream. DebitUseCase and DebitCardUseCase take this interface and wrap its flows
 * in mapping flows that turn the responses into models. Wire each call by its declared parameter
 * and return types.
 */
package app.domain.repository.api

import api.model.KpItemListResponse
import app.debit.request.DebitBlockUnblockRequest
import app.debit.request.DebitChangeCardRequest
import app.debit.request.DebitChangePinRequest
import app.debit.request.DebitCreateAddressRequest
import app.debit.request.DebitCreatePinRequest
import app.debit.request.DebitRequestCardRequest
import app.debit.request.DebitResetPinRequest
import app.debitcard.model.DebitCardAddressBaseResponse
import app.debitcard.model.DebitCardAddressResponse
import app.debitcard.model.DebitCardDataResponse
import app.debitcard.model.DebitCardDetailResponse
import app.debitcard.model.DebitCardListResponseWrapper
import app.debitcard.model.DebitCardProductListResponse
import app.debitcard.model.DebitChangeCardResponseWrapper
import app.debitcard.model.DebitEmptyResponse
import app.debitcard.model.DebitHoldBalanceResponseWrapper
import app.debitcard.model.DebitNoContentResponse
import app.debitcard.model.DebitRawResponse
import app.debitcard.model.DebitRequestCardResponseWrapper
import app.debitcard.model.DebitShowCVVResponseWrapper
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

interface ApiRepository {
    fun getAllAccounts(): Flow<UiState<DebitCardAddressResponse>>

    /**
     * getCardDetail and getBankList both take only a card number but stream different responses:
     * the card-list wrapper here, and the card-detail response below.
     */
    fun getCardDetail(cardNumber: String): Flow<UiState<DebitCardListResponseWrapper>>

    fun getBankList(cardNumber: String): Flow<UiState<DebitCardDetailResponse>>

    /**
     * Takes an account number and a card number and streams DebitShowCVVResponseWrapper.
     * DebitCardUseCase feeds this stream to GetDebitCardCvv, which saves the session key and maps
     * the response to DebitCVVModel.
     */
    fun getBalance(accountNumber: String, cardNumber: String): Flow<UiState<DebitShowCVVResponseWrapper>>

    fun getStatement(debitCardDataRequest: DebitChangeCardRequest): Flow<UiState<DebitCardDataResponse>>

    fun getCardInfo(debitCardAddRequest: DebitResetPinRequest): Flow<UiState<DebitNoContentResponse>>

    fun getTransferHistory(debitCardDeleteRequest: DebitRequestCardRequest): Flow<UiState<DebitRequestCardResponseWrapper>>

    /**
     * This is the only call here keyed by a plain Int. It yields the same wrapper type as
     * getTransactionHistory.
     */
    fun getTransaction(debitCardTransactionRequest: Int): Flow<UiState<DebitChangeCardResponseWrapper>>

    fun getTransactionHistory(debitCardAddTransactionRequest: DebitCreateAddressRequest): Flow<UiState<DebitChangeCardResponseWrapper>>

    fun getBillers(withdrawCardBalanceRequest: String): Flow<UiState<DebitHoldBalanceResponseWrapper>>

    fun getTransferFee(unBlocPurchaseRequest: DebitBlockUnblockRequest): Flow<UiState<DebitCardAddressBaseResponse>>

    fun getPaymentStatus(paymentStatusDebit: DebitChangePinRequest): Flow<UiState<DebitEmptyResponse>>

    /**
     * Like getAllAccounts, it takes no argument; it streams the product-list response.
     */
    fun getUserProfile(): Flow<UiState<DebitCardProductListResponse>>

    fun getBillDetail(billDetailRequest: DebitCreatePinRequest): Flow<UiState<DebitRawResponse>>

    /**
     * The only call that needs both an account number and a bank id; its result is
     * KpItemListResponse.
     */
    fun getAccountInfo(
        accountNumber: String,
        bankId: String
    ): Flow<UiState<KpItemListResponse>>
}
