package app.mobile.core.ext

import android.view.View
import android.widget.Button
import app.format.bindAccountBalance as bindBalance
import app.format.hide as hideView
import app.format.setButtonEnabled as setEnabledState
import app.format.setVisible as setViewVisible
import app.format.show as showView
import app.format.toCurrency
import app.model.AccountDetail
import app.ui.binding.BalanceBinding

// The view and amount helpers the cardless screens import from this package; here they live in
// app.format.
fun View.show() = showView()
fun View.hide() = hideView()
fun View.setVisible(isVisible: Boolean) = setViewVisible(isVisible)
fun Button.setButtonEnabled(isEnabled: Boolean) = setEnabledState(isEnabled)
fun BalanceBinding.bindAccountBalance(accountData: AccountDetail) = bindBalance(accountData)
fun Long.formatRupiah(): String = toCurrency()
