/*
 * Wraps the list of card transactions read from card_post_trx_detail.
 */
package app.creditcard

import app.model.CardTransaction
import com.google.gson.annotations.SerializedName

data class CreditHistoryModel(
        @SerializedName("card_post_trx_detail")
        val cardPostTrxDetail: List<CardTransaction>? = null
)
