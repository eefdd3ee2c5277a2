package app.format

import app.model.AccountDetail
import app.ui.binding.BalanceBinding

/** [bindAccountBalance] with the binding as its first argument, the form AccountSelectionListener calls. */
fun bindAccountBalance(binding: BalanceBinding, accountData: AccountDetail) = binding.bindAccountBalance(accountData)
