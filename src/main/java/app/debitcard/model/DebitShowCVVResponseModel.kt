/*
 * Holds the card details Gson reads for the show-CVV response: card number, CVV, expiry and
 * creation dates, status, type, account details and the 363a value kept as sessionKey.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable; cardFlagPin is the only Boolean and the rest are Strings.
 */
data class DebitShowCVVResponseModel(

        @SerializedName("card_status")
        val cardStatus: String?,

        @SerializedName("account_number")
        val accountNumber: String?,

        @SerializedName("account_type")
        val accountType: String?,

        @SerializedName("card_cvv")
        val cardCvv: String?,

        @SerializedName("card_expired_date")
        val cardExpiredDate: String?,

        @SerializedName("card_number")
        val cardNumber: String?,

        @SerializedName("account_name")
        val accountName: String?,

        @SerializedName("card_create_date")
        val cardCreateDate: String?,

        @SerializedName("card_type")
        val cardType: String?,

        @SerializedName("card_flag_pin")
        val cardFlagPin: Boolean?,

        @SerializedName("363a")
        val sessionKey: String?
)
