/*
 * Zips a favorites response with a transfer bank-list response into one FavoriteListWithBankList.
 * It keeps each side's success flag and message, so a consumer such as FavoriteBankResultConsumer
 * can report which part failed.
 */
package app.favorite2;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.FavoriteResponse;

import app.billing.model.FavoriteResponseResult;

import app.model.TransferBankListResponse;

import app.transfer.inquiry.FavoriteListWithBankList;

import io.reactivex.functions.BiFunction;

public final class FavoriteBankCombiner implements BiFunction {
    /**
     * Holds no state, so one shared instance serves every zip.
     */
    public static final FavoriteBankCombiner INSTANCE = new FavoriteBankCombiner();

    @Override
    public final Object apply(Object obj, Object obj2) {
        FavoriteResponse favoriteResponse = (FavoriteResponse) obj;
        TransferBankListResponse transferBankListResponse = (TransferBankListResponse) obj2;
        Intrinsics.checkNotNullParameter(favoriteResponse, "favoriteList");
        Intrinsics.checkNotNullParameter(transferBankListResponse, "bankList");
        // In each pair the bank-list value comes before the favorites value. The bank list and
        // favorites result are passed as they are, so a null result stays null.
        return new FavoriteListWithBankList(transferBankListResponse.isSuccess(), favoriteResponse.isSuccess(), transferBankListResponse.getMessage(), favoriteResponse.getMessage(), transferBankListResponse.getListBank(), (FavoriteResponseResult) favoriteResponse.getResults());
    }
}
