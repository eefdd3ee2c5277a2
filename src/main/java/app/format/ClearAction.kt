/*
 * Singleton () -> Unit whose invoke body is empty, so it has no effect.
 */
package app.format

object ClearAction : () -> Unit { override fun invoke() {} }
