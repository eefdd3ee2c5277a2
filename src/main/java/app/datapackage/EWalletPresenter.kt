package app.datapackage

import p.c.h

import app.ewallet.topup.EWalletTopUpView
import app.network.category.CategoryApi

class EWalletPresenter(
    private val view: EWalletTopUpView,
    private val eWalletRepository: CategoryApi,
    private val disposable: p.c.n.a = p.c.n.a(),
    private val mainSchedulers: h = p.c.m.b.a.a()
) : SlugHandler {

    /**
     * getCategories does not take the slug. The slug is passed back to the view with the loaded
     * data, so the result can be matched to the selection.
     */
    override fun onSlugSelected(slug: String) {
        disposable.b(
            eWalletRepository.getCategories()
                .j(mainSchedulers)
                .k(
                    { response ->
                        view.onCategoriesLoaded(slug, response.data)
                    },
                    { error ->
                        view.onCategoriesError(error)
                    },
                    p.c.q.b.a.c,
                    p.c.q.b.a.d
                )
        )
    }
}
