/*
 * Passes a throwable from a referral stream straight to the view's onException, with no loading
 * call or other view update.
 */
package app.presenter.referral;

import io.reactivex.functions.Consumer;

public final class ReferralFailureConsumer implements Consumer {
    public final RefCodePresenter presenter;

    public ReferralFailureConsumer(RefCodePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */
    @Override
    public void accept(final Object o) {
        Throwable throwable = (Throwable) o;
        presenter.view.onException(throwable);
    }
}
