/*
 * Holds one page of a customer's card list with its total count and paging flags.
 */
package app.creditcard

import app.model.CardInfo
import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so callers can update page data after parsing.
 */
data class CustomerCardModel(
        @SerializedName("customer_list_card")
        var customerListCard: List<CardInfo>? = null,

        @SerializedName("count")
        var totalListCredit: Int? = null,

        @SerializedName("has_next")
        var canNextPage: Boolean? = null,

        @SerializedName("page")
        var page: Int? = null
)
