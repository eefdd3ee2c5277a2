/*
 * Screen contract for e-wallet top-up: product list plus promo banner, extending ResponseListener.
 */
package app.ewallet.topup

import app.biller.model.BillerProductItem
import app.datapackage.BannerPromo
import app.feature.listener.ResponseListener

interface EWalletTopUpView : ResponseListener {
    fun showEWalletList(items: List<BillerProductItem>, banner: BannerPromo)
}
