/*
 * Holds the address list, which is null when the list_address key is absent.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

data class DebitCardAddressResponseModel(
        @field:SerializedName("list_address") val listAddress: List<DebitCardAddressItem>? = null
)
