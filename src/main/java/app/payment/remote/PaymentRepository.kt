/*
 * Implements DebitCardRepository by forwarding each given request unchanged through
 * remoteDataSource.requestWithObject.
 */
package app.payment.remote

import app.billing.model.PaymentItemResponse
import app.data.remote.source.ResultStreamSource
import app.domain.repository.debitcard.DebitCardRepository
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import app.transfer.schedule.request.ScheduleCreateTransferOtherBankRequest
import app.ui.extensions.UiState
import app.util2.requestWithObject
import com.elvera.mbanking.restfulapi.URL
import kotlinx.coroutines.flow.Flow

class PaymentRepository(val remoteDataSource: ResultStreamSource): DebitCardRepository {
    /**
     * Both methods in this class target URL.H, expect PaymentItemResponse and pass timeout = 90.
     * They differ only in the request type they send.
     */
    override fun getDebitCardCvv(req: ScheduleCreateTransferPelveLinRequest): Flow<UiState<PaymentItemResponse>> {
        return remoteDataSource.requestWithObject(URL.H, req, PaymentItemResponse::class.java, timeout = 90)
    }

    /**
     * Since the URL and response class match getDebitCardCvv, only the body's fields distinguish
     * this call for the endpoint.
     */
    override fun updateDebitCard(req: ScheduleCreateTransferOtherBankRequest): Flow<UiState<PaymentItemResponse>> {
        return remoteDataSource.requestWithObject(URL.H, req, PaymentItemResponse::class.java, timeout = 90)
    }
}
