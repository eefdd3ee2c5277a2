/*
 * Carries total, held and available balances as nullable strings, so any number parsing falls to
 * callers.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

data class DebitHoldBalanceResponseModel(

        @SerializedName("total_balance")
        val totalBalance: String?,

        @SerializedName("total_hold_balance")
        val totalHoldBalance: String?,

        @SerializedName("avail_balance")
        val availBalance: String?
)
