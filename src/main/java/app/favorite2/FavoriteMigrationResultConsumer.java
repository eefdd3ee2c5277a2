/*
 * Handles a favorite add response. It clears loading and shows a non-null FavoriteAddResponseModel
 * through showAddResult on success. On failure it chooses how to report the message from its
 * message code.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;

import app.util2.AppUtilsKt;

import favorites.model.FavoriteAddResponse;

import favorites.model.FavoriteAddResponseModel;

import io.reactivex.functions.Consumer;

public final class FavoriteMigrationResultConsumer implements Consumer {
    public final FavoritePresenter owner;

    public FavoriteMigrationResultConsumer(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        FavoriteAddResponse favoriteAddResponse = (FavoriteAddResponse) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        favoritePresenter.view.setLoading(false);
        if (favoriteAddResponse.isSuccess()) {
            FavoriteAddResponseModel favoriteAddResponseModel = (FavoriteAddResponseModel) favoriteAddResponse.getResults();
            if (favoriteAddResponseModel != null) {
                favoritePresenter.view.showAddResult(favoriteAddResponseModel);
            }
        } else {
            // Message codes for a full favorites list and an already existing favorite
            String messageCode = favoriteAddResponse.getMessageCode();
            // Intrinsics.areEqual accepts a null messageCode, which then matches neither code and
            // falls through to the generic error display.
            if (Intrinsics.areEqual(messageCode, "M109")) {
                // M109 goes to onMessage with FAVFULL and M108 with FAVEXIST, so the listener can
                // react to the status rather than to a plain error.
                favoritePresenter.view.onMessage(favoriteAddResponse.getMessage(), RequestStatus.FAVFULL);
            } else if (Intrinsics.areEqual(messageCode, "M108")) {
                favoritePresenter.view.onMessage(favoriteAddResponse.getMessage(), RequestStatus.FAVEXIST);
            } else {
                // Any other code, including null, is shown through showErrorMessage without a
                // RequestStatus.
                AppUtilsKt.showErrorMessage(favoritePresenter.view, favoriteAddResponse.getMessage());
            }
        }
    }
}
