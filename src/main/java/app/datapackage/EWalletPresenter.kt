/*
 * Reacts to a slug selection by fetching the category list from CategoryApi and observing it on
 * the main scheduler by default, or on whatever scheduler the caller passes in. The response and
 * any error go to handler objects built around this presenter. Each request's subscription is
 * added to a CompositeDisposable that this class holds.
 */
package app.datapackage

import io.reactivex.Scheduler

import app.ewallet.topup.EWalletTopUpView
import app.network.category.CategoryApi

class EWalletPresenter(
    @JvmField val view: EWalletTopUpView,
    private val eWalletRepository: CategoryApi,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : SlugHandler {

    override fun onSlugSelected(slug: String) {
        // The slug is never sent to getCategories and only PackageDataHandler receives it, so
        // every selection repeats the same request.
        disposable.add(
            eWalletRepository.getCategories()
                .observeOn(mainSchedulers)
                .subscribe(
                    // The provider of the selected slug carries the products and the promo banner.
                    PackageDataHandler(this, slug),
                    PackageErrorHandler(this),

                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer()
                )
        )
    }
}
