/*
 * Holds one saved favorite bill entry, with optional biller parameters.
 */
package bill.payment.model

import app.billing.model.FavoriteBillerParam

data class FavoriteBillModel(
    val favoriteId: String,
    val favoriteAlias: String,
    val favoriteNumber: String,
    val favoriteType: String,
    val isJustFavorite: Boolean,
    val billerParam: FavoriteBillerParam?
)
