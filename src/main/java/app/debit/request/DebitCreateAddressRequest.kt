/*
 * Request body that adds an address to an account and is serialized by Gson. Each region level
 * (subdistrict, district, city, province) has both an address_* field and a title_* field, and
 * each is sent as its own key.
 */
package app.debit.request

import com.google.gson.annotations.SerializedName

/**
 * All fifteen parameters are non-null Strings, so swapped positional arguments compile without
 * error. gcn goes out under "c318", as in the other debit requests.
 */
data class DebitCreateAddressRequest(
    @SerializedName("account_number") val accountNumber: String,
    @SerializedName("address") val address: String,
    @SerializedName("title_subdistrict") val titleSubdistrict: String,
    @SerializedName("address_label") val addressLabel: String,
    @SerializedName("address_subdistrict") val addressSubdistrict: String,
    @SerializedName("title_province") val titleProvince: String,
    @SerializedName("address_city") val addressCity: String,
    @SerializedName("address_province") val addressProvince: String,
    @SerializedName("title_city") val titleCity: String,
    @SerializedName("c318") val gcn: String,
    @SerializedName("title_district") val titleDistrict: String,
    @SerializedName("postal_code") val postalCode: String,
    @SerializedName("address_district") val addressDistrict: String,
    @SerializedName("address_rt") val addressRt: String,
    @SerializedName("address_rw") val addressRw: String
)
