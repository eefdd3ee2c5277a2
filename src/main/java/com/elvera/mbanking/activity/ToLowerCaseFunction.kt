/*
 * Lowercases a string with the root locale, so the result doesn't depend on the device language.
 */
package com.elvera.mbanking.activity

import java.util.Locale

object ToLowerCaseFunction : (String) -> String {
    override fun invoke(input: String): String = input.lowercase(Locale.ROOT)
}
