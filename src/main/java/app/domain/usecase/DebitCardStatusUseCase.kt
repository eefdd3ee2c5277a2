/*
 * Wraps the repository's user-profile flow in a DebitProductListFlow, passing languageCode as its
 * cardNumber.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository

class DebitCardStatusUseCase(private val debitRepository: ApiRepository) {

    fun getUserProfile(languageCode: String) = DebitProductListFlow(debitRepository.getUserProfile(), languageCode)
}
