/*
 * Handles an error from a favorite migration request by clearing loading and reporting the
 * throwable through ResponseListener.onError with FAVORITE_MIGRATION_FAILED.
 * FavoriteMigrationSuccessConsumer sends the same status for an unsuccessful response.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;

import app.feature.listener.ResponseListener;

import io.reactivex.functions.Consumer;

public final class FavoriteMigrationErrorConsumer implements Consumer {
    public final FavoritePresenter owner;

    public FavoriteMigrationErrorConsumer(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        favoritePresenter.view.setLoading(false);
        ResponseListener responseListener = favoritePresenter.view;
        // Fails fast on a null throwable before onError is reached.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.FAVORITE_MIGRATION_FAILED);
    }
}
