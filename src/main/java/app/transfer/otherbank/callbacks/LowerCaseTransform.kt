package app.transfer.otherbank.callbacks

import java.util.Locale

/**
 * Implementation of the Function1 interface that transforms case to lowercase.
 */
internal object LowerCaseTransform : Function1<String, String> {
    /**
     * Converts the input string to lowercase.
     * Uses the root locale for consistent behavior.
     */
    override fun invoke(value: String): String = value.lowercase(Locale.ROOT)
}
