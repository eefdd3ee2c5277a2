/*
 * Combined result of loading banks and favorites: each part has its own success flag and message,
 * and favorites may be null.
 */
package app.transfer.inquiry

import app.billing.model.FavoriteResponseResult
import app.model.ListBank

data class FavoriteListWithBankList(
    @JvmField val successBankList: Boolean,
    @JvmField val successFavorite: Boolean,
    @JvmField val messageBankList: String,
    @JvmField val messageFavorite: String,
    val listBank: ListBank,
    val favorites: FavoriteResponseResult?
)
