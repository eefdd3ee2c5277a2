/*
 * Pairs a status flag and message with a nullable list of FavoriteTransferItem entries.
 */
package app.payment.model

data class ListFavoriteTransferModel(
    val success: Boolean? = null,
    val message: String? = null,
    val messageCode: String? = null,
    val result: List<FavoriteTransferItem>? = null
)
