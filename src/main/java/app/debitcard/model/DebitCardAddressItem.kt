/*
 * Models one saved address tied to an account, with its location parts, label, postal code and an
 * optional nested object of region titles.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

/**
 * rowId has no default, so Gson cannot use a no-argument constructor. A missing row_id key yields
 * 0, and any other missing key yields null.
 */
data class DebitCardAddressItem (
        @field:SerializedName("row_id") val rowId: Int,
        @field:SerializedName("account_number") val accountNumber: String? = null,
        @field:SerializedName("address") val address: String? = null,
        @field:SerializedName("address_province") val addressProvince: String? = null,
        @field:SerializedName("address_label") val addressLabel: String? = null,
        @field:SerializedName("created_date") val createdDate: String? = null,
        @field:SerializedName("postal_code") val postalCode: String? = null,
        @field:SerializedName("address_district") val addressDistrict: String? = null,
        @field:SerializedName("address_subdistrict") val addressSubdistrict: String? = null,
        @field:SerializedName("address_rt") val addressRt: String? = null,
        @field:SerializedName("address_rw") val addressRw: String? = null,
        @field:SerializedName("c318") val c318: String? = null,
        @field:SerializedName("address_city") val addressCity: String? = null,
        @field:SerializedName("additional_data") val additionalData: DebitCardAddressAdditional? = null
)
