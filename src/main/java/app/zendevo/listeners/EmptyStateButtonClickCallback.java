package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEmptyState;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.ui.listener2.TopupBillerClickListener;

/**
 * Button of the favorites empty state. Both of its buttons report here: the outline one is the
 * retry shown after a failed request, the filled one adds a favorite.
 */
public final class EmptyStateButtonClickCallback implements MNCNewEmptyState.ButtonClickListener {
    public final ZendeVoActivity activity;

    public EmptyStateButtonClickCallback(ZendeVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClicked() {
        MNCNewEmptyState emptyState = activity.getBinding().viewFavoriteState;
        View retryButton = emptyState.findViewById(R.id.btn_action_outline);
        if (retryButton != null && retryButton.getVisibility() == View.VISIBLE) {
            new TopupBillerClickListener(emptyState).invoke(retryButton);
        } else {
            activity.showAddFavoriteSheet();
        }
    }
}
