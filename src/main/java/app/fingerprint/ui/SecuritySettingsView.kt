/*
 * View contract for fingerprint login results: success and failure models, thrown errors, and
 * showing and hiding progress.
 */
package app.fingerprint.ui

import app.login.model.FingerLoginResponse
import app.login.model.FingerLoginResponseModel

interface SecuritySettingsView {
    fun showSuccess(loginResponseModel: FingerLoginResponse)
    fun showFailure(failure: FingerLoginResponseModel)
    fun showError(error: Throwable)
    fun showProgress()
    fun hideProgress()
}
