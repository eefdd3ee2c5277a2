package app.presenter.referral;

import android.net.Uri;

import app.ui.callback.ResultCallback;
import m.g.d.t.f;
import m.g.d.t.g.i;

import io.reactivex.functions.Consumer;

public final class ReferralLinkConsumer implements Consumer {
    public final RefCodePresenter presenter;
    public final String referral;

    public ReferralLinkConsumer(RefCodePresenter presenter, String referral) {
        this.presenter = presenter;
        this.referral = referral;
    }

    @Override
    public void f(final Object o) {
        final f result = (f) o;
        // The short link is read from field n of the i result; the cast fails for any other f
        // type.
        final Uri uri = ((i) result).n;
        final ResultCallback callback = this.presenter.view;
        if(uri != null) {
            callback.onSuccessMessage(this.referral, String.valueOf(uri));
        } else {
            // A null link is reported as an error, so the callback always gets exactly one call.
            callback.onErrorMessage(this.referral, new Exception("Null DynamicLink ShortLink"));
        }
    }
}
