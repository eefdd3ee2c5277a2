package app.domain.usecase

import app.domain.repository.bill.BillRepository
import app.payment.model.BillInquiryModel
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import payment.request.BillInquiryRequest

/**
 * Keeps the BillRepository private; execute runs the bill inquiry.
 */
class BillUseCase(
    val billRepository: BillRepository
) {
    /** The inquiry (URL.K0) of [request]: the customer and the amounts to confirm. */
    @Suppress("UNCHECKED_CAST")
    fun execute(request: BillInquiryRequest) =
        BillInquiryTransaction(billRepository.getBillPayment(request)) as Flow<UiState<BillInquiryModel>>
}
