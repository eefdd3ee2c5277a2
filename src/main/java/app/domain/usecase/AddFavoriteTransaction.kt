/*
 * Turns the add-favourite stream from FavoriteRepository into a UiState<Unit> stream. A successful
 * reply's payload is dropped, while loading, failure and error states pass through with their
 * message and code or their throwable.
 */
package app.domain.usecase

import app.billing.model.ObjectResponse
import app.domain.repository.favorite.FavoriteRepository
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import payment.request.AddFavoriteRequest

class AddFavoriteTransaction(private val repo: FavoriteRepository) {
    /** [addFavorite], as the view models call it. */
    fun execute(addFavoriteRequest: AddFavoriteRequest) = addFavorite(addFavoriteRequest)

    /**
     * The when covers all four UiState kinds with no else branch, so any new kind has to be
     * handled here before this compiles.
     */
    fun addFavorite(addFavoriteRequest: AddFavoriteRequest): Flow<UiState<Unit>> {
        val flow: Flow<UiState<ObjectResponse?>> = repo.addFavorite(addFavoriteRequest)
        // Failed keeps only its message and code, and Error keeps only its throwable and code;
        // failedData and requestType are not carried over.
        return flow.map { it: UiState<ObjectResponse?> ->
            when (it) {
                is UiState.Loading -> UiState.Loading
                is UiState.Success -> UiState.Success<Unit>(Unit)
                is UiState.Failed -> UiState.Failed(
                    failedMessage = it.failedMessage,
                    failedCode = it.failedCode
                )

                is UiState.Error -> UiState.Error(
                    throwable = it.throwable,
                    errorCode = it.errorCode
                )
            }
        }
    }
}
