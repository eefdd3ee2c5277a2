/*
 * Singleton () -> Unit that does nothing when called.
 */
package app.format

object NoopAction : () -> Unit { override fun invoke() {} }
