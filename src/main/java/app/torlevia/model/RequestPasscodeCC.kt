/*
 * Gson body for the passcode request, where both strings default to empty.
 */
package app.torlevia.model

import com.google.gson.annotations.SerializedName

data class RequestPasscodeCC(
    @SerializedName("c318") private val gcn: String = "",
    @SerializedName("98bd") private val passcode: String = ""
)
