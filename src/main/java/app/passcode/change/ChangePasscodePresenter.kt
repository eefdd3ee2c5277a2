/*
 * Contract to start a passcode change and to release its pending work.
 */
package app.passcode.change

import app.passcode.change.model.ChangePasscodeRequest

internal interface ChangePasscodePresenter {
    fun changePasscode(request: ChangePasscodeRequest)
    fun dispose()
}
