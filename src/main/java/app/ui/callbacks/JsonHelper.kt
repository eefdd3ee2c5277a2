/*
 * Wraps one lazily created Gson for JSON conversion, reached through a shared instance.
 */
package app.ui.callbacks

import com.google.gson.Gson

class JsonHelper {

    companion object {
        /**
         * Set eagerly, so the locked branch in getInstance runs only after something assigns null
         * here.
         */
        @JvmField
        var instance: JsonHelper? = JsonHelper()

        fun getInstance(): JsonHelper {
            if (instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (instance == null) {
                        instance = JsonHelper()
                    }
                }
            }
            return instance!!
        }
    }

    private val gson by lazy { Gson() }

    fun <T> fromJson(objectString: String, ofClass: Class<T>) = gson.fromJson(objectString, ofClass)

    fun toJson(anyObject: Any): String = gson.toJson(anyObject)
}
