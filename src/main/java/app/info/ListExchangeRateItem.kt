/*
 * Holds one currency's buy and sale rates, both as strings that callers must parse before doing
 * arithmetic.
 */
package app.info

import com.google.gson.annotations.SerializedName

data class ListExchangeRateItem(

        @SerializedName("sale_value")
        val saleValue: String? = null,

        @SerializedName("curr")
        val curr: String? = null,

        @SerializedName("buy_value")
        val buyValue: String? = null
)
