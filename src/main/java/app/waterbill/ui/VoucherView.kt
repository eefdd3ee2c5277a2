/*
 * Callbacks for voucher screens: a list of AccountDetail items and one BillerProviderItem, either
 * of which may be null.
 */
package app.waterbill.ui

import app.biller.model.BillerProviderItem
import app.feature.listener.ResponseListener
import app.model.AccountDetail

interface VoucherView : ResponseListener {
    fun showVoucherList(response: List<AccountDetail>?)
    fun showVoucherDetail(response: BillerProviderItem?)
}
