/*
 * Handles an error from a favorites request in FavoritePresenter by clearing the view's loading
 * state and then handing the throwable to AppUtilsKt.showThrowableError, with the view as the
 * listener.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;

import favorites.callback.FavoriteListener;

import io.reactivex.functions.Consumer;

public final class BillMenuAlertConsumer implements Consumer {
    public final FavoritePresenter owner;

    public BillMenuAlertConsumer(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        // Loading is cleared before the error is shown, so the view leaves its loading state even
        // when a throwable is reported.
        favoritePresenter.view.setLoading(false);
        FavoriteListener favoriteListener = favoritePresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        AppUtilsKt.showThrowableError(favoriteListener, th);
    }
}
