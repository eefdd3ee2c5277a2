/*
 * Handles the merged result built by FavoriteBillMenuCombiner. After clearing loading, it checks
 * the favorites part first and then the bill-menu part. Only when both succeeded does it pass the
 * whole response to showBenefList.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;

import app.feature.listener.ResponseListener;

import bill.payment.model.FavoriteListWithBillMenu;

import favorites.callback.FavoriteListener;

import io.reactivex.functions.Consumer;

public final class BillMenuResponseConsumer implements Consumer {
    public final FavoritePresenter owner;

    public BillMenuResponseConsumer(FavoritePresenter favoritePresenter) {
        this.owner = favoritePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FavoritePresenter favoritePresenter = this.owner;
        FavoriteListWithBillMenu favoriteListWithBillMenu = (FavoriteListWithBillMenu) obj;
        Intrinsics.checkNotNullParameter(favoritePresenter, "this$0");
        favoritePresenter.view.setLoading(false);
        // The favorites check comes first, so if both parts failed only favoriteListMessage is
        // sent, tagged FAVORITE_BILL_MENU_FAILED.
        if (!favoriteListWithBillMenu.successFavoriteList) {
            ResponseListener responseListener = favoritePresenter.view;
            String str = favoriteListWithBillMenu.favoriteListMessage;
            responseListener.onMessage(str, RequestStatus.FAVORITE_BILL_MENU_FAILED);
        } else if (!favoriteListWithBillMenu.successBillMenu) {
            ResponseListener responseListener2 = favoritePresenter.view;
            String str2 = favoriteListWithBillMenu.billMenuMessage;
            responseListener2.onMessage(str2, RequestStatus.FAVORITE_BILL_MENU_FAILED);
        } else {
            FavoriteListener favoriteListener = favoritePresenter.view;
            Intrinsics.checkNotNullExpressionValue(favoriteListWithBillMenu, "response");
            // The bill-menu list may be empty here, since the combiner turns a null bill-menu
            // result into an empty list.
            favoriteListener.showBenefList(favoriteListWithBillMenu);
        }
    }
}
