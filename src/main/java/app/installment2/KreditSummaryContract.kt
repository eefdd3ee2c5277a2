/*
 * Declares loading the installment summary and clearing pending work.
 */
package app.installment2

interface KreditSummaryContract {
    fun loadKreditSummary()
    fun clear()
}
