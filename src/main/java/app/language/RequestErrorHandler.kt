package app.language

import io.reactivex.functions.Consumer

/** A failed upgrade request closes the loading dialog and goes to the view's error handling. */
class RequestErrorHandler(private val presenter: LanguagePresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view.hideLoading()
        presenter.view.showError(error)
    }
}
