/*
 * On a click, retries loading biller favorites through the favorite presenter of the activity held
 * by the empty state's outline button listener.
 */
package app.ui.listener2

import android.view.View
import app.feature.listener.RequestStatus
import app.zendevo.listeners.ZendeVoEmptyStateListener
import com.elvera.mbanking.customview.MNCNewEmptyState

class TopupBillerClickListener(private val emptyState: MNCNewEmptyState) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        (emptyState.onOutlineButtonClickListener as ZendeVoEmptyStateListener?)?.let {
            val requestType = it.requestType
            val activity = it.activity
            val presenter = activity.favoritePresenter
            // A FAVORITE_ONLY_FAILED request fetches only the favorites again, and any other
            // request type reloads the favorite types.
            if (requestType == RequestStatus.FAVORITE_ONLY_FAILED) {
                presenter.fetchFavorites("BILLER")
            } else {
                presenter.loadFavoriteTypes("BILLER")
            }
        }
    }
}
