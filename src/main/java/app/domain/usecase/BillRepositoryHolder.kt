package app.domain.usecase

import app.billing.model.CheckStatusPurchasesResponse
import app.domain.repository.bill.BillRepository
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import payment.request.CheckStatusRequest

/**
 * Holds the bill repository; execute checks a purchase's status.
 */
class BillRepositoryHolder(
    val billRepository: BillRepository
) {
    /** The status (URL.r3) of a purchase still in process. */
    @Suppress("UNCHECKED_CAST")
    fun execute(request: CheckStatusRequest) =
        CheckStatusPurchasesFlow(billRepository.getBillHistory(request) as Flow<UiState<CheckStatusPurchasesResponse>>)
}
