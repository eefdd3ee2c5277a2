/*
 * Exposes the repository's getTransaction flow mapped through DeleteDebitAddressFlow.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository

class DebitUseCase2 (
    val debitRepository: ApiRepository,
) {

    fun getTransaction(addressId: Int) = DeleteDebitAddressFlow(debitRepository.getTransaction(addressId))
}
