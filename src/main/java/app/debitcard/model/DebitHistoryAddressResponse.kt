/*
 * Gson-filled address record; address_title is read as a nested DebitCardAddressAdditional object
 * rather than a string, and any absent key leaves null.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

data class DebitHistoryAddressResponse(

        @SerializedName("address")
        val address: String?,

        @SerializedName("address_rt")
        val addressRt: String?,

        @SerializedName("address_title")
        val addressTitle: DebitCardAddressAdditional?,

        @SerializedName("postal_code")
        val postalCode: String?,

        @SerializedName("address_rw")
        val addressRw: String?
)
