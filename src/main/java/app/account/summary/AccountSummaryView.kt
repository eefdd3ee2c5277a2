/*
 * Contract implemented by AccountSummaryPresenter; neither call takes arguments or returns a
 * value.
 */
package app.account.summary

interface AccountSummaryView {
    fun showAccounts()
    fun clear()
}
