/*
 * Holds the available, total and held balances as optional strings, each defaulting to null.
 */
package app.debit.model

data class DebitHoldBalanceModel(
    val availableBalance: String? = null,
    val totalBalance: String? = null,
    val holdBalance: String? = null
)
