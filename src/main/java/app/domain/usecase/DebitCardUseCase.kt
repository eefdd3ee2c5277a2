/*
 * Builds the CVV flow over getBalance and passes itself along, so GetDebitCardCvv can reach
 * realmHelper to store a session key.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.util3.RealmHelper

class DebitCardUseCase(
    private val debitRepository: ApiRepository,
    val realmHelper: RealmHelper
) {

    fun getDebitCardCVV(accountNumber: String, passcode: String) =
        GetDebitCardCvv(debitRepository.getBalance(accountNumber, passcode), this)
}
