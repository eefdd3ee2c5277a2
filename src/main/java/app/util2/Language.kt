@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Preferences file and key of the language the user picked ("en" or "in"). */
private const val LANGUAGE_PREFS = "language_pref"
private const val KEY_LANGUAGE = "language"

/** The app language when the user never picked one. */
private const val DEFAULT_LANGUAGE = "in"

/**
 * The language the user picked: "en" for English, "in" (java.util.Locale's code) for Indonesian,
 * which is also the answer when nothing was picked or there is no context.
 */
fun getSavedLanguage(context: Context?): String =
    context?.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE)
        ?.getString(KEY_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE

/** [getSavedLanguage] of this context. */
@JvmName("getSavedLanguageOf")
fun Context?.getSavedLanguage(): String = getSavedLanguage(this)

/** True when the saved app language is English. */
fun isSelectedLanguageEnglish(context: Context?): Boolean = getSavedLanguage(context) == "en"

/**
 * The language code the bank's services take: "en" stays "en", anything else (the app's "in")
 * becomes "id".
 */
fun String.toggleLanguageCode(): String = if (this == "en") "en" else "id"

/**
 * Wraps [context] so that its resources use the saved language. Screens pass their base context
 * through this in attachBaseContext.
 */
fun Context.applySavedLanguage(): Context {
    val locale = Locale(getSavedLanguage(this))
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}

/** [applySavedLanguage] of [context]. */
@JvmName("applySavedLanguageTo")
fun applySavedLanguage(context: Context): Context = context.applySavedLanguage()

/**
 * Saves [language] as the app language and recreates [activity], so that the screen is loaded
 * again with texts in that language. Returns a context configured for that language.
 */
fun setAppLocale(activity: Activity, language: String): Context {
    activity.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE).edit()
        .putString(KEY_LANGUAGE, language).apply()
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = Configuration(activity.resources.configuration)
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    activity.recreate()
    return activity.createConfigurationContext(configuration)
}

/**
 * Picks the part of a two-language text ("Indonesian\nEnglish") for [languageCode]: the second
 * line for "en", the first otherwise. Text with one line is returned as it is.
 */
fun String.pickLocalizedPart(languageCode: String): String {
    val parts = split("\n")
    if (parts.size < 2) return this
    return if (languageCode == "en") parts[1] else parts[0]
}
