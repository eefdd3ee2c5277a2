/*
 * Singleton () -> Unit with an empty invoke, so calling it does nothing.
 */
package app.format

object ResetAction : () -> Unit { override fun invoke() {} }
