/*
 * Gson body for the passcode step: the gcn value and the passcode.
 */
package app.createpin.model

import com.google.gson.annotations.SerializedName

data class RequestPasscodeCC(
    @SerializedName("c318")
    val gcn: String = "",
    @SerializedName("98bd")
    val passcode: String = ""
)
