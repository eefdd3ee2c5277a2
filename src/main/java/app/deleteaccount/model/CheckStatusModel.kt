/*
 * Gson body holding gcn and uuid under short keys, both defaulting empty.
 */
package app.deleteaccount.model

import com.google.gson.annotations.SerializedName

data class CheckStatusModel(
        @SerializedName("c318") var gcn: String? = "",
        @SerializedName("6d24") var uuid: String? = ""
)
