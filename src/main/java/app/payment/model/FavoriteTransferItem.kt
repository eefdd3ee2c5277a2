/*
 * One saved favorite entry. Every field except favoriteAdditionalInfo is non-null and has no
 * default.
 */
package app.payment.model

import app.billing.model.FavoriteAdditionalInfo

data class FavoriteTransferItem(
    val favoriteId: String,
    val favoriteAlias: String,
    val favoriteNumber: String,
    val favoriteType: String,
    val isJustFavorite: Boolean,
    val favoriteAdditionalInfo: FavoriteAdditionalInfo?
)
