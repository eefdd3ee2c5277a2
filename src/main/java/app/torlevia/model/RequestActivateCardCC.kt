/*
 * Gson body for card activation: its three private string fields are serialized under their
 * annotated keys, and each defaults to empty.
 */
package app.torlevia.model

import com.google.gson.annotations.SerializedName

data class RequestActivateCardCC(
    @SerializedName("c318") private val gcn: String = "",
    @SerializedName("nomorkartu") private val numberCard: String = "",
    @SerializedName("tanggallahir") private val tglLahir: String = ""
)
