/*
 * Fetches terms and conditions and submits profile updates through ProfileApi for an
 * UpgradeCardView. Results are observed on the main scheduler and passed to handlers built from
 * this presenter. Subscriptions are tracked in one CompositeDisposable.
 */
package app.language

import app.network.parse.group5.ProfileApi
import app.upgradecard.ui.UpgradeCardView

class LanguagePresenter(
    private val repository: ProfileApi,
    val view: UpgradeCardView,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : LanguageView {

    override fun loadLanguage(languageCode: String) {
        // No loading indicator is shown for this fetch, unlike submitRequest.
        val disposable = repository.getTermsAndConditions(languageCode)
            .observeOn(mainSchedulers)
            .subscribe(LanguageLoadedHandler(this), LanguageErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun submitRequest(requestParam: HashMap<String, String>) {
        view.showLoading()
        val disposable = repository.updateProfile(requestParam)
            .observeOn(mainSchedulers)
            .subscribe(RequestSuccessHandler(this), RequestErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    /**
     * Uses clear(), not dispose(), so requests made after clear() still run.
     */
    override fun clear() {
        disposable.clear()
    }

}
