package app.favorite.callback

import app.feature.listener.RequestStatus
import favorite.query.GetAllFavoriteRequest
import app.ui.binding.RecyclerScreenBinding
import app.ui.extensions.UiState
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import com.elvera.mbanking.mvvm.presentation.favorite.view.ListFavoritActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts two independent collectors in this scope; both end when the scope is cancelled.
 */
fun CoroutineScope.collectDataCoroutine2(
    activity: ListFavoritActivity
) {
    launch {
        activity.viewModel.accountResult.collect { uiState ->

            if (uiState is UiState.Loading) {
                activity.apply {
                    // Skips the loader when a dialog is already showing, so dialogs don't stack.
                    if (!preferenceHelper.isDialogShowing) {
                        preferenceHelper.showLoading(this)
                    }
                }
            }

            if (uiState is UiState.Success) {
                val list = uiState.data
                activity.apply {
                    preferenceHelper.dismissDialog()
                    try {
                        // Contents are replaced, not appended, so repeated Success emissions don't
                        // duplicate entries.
                        favorites.clear()
                        favorites.addAll(list)
                        adapter.n(favorites)
                        (binding as RecyclerScreenBinding).list.adapter =
                            adapter
                        updateListVisibility()

                    } catch (ex: Exception) {
                        // Exceptions are only recorded, so the collector keeps receiving later
                        // states.
                        AppHelper.recordException(ex)
                    }
                }
            }

            if (uiState is UiState.Failed) {
                val error = uiState.failedMessage
                val defaultData = uiState.failedData
                val requestType = uiState.requestType
                activity.apply {
                    preferenceHelper.dismissDialog()
                    showEmptyState(1)
                    // DATA_EMPTY only shows the empty state, with no message dialog.
                    if (requestType != RequestStatus.DATA_EMPTY) {
                        showMessageDialogDefaults(
                            preferenceHelper,
                            error,
                            requestType = requestType,
                            action = DismissSuccessAction
                        )
                    }
                }
            }

            if (uiState is UiState.Error) {
                val exception = uiState.throwable
                activity.apply {
                    preferenceHelper.dismissDialog()
                    showEmptyState(1)
                    showErrorDialog(
                        preferenceHelper,
                        exception,
                        action = DismissErrorAction
                    )
                }
            }
        }
    }

    launch {
        activity.viewModel.query.collect {
            // An empty query sends no request.
            if (it != ""){
                // Only the exact "TRANSFER OFF US" value is passed as a filter; any other
                // non-empty query requests with an empty filter.
                if (it == "TRANSFER OFF US") {
                    GetAllFavoriteRequest(
                        activity.realmHelper.getPref("c318"),
                        "TRANSFER",
                        "TRANSFER OFF US"
                    ).let {request ->
                        activity.viewModel.accountRequests.i(request)
                    }
                } else {
                    GetAllFavoriteRequest(
                        activity.realmHelper.getPref("c318"),
                        "TRANSFER",
                        ""
                    ).let {request ->
                        activity.viewModel.accountRequests.i(request)
                    }
                }
            }
        }
    }
}
