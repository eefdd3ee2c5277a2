/*
 * Declares loading a profile and clearing held subscriptions as two separate calls.
 */
package app.ocr.handler

interface RegistrationContract {
    fun loadProfile()
    fun clearDisposables()
}
