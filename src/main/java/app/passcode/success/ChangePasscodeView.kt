/*
 * Passcode-change screen contract: toggles submit, clears fields, and receives ResponseListener
 * callbacks.
 */
package app.passcode.success

import app.feature.listener.ResponseListener

interface ChangePasscodeView : ResponseListener {
    fun setSubmitEnabled(isEnable: Boolean)
    fun resetPasscodeFields()
}
