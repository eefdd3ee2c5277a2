/*
 * Handles a favorite delete response for FavoritePresenter. It clears loading, shows the
 * FavoriteDeleteResponseModel through showDeleteResult on success, and otherwise shows the
 * response message through AppUtilsKt.showErrorMessage.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;

import favorites.model.FavoriteDeleteResponse;

import favorites.model.FavoriteDeleteResponseModel;

import io.reactivex.functions.Consumer;

public final class FavoriteAddConsumer implements Consumer {
    public final FavoritePresenter owner;

    public FavoriteAddConsumer(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        FavoriteDeleteResponse favoriteDeleteResponse = (FavoriteDeleteResponse) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        favoritePresenter.view.setLoading(false);
        if (favoriteDeleteResponse.isSuccess()) {
            FavoriteDeleteResponseModel favoriteDeleteResponseModel = (FavoriteDeleteResponseModel) favoriteDeleteResponse.getResults();
            // A successful response with null results clears loading but shows nothing else.
            if (favoriteDeleteResponseModel != null) {
                favoritePresenter.view.showDeleteResult(favoriteDeleteResponseModel);
            }
        } else {
            // Failures go to the generic error display rather than onMessage, so no RequestStatus
            // is attached here.
            AppUtilsKt.showErrorMessage(favoritePresenter.view, favoriteDeleteResponse.getMessage());
        }
    }
}
