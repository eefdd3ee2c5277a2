/*
 * Declares one data-package fetch with two flags, plus detach to cancel it.
 */
package app.presentation.telco

interface TelcoPresenter {
    fun fetchTelcoData(dispatchClick: Boolean, forceRefresh: Boolean)
    fun detach()
}
