/*
 * Uppercases just the first character; empty strings come back unchanged.
 */
package app.format

object CapitalizeFirst : (String) -> String {
    override fun invoke(text: String): String =
        if (text.isNotEmpty()) {
            "" + text[0].uppercase() + text.substring(1)
        } else {
            text
        }
}
