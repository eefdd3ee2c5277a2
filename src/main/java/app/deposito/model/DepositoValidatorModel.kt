/*
 * Validator payload where the Long property max_portofolio_amount reads the total_portfolio_amount
 * key, and total_all_balance is a Double.
 */
package app.deposito.model

import com.google.gson.annotations.SerializedName

data class DepositoValidatorModel(
    @field:SerializedName("total_portfolio_amount") val max_portofolio_amount: Long? = null,
    @field:SerializedName("total_all_balance") val total_all_balance: Double? = null
)
