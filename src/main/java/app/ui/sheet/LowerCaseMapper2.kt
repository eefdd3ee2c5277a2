/*
 * Lowercases strings with Locale.ROOT, so the device locale does not change the result.
 */
package app.ui.sheet

import java.util.Locale

object LowerCaseMapper2 : Function1<String, String> {
    override fun invoke(value: String) = value.lowercase(Locale.ROOT)
}
