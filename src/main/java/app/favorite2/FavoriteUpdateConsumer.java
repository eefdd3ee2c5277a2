/*
 * Handles a favorite update response. It clears loading, shows a non-null
 * FavoriteUpdateResponseModel through showUpdateResult on success, and otherwise shows the
 * response message through AppUtilsKt.showErrorMessage.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;

import favorites.model.FavoriteUpdateResponse;

import favorites.model.FavoriteUpdateResponseModel;

import io.reactivex.functions.Consumer;

public final class FavoriteUpdateConsumer implements Consumer {
    public final FavoritePresenter owner;

    public FavoriteUpdateConsumer(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        FavoriteUpdateResponse favoriteUpdateResponse = (FavoriteUpdateResponse) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        // Loading is cleared before either branch, so it ends even when a successful response
        // carries no results.
        favoritePresenter.view.setLoading(false);
        if (favoriteUpdateResponse.isSuccess()) {
            FavoriteUpdateResponseModel favoriteUpdateResponseModel = (FavoriteUpdateResponseModel) favoriteUpdateResponse.getResults();
            // A null model after success leads to no view call beyond the loading change.
            if (favoriteUpdateResponseModel != null) {
                favoritePresenter.view.showUpdateResult(favoriteUpdateResponseModel);
            }
        } else {
            AppUtilsKt.showErrorMessage(favoritePresenter.view, favoriteUpdateResponse.getMessage());
        }
    }
}
