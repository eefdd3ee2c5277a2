/*
 * Screen callbacks for showing card types, loading state and errors, and closing the sheet.
 */
package app.evravio.listeners

import app.card.response.EvraVioResponse

interface EvraVioView {
    fun showCardTypes(data: EvraVioResponse)
    fun showLoading()

    fun hideLoading()
    fun showError(e: Throwable)
    fun dismissSheet()
}
