/*
 * Singleton no-op () -> Unit, for callbacks that need no action.
 */
package app.format

object DismissAction : () -> Unit { override fun invoke() {} }
