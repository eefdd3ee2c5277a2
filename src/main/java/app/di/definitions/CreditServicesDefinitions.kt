package app.di.definitions

import app.changedata.network.PromoListPresenter
import app.changedata.network.PromoListRepository
import app.changedata.network.PromoListRepositoryImpl
import app.api.transfer.HistoryApiImpl
import app.cardlist.PaymentContract
import app.cardlist.PaymentPresenter
import app.creditlimit.view.IncreaseCreditLimitView
import app.network.parse.group3.ConfigRestClient
import org.koin.core.module.Module

/**
 * Credit-card services of the Kredit tab: the merchant promo list (MerchantListActivity, the
 * inbox's NotifPromoFragment), its presenter made by OtpFactory for the view handed in:
 * `inject { parametersOf(this) }`; the self-service limit raise (IncreaseCreditLimitV2Activity) over
 * the lookups/terms/request client and the credit card list.
 */
fun Module.creditServicesArea() {
    factory<PromoListRepository> { PromoListRepositoryImpl(get()) }
    factory<PromoListPresenter>(definition = OtpFactory)
    factory<PaymentContract> { (view: IncreaseCreditLimitView) -> PaymentPresenter(ConfigRestClient(get()), HistoryApiImpl(get()), view) }
    // The credit-card application (QualeBexDefinitions.kt).
    qualeBexArea()
}
