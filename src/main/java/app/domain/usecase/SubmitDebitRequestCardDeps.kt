/*
 * Holds the repository and Realm helper. getPaymentStatus sends a card request through
 * getTransferHistory and passes this holder to SubmitDebitRequestCardFlow.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.util3.RealmHelper
import app.debit.request.DebitRequestCardRequest

class SubmitDebitRequestCardDeps(
    val debitRepository: ApiRepository,
    val realmHelper: RealmHelper
) {

    fun getPaymentStatus(request: DebitRequestCardRequest) = SubmitDebitRequestCardFlow(debitRepository.getTransferHistory(request), this)
}
