/*
 * Pairs favorite-list and bill-menu results, each with its own success flag and message; only the
 * favorite list may be null.
 */
package bill.payment.model

import app.billing.model.FavoriteResponseResult

data class FavoriteListWithBillMenu(
    @JvmField val successFavoriteList: Boolean,

    @JvmField val successBillMenu: Boolean,

    @JvmField val favoriteListMessage: String,

    @JvmField val billMenuMessage: String,

    val favoriteList: FavoriteResponseResult?,
    val billMenu: List<BillPaymentMenuResponseModel>
)
