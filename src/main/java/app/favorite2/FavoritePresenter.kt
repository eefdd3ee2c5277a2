/*
 * Runs favorite requests against FavoriteApi, and for one combined load also against
 * PelveLinRepository. Each user action becomes one subscription whose results arrive on
 * mainSchedulers. Most actions first put the view into loading. Success and failure go to consumer
 * objects built with this presenter, which read view and helper through their public fields. All
 * subscriptions share one CompositeDisposable. clear cancels them and leaves the presenter usable.
 * dispose cancels them, and any subscription added afterwards is disposed as soon as it is added.
 */
package app.favorite2

import app.pelvelin.repository.PelveLinRepository
import app.favorite.FavoriteApi
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddRequestModel
import favorites.model.FavoriteUpdateRequestModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class FavoritePresenter(
        private val favoriteRepository: FavoriteApi,
        private val repository: PelveLinRepository,
        @JvmField val view: FavoriteListener,
        globals: GlobalPrefs,
        @JvmField val helper: RealmHelper,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : FavoriteContract
{
    override fun addFavorite(favoriteRequest: FavoriteAddRequestModel) {
        view.setLoading(true)
        disposable.add(favoriteRepository.addFavorite(favoriteRequest)
                .observeOn(mainSchedulers)
                .subscribe(FavoriteMigrationResultConsumer(this), FavoriteAlertFallbackConsumer(this))
        )
    }

    override fun fetchFavorites(favoriteType: String) {
        view.setLoading(true)
        disposable.add(
                favoriteRepository.fetchFavoriteTypes(favoriteType)
                        .observeOn(mainSchedulers)
                        .subscribe(FavoriteListConsumer(this), FavoriteOnlyFailureConsumer(this)))
    }

    override fun deleteFavorite(favoriteRequest: FavoriteUpdateRequestModel) {
        view.setLoading(true)
        // Deletion goes through updateFavorite with an update model, not through a separate delete
        // call.
        disposable.add(favoriteRepository.updateFavorite(favoriteRequest)
                .observeOn(mainSchedulers)
                .subscribe(FavoriteUpdateConsumer(this), BillMenuAlertConsumer(this)))
    }

    override fun loadFavoritesByCategory(favoriteType: String, categoryType: String, beneficiaryNum: String)
    {
        view.setLoading(true)

        // The three arguments are passed on in order, so categoryType and beneficiaryNum must
        // match the repository's parameter order.
        disposable.add(favoriteRepository.fetchBeneficiaryFavorites(favoriteType, categoryType, beneficiaryNum)
                .observeOn(mainSchedulers)
                .subscribe(FavoriteAddConsumer(this), FavoriteAlertRetryConsumer(this))
        )
    }


    override fun editFavorite(favoriteRequest: FavoriteAddRequestModel, listIndex: Int) {
        // This is the only action here that does not set loading. It passes listIndex to the
        // success consumer along with the presenter.
        disposable.add(favoriteRepository.addFavorite(favoriteRequest)
                .observeOn(mainSchedulers)
                .subscribe(FavoriteMigrationSuccessConsumer(this, listIndex), FavoriteMigrationErrorConsumer(this))
        )
    }

    override fun loadFavoriteTypes(favoriteType: String)
    {
        // zip pairs the first item of the type lookup with the first item of the full favorites
        // list through FavoriteBillMenuCombiner. If either source fails, BillMenuErrorHandler gets
        // the error and no pair is sent.
        val zipFavorites = Observable.zip(
                favoriteRepository.fetchFavoriteTypes(favoriteType),
                favoriteRepository.fetchFavorites(),
                FavoriteBillMenuCombiner.INSTANCE)

        // Loading is turned on after the zip is built but before it is subscribed.
        view.setLoading(true)

        disposable.add(zipFavorites
                .observeOn(mainSchedulers)
                .subscribe(BillMenuResponseConsumer(this), BillMenuErrorHandler(this)))
    }

    /*
    loads the favorite types together with the transaction type config
     */
    override fun loadFavoriteTransactions(favoriteType: String, trxType: String) {
        // Follows the same pattern as loadFavoriteTypes, but the second source is the transaction
        // type config from PelveLinRepository, merged by FavoriteBankCombiner.
        val zipObservable = Observable.zip(
                favoriteRepository.fetchFavoriteTypes(favoriteType),
                repository.getTrxTypeConfig(trxType),
                FavoriteBankCombiner.INSTANCE
        )

        view.setLoading(true)

        disposable.add(zipObservable
                .observeOn(mainSchedulers)
                .subscribe(FavoriteBankResultConsumer(this), FavoriteAlertConsumer(this)))
    }

    override fun clear() {
        // Cancels every running request but keeps the container open, so later calls still
        // subscribe normally.
        disposable.clear()
    }

    override fun dispose() {
        // After this, new requests are disposed as soon as they are added, so no further results
        // reach the view.
        disposable.dispose()
    }
}
