/*
 * Holds one debit card's details: status, number, type, linked account, creation date, PIN flag
 * and the value under key 363a.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

/**
 * This class has no no-argument constructor, so a Gson-built instance gets null rather than false
 * for cardFlagPin when card_flag_pin is absent.
 */
data class DebitCardDetailResponseModel(
    @field:SerializedName("card_status") val cardStatus: String,
    @field:SerializedName("account_number") val accountNumber: String? = null,
    @field:SerializedName("card_name") val cardName: String? = null,
    @field:SerializedName("card_number") val cardNumber: String,
    @field:SerializedName("account_name") val accountName: String? = null,
    @field:SerializedName("card_create_date") val cardCreateDate: String? = null,
    @field:SerializedName("card_type") val cardType: String,
    @field:SerializedName("card_flag_pin") val cardFlagPin: Boolean? = false,
    @field:SerializedName("363a") val sessionKey: String? = null
)
