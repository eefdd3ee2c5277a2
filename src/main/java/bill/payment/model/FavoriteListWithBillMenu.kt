package bill.payment.model

import app.billing.model.FavoriteResponseResult

/**
 * Each half has its own success flag and message, so either can fail alone.
 */
data class FavoriteListWithBillMenu(
    val successFavoriteList: Boolean,

    val successBillMenu: Boolean,

    val favoriteListMessage: String,

    val billMenuMessage: String,

    val favoriteList: FavoriteResponseResult?,
    val billMenu: List<BillPaymentMenuResponseModel>
)
