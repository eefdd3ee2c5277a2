/*
 * Declares what the e-statement card screen shows: empty state, statement list, a network error
 * and progress.
 */
package app.estatement

import statement.StatementModel

interface EStatementCCView {

    fun showEmptyState()

    fun showStatementList(data: List<StatementModel>)

    fun showStatement(data: com.androidnetworking.error.ANError)

    fun showProgress()

    fun hideProgress()
}
