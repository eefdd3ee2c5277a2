/*
 * Starts two coroutines in the caller's scope that run side by side. The first reacts to the view
 * model's account results: Loading shows a loading dialog, and Success replaces the activity's
 * favorites and refreshes the adapter. Failed and Error close the dialog, show the empty state and
 * report the problem. The second turns each non-empty query into a favorites request and emits it
 * on accountRequests.
 */
package app.favorite.callback

import app.feature.listener.RequestStatus
import favorite.query.GetAllFavoriteRequest
import app.ui.extensions.UiState
import app.util2.showErrorDialog
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import com.elvera.mbanking.mvvm.presentation.favorite.view.ListFavoritActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.collectDataCoroutine2(
    activity: ListFavoritActivity
) {
    // Each launch collects in its own child coroutine, so neither loop holds up the other.
    launch {
        activity.getViewModel().accountResult.collect { uiState ->

            if (uiState is UiState.Loading) {
                activity.apply {
                    // The check keeps repeated Loading states from stacking a second loading
                    // dialog.
                    if (!tools.isDialogShowing) {
                        tools.showLoading(this)
                    }
                }
            }

            if (uiState is UiState.Success) {
                val list = uiState.data
                activity.apply {
                    tools.dismissDialog()
                    try {
                        favorites.clear()
                        favorites.addAll(list)
                        // toList() hands the adapter a separate copy, so later clear() calls on
                        // favorites do not change the list it was given.
                        getAdapter().submitList(favorites.toList())
                        binding.rvFav.adapter =
                            getAdapter()
                        updateListVisibility()

                    } catch (ex: Exception) {
                        AppHelper.recordException(ex)
                    }
                }
            }

            if (uiState is UiState.Failed) {
                val error = uiState.failedMessage
                val defaultData = uiState.failedData
                val requestType = uiState.requestType
                activity.apply {
                    tools.dismissDialog()
                    showEmptyState(1)
                    // An empty result only shows the empty state; any other failure type also
                    // opens a message dialog.
                    if (requestType != RequestStatus.DATA_EMPTY) {
                        showMessageDialogDefaults(
                            tools,
                            error,
                            requestType = requestType,
                            onDismiss = DismissSuccessAction
                        )
                    }
                }
            }

            if (uiState is UiState.Error) {
                val exception = uiState.throwable
                activity.apply {
                    tools.dismissDialog()
                    showEmptyState(1)
                    showErrorDialog(
                        tools,
                        exception,
                        onDismiss = DismissErrorAction
                    )
                }
            }
        }
    }

    launch {
        activity.getViewModel().query.collect {
            if (it != ""){
                // Only the exact text "TRANSFER OFF US" is passed on as the third argument; any
                // other non-empty query, such as "ABC", sends "" instead.
                if (it == "TRANSFER OFF US") {
                    GetAllFavoriteRequest(
                        activity.realmHelper.getPref("c318"),
                        "TRANSFER",
                        "TRANSFER OFF US"
                    ).let {request ->
                        activity.getViewModel().accountRequests.tryEmit(request)
                    }
                } else {
                    GetAllFavoriteRequest(
                        activity.realmHelper.getPref("c318"),
                        "TRANSFER",
                        ""
                    ).let {request ->
                        activity.getViewModel().accountRequests.tryEmit(request)
                    }
                }
            }
        }
    }
}
