/*
 * Gson-mapped master-data entry holding a code, two titles (plain and English) and a postal code.
 */
package app.qualebex.model

import com.google.gson.annotations.SerializedName

data class CCMasterDataModel(
    @SerializedName("code")
    var code: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("title_en")
    var titleEn: String,

    @SerializedName("postal_code")
    var postal_code: String
)
