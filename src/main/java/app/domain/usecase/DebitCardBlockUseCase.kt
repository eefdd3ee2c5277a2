/*
 * Wraps the repository's card-detail flow for a language code in a DebitRequestReasonFlow.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository

class DebitCardBlockUseCase(private val debitRepository: ApiRepository) {

    fun getStatement(languageCode: String) = DebitRequestReasonFlow(debitRepository.getCardDetail(languageCode))
}
