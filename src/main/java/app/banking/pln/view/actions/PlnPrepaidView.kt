/*
 * View contract for the prepaid screen: it receives the product list with a promo banner and the
 * payment inquiry result, on top of ResponseListener.
 */
package app.banking.pln.view.actions

import app.biller.model.BillerProductItem
import app.biller.model.PlnPaymentInquiryResponse
import app.datapackage.BannerPromo
import app.feature.listener.ResponseListener

interface PlnPrepaidView : ResponseListener{

    fun showProducts(products: List<BillerProductItem>, banner: BannerPromo)

    fun showInquiryResult(response: PlnPaymentInquiryResponse)
}
