/*
 * Gson body for an account-deletion request: gcn, uuid and passcode under short keys, plus email,
 * phone, card, birth-date and reason fields. Every property is a nullable String that defaults to
 * an empty string.
 */
package app.deleteaccount.model

import com.google.gson.annotations.SerializedName

data class DeleteRequestModel(
        @SerializedName("c318") var gcn: String? = "",
        @SerializedName("6d24") var uuid: String? = "",
        @SerializedName("98bd") var passcode: String? = "",
        @SerializedName("email") var email: String? = "",
        @SerializedName("nomorhp") var numberPhone: String? = "",
        @SerializedName("nomorkartu") var cardNumber: String? = "",
        @SerializedName("tanggallahir") var birthDate: String? = "",
        @SerializedName("reason") var reason: String? = ""
)
