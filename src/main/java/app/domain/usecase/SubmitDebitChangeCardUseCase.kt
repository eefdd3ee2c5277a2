/*
 * Wraps the repository's getStatement flow for a change-card request, handing over this use case
 * so the flow can save the session key through realmHelper.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.util3.RealmHelper
import app.debit.request.DebitChangeCardRequest

class SubmitDebitChangeCardUseCase(private val debitRepository: ApiRepository,val realmHelper: RealmHelper) {

    fun getTransferFee(request: DebitChangeCardRequest) = SubmitDebitChangeCardFlow(debitRepository.getStatement(request), this)
}
