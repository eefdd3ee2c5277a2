/*
 * Holds the parsed favorites list and converts each entry into the model that a bill or transfer
 * screen expects.
 */
package app.billing.model

import app.payment.model.FavoriteTransferItem
import app.requestmoney.FavoriteTransferOnUsModel
import bill.payment.model.FavoriteBillModel
import com.google.gson.annotations.SerializedName

/**
 * Each converter maps listFavorite in order. The result has the same size as the input, so an
 * empty list gives an empty result.
 */
data class FavoriteResponseResult(
    @SerializedName("list_favorite") var listFavorite: MutableList<ListFavoriteItemResult>
){
    /**
     * Copies gcn into favoriteId, benefNo into favoriteNumber and newFavorite into isJustFavorite,
     * and keeps billerParam for bill favorites.
     */
    fun toCartItems(): List<FavoriteBillModel> = listFavorite.map { item ->FavoriteBillModel(favoriteId = item.gcn, favoriteAlias = item.favoriteName, favoriteNumber = item.benefNo, favoriteType = item.categoryType, isJustFavorite = item.newFavorite, billerParam = item.billerParam)}
    /**
     * Uses the same field mapping as toCartItems but carries favoriteAdditionalInfo instead of
     * billerParam.
     */
    fun toProductItems(): List<FavoriteTransferItem> = listFavorite.map { item ->FavoriteTransferItem(favoriteId = item.gcn, favoriteAlias = item.favoriteName, favoriteNumber = item.benefNo, favoriteType = item.categoryType, isJustFavorite = item.newFavorite, favoriteAdditionalInfo = item.favoriteAdditionalInfo)}
    /**
     * When favoriteAdditionalInfo is null, bankName falls back to an empty string, while bankCode
     * is passed on as null.
     */
    fun toProductSummaries(): List<FavoriteTransferOnUsModel> = listFavorite.map { item ->FavoriteTransferOnUsModel(favoriteId = item.gcn, favoriteName = item.favoriteName, favoriteNumber = item.benefNo, categoryType = item.categoryType, bankName = item.favoriteAdditionalInfo?.bankName?:"", bankCode =item.favoriteAdditionalInfo?.bankCode) }
}
