package app.favorite.callback

/**
 * Lowercases a string with Kotlin's lowercase(), which uses the invariant locale, so "ABC" becomes
 * "abc" on any device.
 */
val ToLowerCaseFunction : (String) -> String = {
    it.lowercase()
}
