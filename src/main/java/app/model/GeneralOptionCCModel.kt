/*
 * A code and name option with an optional English name.
 */
package app.model

data class GeneralOptionCCModel(
    val code: String,
    val name: String,
    val nameEn: String = "",
    val any: String = "",
) {
    /**
     * Joins the three names with pipes, e.g. "A|Apel|Apple".
     */
    fun toKey(): String = "$code|$name|$nameEn"
    /**
     * Only "en" selects nameEn; any other code returns name.
     */
    infix fun localizedName(languageCode: String): String =
        if (languageCode == "en") nameEn else name
}
