/*
 * Handles a favorites-only list response. After clearing loading, it shows a non-null
 * FavoriteResponseResult through showFavoriteList. On failure it passes the response message to
 * onMessage with FAVORITE_ONLY_FAILED, the status FavoriteOnlyFailureConsumer uses for thrown
 * errors.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.FavoriteResponse;

import app.billing.model.FavoriteResponseResult;

import app.feature.listener.RequestStatus;

import io.reactivex.functions.Consumer;

public final class FavoriteListConsumer implements Consumer {
    public final FavoritePresenter owner;

    public FavoriteListConsumer(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        FavoriteResponse favoriteResponse = (FavoriteResponse) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        favoritePresenter.view.setLoading(false);
        if (favoriteResponse.isSuccess()) {
            FavoriteResponseResult favoriteResponseResult = (FavoriteResponseResult) favoriteResponse.getResults();
            // A successful response with null results shows nothing, and no message is raised
            // either.
            if (favoriteResponseResult != null) {
                favoritePresenter.view.showFavoriteList(favoriteResponseResult);
            }
        } else {
            favoritePresenter.view.onMessage(favoriteResponse.getMessage(), RequestStatus.FAVORITE_ONLY_FAILED);
        }
    }
}
