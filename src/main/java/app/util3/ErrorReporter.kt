package app.util3

/** Records caught exceptions (as AppHelper.logException does) for the screens that report through it. */
object ErrorReporter {
    @JvmStatic
    fun logException(e: Throwable) = AppHelper.logException(e)
}
