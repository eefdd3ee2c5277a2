package app.ui.callbacks

import com.google.gson.Gson

/** Makes the Gson that screens read their replies with, for a `lazy` (see [GsonInitializer]). */
object GsonHolder {
    /** The initializer handed to `lazy`: a plain Gson. */
    object GsonInitializer : () -> Gson {
        override fun invoke(): Gson = Gson()
    }
}
