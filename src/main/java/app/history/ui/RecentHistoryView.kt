/*
 * Callbacks a recent-history screen implements for loading, list, empty-state and error display.
 */
package app.history.ui

import app.model.CardTransaction

interface RecentHistoryView {
    fun showLoading()
    fun hideLoading()
    fun showStatements(statements: List<CardTransaction>)
    fun showEmptyState()
    fun showErrorMessage(message: String)
    fun showTimeoutError(code: Int)
}
