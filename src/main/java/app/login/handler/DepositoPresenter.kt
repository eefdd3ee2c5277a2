/*
 * Declares a deposit load that takes a LoginRequest, plus clear and dispose for ending pending
 * work.
 */
package app.login.handler

import app.version.model.LoginRequest

interface DepositoPresenter {
    fun loadDeposito(reqParameter: LoginRequest)
    fun clear()
    fun dispose()
}
