/*
 * Handles a referral-code profile response. On success, non-null results go to the view's
 * onReferralCodeReceived. On failure the whole response is handed to ResultCallback.onSuccess. No
 * loading call is made on either path.
 */
package app.presenter.referral;

import app.ui.callback.ResultCallback;
import m.i.a.w.referral.ReferralCodeProfileResp;
import m.i.a.w.referral.ReferralCodeProfileResult;

import io.reactivex.functions.Consumer;

public final class ReferralItemConsumer implements Consumer {
    public final RefCodePresenter presenter;

    public ReferralItemConsumer(RefCodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */
    @Override
    public void accept(Object o) {
        ReferralCodeProfileResp item = (ReferralCodeProfileResp) o;
        if (item.isSuccess()) {
            ReferralCodeProfileResult topupStatusResp = item.getResults();
            // A successful response whose results are null produces no view call at all.
            if (topupStatusResp != null) {
                presenter.view.onReferralCodeReceived(topupStatusResp);
            }
        } else {
            final ResultCallback resultCallback = this.presenter.view;
            resultCallback.onSuccess(item);
        }
    }
}
