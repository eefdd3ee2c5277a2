/*
 * Declares two card calls that take scheduled-transfer requests, one other-bank and one PelveLin,
 * and both stream a nullable PaymentItemResponse inside UiState.
 */
package app.domain.repository.debitcard

import app.billing.model.PaymentItemResponse
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import app.transfer.schedule.request.ScheduleCreateTransferOtherBankRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

interface DebitCardRepository {
    fun updateDebitCard(creditCardInquiryRequest: ScheduleCreateTransferOtherBankRequest): Flow<UiState<PaymentItemResponse?>>

    fun getDebitCardCvv(checkoutPurchaseRequest: ScheduleCreateTransferPelveLinRequest): Flow<UiState<PaymentItemResponse?>>
}
