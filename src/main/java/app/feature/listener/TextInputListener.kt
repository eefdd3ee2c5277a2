/*
 * Notified when text input starts and again once it settles.
 */
package app.feature.listener

interface TextInputListener {
    fun onInputStart()

    fun onInputSettled()
}
