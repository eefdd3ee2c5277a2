package app.domain.usecase

import app.billing.model.BillProviderListResponse
import app.domain.repository.bill.BillRepository
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import payment.request.BillProductListRequest

/**
 * Only holds a private BillRepository; execute lists a provider's bill products.
 */
class BillUseCase2(private val billRepository: BillRepository) {
    /** The products of the provider [bankCode] in the list [request] asks for. */
    @Suppress("UNCHECKED_CAST")
    fun execute(request: BillProductListRequest, bankCode: String) =
        BillProductListFlow(billRepository.getBillInquiry(request) as Flow<UiState<BillProviderListResponse>>, bankCode)
}
