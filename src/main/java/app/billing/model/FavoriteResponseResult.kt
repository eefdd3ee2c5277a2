package app.billing.model

import app.payment.model.FavoriteTransferItem
import app.requestmoney.FavoriteTransferOnUsModel
import bill.payment.model.FavoriteBill
import com.google.gson.annotations.SerializedName

data class FavoriteResponseResult(
    @SerializedName("list_favorite") var listFavorite: MutableList<FavoriteItem>
){
    /**
     * Each mapper builds one output per favorite, in the same order, so an empty list gives an
     * empty result. Here gcn becomes bill_no.
     */
    fun toCartItems(): List<FavoriteBill> = listFavorite.map { item ->FavoriteBill(bill_no = item.gcn, favoriteName = item.favoriteName, benef_no = item.benefNo, category_type = item.categoryType, newFavorite = item.newFavorite, billerParam = item.billerParam)}
    fun toProductItems(): List<FavoriteTransferItem> = listFavorite.map { item ->FavoriteTransferItem(gcn = item.gcn, favoriteName = item.favoriteName, benef_no = item.benefNo, category_type = item.categoryType, new_favorite = item.newFavorite, additionalInfo = item.additionalInfo)}
    /**
     * A missing additionalInfo gives an empty bank_name but a null bank_code.
     */
    fun toProductSummaries(): List<FavoriteTransferOnUsModel> = listFavorite.map { item ->FavoriteTransferOnUsModel(gcn = item.gcn, favoriteName = item.favoriteName, benef_no = item.benefNo, category_type = item.categoryType, bank_name = item.additionalInfo?.bankName?:"", bank_code =item.additionalInfo?.bankCode) }
}
