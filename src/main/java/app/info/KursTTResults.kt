/*
 * Holds a list of exchange rates along with a currency value, a valuta date and a valuta time.
 */
package app.info

import com.google.gson.annotations.SerializedName

/**
 * The rate list is a MutableList, so callers can reorder or filter rates in place.
 */
data class KursTTResults(

        @SerializedName("value_curr")
        private val valueCurr: String? = null,


        @SerializedName("valuta_date")
        private val valutaDate: String? = null,


        @SerializedName("valuta_time")
        private val valutaTime: String? = null,


        @SerializedName("list_exchange_rate")
        val listExchangeRate: MutableList<ListExchangeRateItem>? = null
)
