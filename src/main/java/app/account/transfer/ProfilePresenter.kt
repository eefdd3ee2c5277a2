/*
 * Declares four profile operations, which ProfilePresenterImpl turns into repository requests
 * whose results go to handlers.
 */
package app.account.transfer

import app.deposito.model.DepositoConfirmationRequest

interface ProfilePresenter {
    fun loadLanguages()
    fun changeLanguage(langCode: String)
    fun loadSettings()
    fun saveSettings(model: DepositoConfirmationRequest)
}
