/*
 * Wraps one private SharedPreferences file named by baseName, which is opened lazily on first use.
 * Strings are Base64-encoded as UTF-8 on write and decoded on read, while booleans and ints are
 * stored as they are. Each write goes through the KTX edit block, which applies asynchronously.
 * The short get and put names only delegate to the numbered or encoded methods.
 */
package app.util3

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import java.nio.charset.StandardCharsets

/** SharedPreferences wrapper that stores string values Base64-encoded. */
class SecurePrefs(context: Context, baseName: String) {

    private val preferences by lazy {
        context.getSharedPreferences(baseName, Context.MODE_PRIVATE)
    }

    fun putEncodedString(key: String, data: String) {
        preferences.edit {
            // When isNotEmptyString is false, or encoding throws, an empty string is stored under
            // the key.
            val encoded = data.takeIf { it.isNotEmptyString }?.let { originalData ->
                try {
                    Base64.encodeToString(
                        originalData.toByteArray(StandardCharsets.UTF_8),
                        Base64.DEFAULT
                    )
                } catch (error: Exception) {
                    error.recordException()
                    ""
                }
            } ?: ""
            putString(key, encoded)
        }
    }

    fun getDecodedString(key: String): String {
        // A missing key reads as "" here. If decoding throws, the caller also gets "".
        val encoded = preferences.getString(key, "") ?: ""
        return if (encoded.isNotEmptyString) {
            try {
                String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8)
            } catch (error: Exception) {
                error.recordException()
                ""
            }
        } else {
            ""
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    /**
     * Missing keys read as false; getInt2 likewise returns 0.
     */
    fun getBoolean2(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun putInt(key: String, value: Int) {
        preferences.edit { putInt(key, value) }
    }

    fun getInt2(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun remove2(key: String) {
        preferences.edit { remove(key) }
    }

    fun getBoolean(key: String): Boolean = getBoolean2(key)
    fun getInt(key: String): Int = getInt2(key)

    fun getString(key: String): String = getDecodedString(key)

    fun putString(key: String, data: String) = putEncodedString(key, data)
}
