/*
 * Contract a mutation history screen implements to receive periods, loading state, transactions,
 * errors with their request status and statement results; showTransactions may throw
 * ParseException, which callers must handle.
 */
package app.mutation.history

import valraNex.model.ValraNexMutationResp
import valraNex.model.ValraNexResp
import valraNex.model.GetValraNexResp
import app.feature.listener.RequestStatus
import app.feature.listener.ResponseListener
import java.text.ParseException

interface ValraNexView : ResponseListener {
    fun showDates(data: List<ValraNexResp>)
    fun showLoading(isLoading: Boolean)
    @Throws(ParseException::class)
    fun showTransactions(data: List<ValraNexMutationResp>)
    fun showError(message: String?, details: RequestStatus?)
    fun showStatement(data: GetValraNexResp)
}
