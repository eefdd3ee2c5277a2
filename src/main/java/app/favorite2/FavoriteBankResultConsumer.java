/*
 * Consumes the zipped favorites and bank-list result. After clearing loading, it reports the
 * favorites message if that part failed, or else the bank-list message if that part failed. Only
 * when both succeeded does it pass the result to sendAddRequest.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.inquiry.FavoriteListWithBankList;

import app.util2.AppUtilsKt;

import favorites.callback.FavoriteListener;

import io.reactivex.functions.Consumer;

public final class FavoriteBankResultConsumer implements Consumer {
    public final FavoritePresenter owner;

    public FavoriteBankResultConsumer(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        FavoriteListWithBankList favoriteListWithBankList = (FavoriteListWithBankList) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        favoritePresenter.view.setLoading(false);
        // Favorites is checked first, so when both parts fail only messageFavorite is shown.
        if (!favoriteListWithBankList.successFavorite) {
            FavoriteListener favoriteListener = favoritePresenter.view;
            String str = favoriteListWithBankList.messageFavorite;
            AppUtilsKt.showErrorMessage(favoriteListener, str);
        } else if (!favoriteListWithBankList.successBankList) {
            FavoriteListener favoriteListener2 = favoritePresenter.view;
            String str2 = favoriteListWithBankList.messageBankList;
            AppUtilsKt.showErrorMessage(favoriteListener2, str2);
        } else {
            FavoriteListener favoriteListener3 = favoritePresenter.view;
            Intrinsics.checkNotNullExpressionValue(favoriteListWithBankList, "response");
            // Both calls succeeded here, yet the bank list or favorites result inside may still be
            // null, since the combiner copies them without checks.
            favoriteListener3.sendAddRequest(favoriteListWithBankList);
        }
    }
}
