package app.language

import app.network.parse.group5.ProfileApi
import app.upgradecard.ui.UpgradeCardView

class LanguagePresenter(
    private val repository: ProfileApi,
    private val view: UpgradeCardView,
    private val disposable: p.c.n.a = p.c.n.a(),
    private val mainSchedulers: p.c.h = p.c.m.b.a.a()
) : LanguageView {

    /**
     * No loading indicator is shown here, unlike submitRequest, which calls showLoading first.
     */
    override fun loadLanguage(languageCode: String) {
        val disposable = repository.getTermsAndConditions(languageCode)
            .j(mainSchedulers)
            .k(LanguageLoadedHandler(this), LanguageErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d)
        // Every subscription goes into the container passed in, so clear acts on all of them
        // together.
        this.disposable.b(disposable)
    }

    override fun submitRequest(requestParam: HashMap<String, String>) {
        view.showLoading()
        val disposable = repository.updateProfile(requestParam)
            .j(mainSchedulers)
            .k(RequestSuccessHandler(this), RequestErrorHandler(this), p.c.q.b.a.c, p.c.q.b.a.d)
        this.disposable.b(disposable)
    }

    override fun clear() {
        disposable.d()
    }

}
