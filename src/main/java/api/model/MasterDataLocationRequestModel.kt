/*
 * Request body carrying a single optional id, empty by default.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class MasterDataLocationRequestModel (
    @SerializedName("id")
    val id : String? = ""
)
