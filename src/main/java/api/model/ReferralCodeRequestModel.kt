/*
 * Request body wrapping a single code string, serialized under the key code.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ReferralCodeRequestModel(
        @SerializedName("code") val code: String? = ""
)
