package app.mobile.core.helper

import app.util3.AppHelper

/** The value checks and exception log the coach mark screens call under these names. */
object CommonUtils {
    /** True for a non-empty string. */
    @JvmStatic
    fun hasValue(value: String?): Boolean = AppHelper.isNotEmptyString(value)

    @JvmStatic
    fun logException(e: Throwable) = AppHelper.recordException(e)
}
