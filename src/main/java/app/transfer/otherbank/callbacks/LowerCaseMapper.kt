package app.transfer.otherbank.callbacks

import java.util.Locale

/**
 * The root locale avoids locale-specific mappings such as the Turkish dotless i.
 */
internal object LowerCaseMapper : Function1<String, String> {
    /**
     * Converts the input string to lowercase.
     * Uses the root locale for case conversion.
     */
    override fun invoke(value: String): String = value.lowercase(Locale.ROOT)
}
