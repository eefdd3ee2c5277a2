/*
 * One bank in a transfer bank list: its BIC code, name and bank code.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TrfBankListResultItem(
    @SerializedName("bankbiccode") val bankbiccode: String,
    @SerializedName("bankname") val bankname: String,
    @SerializedName("bankcode") val bankcode: String,
)
