package app.util3

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the private SharedPreferences file [baseName], as SecurePrefs does; usable as the
 * initializer of a lazy.
 */
class PreferencesProvider(private val context: Context, private val baseName: String) : () -> SharedPreferences {

    val preferences: SharedPreferences
        get() = context.getSharedPreferences(baseName, Context.MODE_PRIVATE)

    val value: SharedPreferences
        get() = preferences

    override fun invoke(): SharedPreferences = preferences

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)
}
