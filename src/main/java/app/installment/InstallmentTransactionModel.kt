/*
 * Holds a card's posted CardTransaction list; cardNumber is private, so callers read only
 * cardPostTrxDetail.
 */
package app.installment

import app.model.CardTransaction
import com.google.gson.annotations.SerializedName

data class InstallmentTransactionModel(
		@SerializedName("card_number")
		private var cardNumber: String,
		@SerializedName("card_post_trx_detail")
		var cardPostTrxDetail: List<CardTransaction>
)
