/*
 * Holds the result of a debit card change as one immutable record that Gson fills from JSON,
 * matching each property to its snake_case key through SerializedName. Account details, address
 * parts, card type and cost, transaction identifiers, a status and a nested additional_data object
 * all travel together, and nothing here checks or converts them.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and all but additionalData are Strings, so any key missing from the
 * JSON leaves null and callers must check each value.
 */
data class DebitChangeCardResponseModel(

        @SerializedName("transaction_date")
        val transactionDate: String?,

        @SerializedName("account_number")
        val accountNumber: String?,

        @SerializedName("cost_card")
        val costCard: String?,

        @SerializedName("address")
        val address: String?,

        @SerializedName("address_rt")
        val addressRt: String?,

        @SerializedName("address_label")
        val addressLabel: String?,

        @SerializedName("card_type")
        val cardType: String?,

        @SerializedName("address_subdistrict")
        val addressSubdistrict: String?,

        @SerializedName("address_city")
        val addressCity: String?,

        @SerializedName("address_province")
        val addressProvince: String?,

        @SerializedName("account_name")
        val accountName: String?,

        @SerializedName("transaction_time")
        val transactionTime: String?,

        @SerializedName("c318")
        val c318: String?,

        @SerializedName("postal_code")
        val postalCode: String?,

        @SerializedName("transaction_id")
        val transactionId: String?,

        @SerializedName("address_district")
        val addressDistrict: String?,

        @SerializedName("address_rw")
        val addressRw: String?,

        @SerializedName("status")
        val status : String?,

        @SerializedName("additional_data")
        val additionalData: DebitCardAddressAdditional?,
  @SerializedName("363a")
  val sessionKey: String?
)
