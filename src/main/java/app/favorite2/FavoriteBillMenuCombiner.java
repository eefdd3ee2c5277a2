/*
 * Zips a favorites response with a bill-menu response into one FavoriteListWithBillMenu. It keeps
 * each side's success flag and message so that BillMenuResponseConsumer can check them in turn.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.FavoriteResponse;

import app.billing.model.FavoriteResponseResult;

import bill.payment.model.BillMenuList;

import bill.payment.model.FavoriteListWithBillMenu;

import kotlin.collections.EmptyList;

import java.util.List;

import io.reactivex.functions.BiFunction;

public final class FavoriteBillMenuCombiner implements BiFunction {
    /**
     * Holds no state, so a single instance is shared.
     */
    public static final FavoriteBillMenuCombiner INSTANCE = new FavoriteBillMenuCombiner();

    @Override
    public final Object apply(Object obj, Object obj2) {
        FavoriteResponse favoriteResponse = (FavoriteResponse) obj;
        BillMenuList billMenuList = (BillMenuList) obj2;
        Intrinsics.checkNotNullParameter(favoriteResponse, "favoriteList");
        Intrinsics.checkNotNullParameter(billMenuList, "billMenu");
        // The list slot is never null: for example, a bill-menu response whose results are null
        // yields EmptyList.INSTANCE. The favorites result, by contrast, is passed through even
        // when null.
        List list;
        // A missing bill menu becomes an empty list
        return new FavoriteListWithBillMenu(favoriteResponse.isSuccess(), billMenuList.isSuccess(), favoriteResponse.getMessage(), billMenuList.getMessage(), (FavoriteResponseResult) favoriteResponse.getResults(),
                (list = (List) billMenuList.getResults()) == null ? EmptyList.INSTANCE : list);
    }
}
