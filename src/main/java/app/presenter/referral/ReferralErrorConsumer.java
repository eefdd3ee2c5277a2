/*
 * Error handler that forwards a throwable, paired with the referral string captured at
 * construction, to the presenter's view through ResultCallback.onErrorMessage. It makes no loading
 * call.
 */
package app.presenter.referral;

import app.ui.callback.ResultCallback;

import io.reactivex.functions.Consumer;

public final class ReferralErrorConsumer implements Consumer {

    public final RefCodePresenter presenter;
    public final String referral;

    public ReferralErrorConsumer(RefCodePresenter presenter, String referral) {
        this.presenter = presenter;
        this.referral = referral;
    }

    @Override
    public void accept(final Object o) {
        final Throwable throwable = (Throwable) o;
        final ResultCallback callback = this.presenter.view;
        callback.onErrorMessage(this.referral, throwable);
    }
}
