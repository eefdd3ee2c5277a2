package app.zendevo.listeners;

import com.elvera.mbanking.customview.MNCNewEmptyState;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.feature.listener.RequestStatus;

/**
 * Set on the favorites empty state while it shows a failed request: it keeps which request failed,
 * so the retry (TopupBillerClickListener) repeats that one.
 */
public final class ZendeVoEmptyStateListener implements MNCNewEmptyState.OutlineButtonClickListener {
    public final RequestStatus requestType;
    public final ZendeVoActivity activity;

    public ZendeVoEmptyStateListener(RequestStatus requestType, ZendeVoActivity activity) {
        this.requestType = requestType;
        this.activity = activity;
    }
}
