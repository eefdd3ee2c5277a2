/*
 * Payload holding the TNC entry list, empty by default, plus sessionKey under its own annotated
 * key.
 */
package app.etb.model

import com.google.gson.annotations.SerializedName

data class EtbTncRespModel(
    @SerializedName("tnc") val tnc: List<EtbTncModel> = ArrayList(),
    @SerializedName("363a") val sessionKey: String? = ""
)
