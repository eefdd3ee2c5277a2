/*
 * Handles the add response for one migrated favorite, identified by the index given at
 * construction. A failure clears loading and reports FAVORITE_MIGRATION_FAILED. A success with
 * results marks that index as migrated on the presenter's helper and shows the add result.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;

import favorites.model.FavoriteAddResponse;

import favorites.model.FavoriteAddResponseModel;

import io.reactivex.functions.Consumer;

public final class FavoriteMigrationSuccessConsumer implements Consumer {
    public final FavoritePresenter owner;
    /**
     * Position passed unchanged to helper.markMigrated; the consumer itself does not check its
     * range.
     */
    public final int index;

    public FavoriteMigrationSuccessConsumer(FavoritePresenter favoritePresenter, int index) {
        this.owner = favoritePresenter;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        int index = this.index;
        FavoriteAddResponse favoriteAddResponse = (FavoriteAddResponse) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        if (!favoriteAddResponse.isSuccess()) {
            favoritePresenter.view.setLoading(false);
            favoritePresenter.view.onMessage(favoriteAddResponse.getMessage(), RequestStatus.FAVORITE_MIGRATION_FAILED);
        } else {
            FavoriteAddResponseModel favoriteAddResponseModel = (FavoriteAddResponseModel) favoriteAddResponse.getResults();
            if (favoriteAddResponseModel != null) {
                // Marked before showAddResult, so the helper already records the item when the
                // view reacts. Loading is cleared only in the failure branch.
                favoritePresenter.helper.markMigrated(index);
                favoritePresenter.view.showAddResult(favoriteAddResponseModel);
            }
        }
    }
}
