/*
 * Turns a Firebase short dynamic link into a callback for the referral string captured at
 * construction. The view gets the short link's text through onSuccessMessage, or an error when the
 * link has no short URI.
 */
package app.presenter.referral;

import android.net.Uri;

import app.ui.callback.ResultCallback;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import io.reactivex.functions.Consumer;

public final class ReferralLinkConsumer implements Consumer {
    public final RefCodePresenter presenter;
    public final String referral;

    public ReferralLinkConsumer(RefCodePresenter presenter, String referral) {
        this.presenter = presenter;
        this.referral = referral;
    }

    @Override
    public void accept(final Object o) {
        final ShortDynamicLink result = (ShortDynamicLink) o;
        final Uri uri = result.getShortLink();
        final ResultCallback callback = this.presenter.view;
        // A missing short link is reported through onErrorMessage, the same callback
        // ReferralErrorConsumer uses, with a newly built Exception.
        if(uri != null) {
            callback.onSuccessMessage(this.referral, String.valueOf(uri));
        } else {
            callback.onErrorMessage(this.referral, new Exception("Null DynamicLink ShortLink"));
        }
    }
}
