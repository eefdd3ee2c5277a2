/*
 * Contract for registration checks, PIN submission, password check and change, and releasing
 * subscriptions.
 */
package app.pin

import app.register.DeciderRequest
import app.register.Register02Request
import app.register.Register03Request

interface PasswordPresenter {

    fun checkRegistration(model: Register02Request)
    fun submitNewPin(model: Register03Request)
    fun checkPassword(model: DeciderRequest)
    fun changePassword(model: DeciderRequest)
    fun dispose()
}
