package app.etb.model

import com.google.gson.annotations.SerializedName

/**
 * tnc defaults to an empty list when the key is absent.
 */
data class ETBTNCRespModel(
    @SerializedName("tnc") val tnc: List<ETBTNCModel> = ArrayList(),
    @SerializedName("363a") val sessionKey: String? = ""
)
