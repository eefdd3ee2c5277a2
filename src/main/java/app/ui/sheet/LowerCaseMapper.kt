/*
 * Lowercases a string with root-locale rules, so results ignore the device language.
 */
package app.ui.sheet

import java.util.Locale

object LowerCaseMapper : Function1<String, String> {
    override fun invoke(it: String) = it.lowercase(Locale.ROOT)
}
