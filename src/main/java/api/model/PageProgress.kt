/*
 * Carries a current and a max counter, each a nullable Int that defaults to 0 when its JSON key is
 * absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PageProgress(
    @SerializedName("current")
    val current: Int? = 0,
    @SerializedName("max")
    val max: Int? = 0,
) {
    override fun toString(): String {
        return "Music(" +
                "current=$current, " +
                "max=$max)"
    }
}
