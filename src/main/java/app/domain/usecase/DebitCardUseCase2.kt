/*
 * Builds the card detail flow and passes itself, so that flow can reach the realm helper.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.util3.RealmHelper

class DebitCardUseCase2(val debitRepository: ApiRepository,
                        val realmHelper: RealmHelper) {

    fun getBankList(cardNumber: String) = DebitCardDetailFlow(debitRepository.getBankList(cardNumber), this)
}
