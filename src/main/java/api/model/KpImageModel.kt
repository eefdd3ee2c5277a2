/*
 * Gson body pairing required ID and hand-held photo strings with a mutable mobile number and
 * nullable uuid.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class KpImageModel(
        @SerializedName("6d24") var uuid: String?,
        @SerializedName("id_photo") val idPhoto: String,
        @SerializedName("mobile_number") var mobileNumber: String,
        @SerializedName("hand_held_photo") val handHeldPhoto: String
)
