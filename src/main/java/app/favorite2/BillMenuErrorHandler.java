/*
 * Handles an error from the combined favorites and bill-menu request by clearing loading and
 * reporting the throwable through ResponseListener.onError with FAVORITE_BILL_MENU_FAILED.
 * BillMenuResponseConsumer uses the same status for unsuccessful responses.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;

import app.feature.listener.ResponseListener;

import io.reactivex.functions.Consumer;

public final class BillMenuErrorHandler implements Consumer {
    public final FavoritePresenter owner;

    public BillMenuErrorHandler(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        favoritePresenter.view.setLoading(false);
        ResponseListener responseListener = favoritePresenter.view;
        // Fails fast on a null throwable before onError is called.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.FAVORITE_BILL_MENU_FAILED);
    }
}
