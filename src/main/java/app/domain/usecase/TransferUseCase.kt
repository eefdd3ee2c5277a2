/*
 * Invoking the use case with a payment request wraps getPaymentRecipient's stream in
 * PaymentPelveLinTransfer, so callers receive mapped model states.
 */
package app.domain.usecase

import app.transfer.request.PaymentPelveLinTransferRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

import app.domain.repository.transfer.TransferRepository

class TransferUseCase(
    val repository: TransferRepository
) {
    /** The BI-FAST payment, mapped by PaymentPelveLinTransfer. */
    operator fun invoke(request: PaymentPelveLinTransferRequest) =
        PaymentPelveLinTransfer(repository.getPaymentRecipient(request))
}
