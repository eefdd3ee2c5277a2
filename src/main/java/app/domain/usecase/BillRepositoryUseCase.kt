package app.domain.usecase

import app.billing.model.BillPaymentResponse
import app.domain.repository.bill.BillRepository
import app.payment.model.BillPaymentModel
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import payment.request.BillPaymentRequest

/**
 * Holds the bill repository as a public property; execute pays a bill.
 */
class BillRepositoryUseCase(val billRepository: BillRepository) {
    /** The payment (URL.L0) of [request]. */
    @Suppress("UNCHECKED_CAST")
    fun execute(request: BillPaymentRequest) =
        BillPaymentFlow(billRepository.payBill(request) as Flow<UiState<BillPaymentResponse>>) as Flow<UiState<BillPaymentModel>>
}
