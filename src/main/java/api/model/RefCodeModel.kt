/*
 * Referral code check result where exist defaults to false, so a missing field reads as false.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class RefCodeModel(

        @SerializedName("exist") val exist: Boolean? = false,

        @SerializedName("message") val message: String? = "",

        @SerializedName("source") val source: String? = ""
)
