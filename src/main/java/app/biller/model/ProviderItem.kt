/*
 * Biller provider entry read by Gson, with a helper that turns its regex text into a list of
 * patterns.
 */
package app.biller.model

import app.util3.isNotEmptyString
import com.google.gson.annotations.SerializedName

data class ProviderItem(
    @SerializedName("id") val id: String? = "",
    @SerializedName("logo") val logo: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("regex") val regex: String? = "",
    @SerializedName("slug") val slug: String? = ""
){
    // The regex field holds several comma-separated patterns
    fun getRegexes(): List<String> =
        if (regex.isNotEmptyString())
            /**
             * For "^08,^62" this yields ["^08", "^62"]; the pieces are not trimmed, so a space
             * after a comma stays in the next pattern.
             */
            regex?.split(",") ?: listOf()
        else listOf()
}
