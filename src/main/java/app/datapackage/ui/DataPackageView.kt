/*
 * Screen callbacks for the data package flow, which add merchant and voucher lists on top of
 * ResponseListener.
 */
package app.datapackage.ui

import app.biller.model.PackageProviderItem
import app.biller.model.ProviderItem
import app.feature.listener.ResponseListener

interface DataPackageView: ResponseListener {
    fun showMerchants(data: List<PackageProviderItem>)

    fun showVouchers(data: List<ProviderItem>)
}
