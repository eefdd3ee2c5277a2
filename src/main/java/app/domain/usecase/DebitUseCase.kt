/*
 * Exposes the account-address list as UiState of DebitCardAddressModel lists by wrapping
 * getAllAccounts in MappedAddressListFlow.
 */
package app.domain.usecase

import app.debit.model.DebitCardAddressModel
import app.domain.repository.api.ApiRepository
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

class DebitUseCase(
    private val debitRepository: ApiRepository
) {

    fun getAllAccounts(): Flow<UiState<List<DebitCardAddressModel>>> = MappedAddressListFlow(debitRepository.getAllAccounts())
}
