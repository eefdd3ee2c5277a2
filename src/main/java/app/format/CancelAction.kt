/*
 * Singleton () -> Unit that does nothing when it is invoked.
 */
package app.format

object CancelAction : () -> Unit { override fun invoke() {} }
