/*
 * Describes one card from customer_list_card in ResultGetData: its number, holder short name,
 * status, block code and relation.
 */
package m.i.a.w.payment

import com.google.gson.annotations.SerializedName

/**
 * cardShortName's property name differs from its JSON key, card_holder_short_name.
 */
data class CCModel (
    @SerializedName("card_number"            )val cardNumber           : String? = "",
    @SerializedName("card_holder_short_name" )val cardShortName        : String? = "",
    @SerializedName("card_status"            )val cardStatus           : String? = "",
    @SerializedName("card_block_code"        )val cardBlockCode        : String? = "",
    @SerializedName("relation"               )val relation             : String? = ""
)
