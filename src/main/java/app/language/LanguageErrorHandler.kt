package app.language

import io.reactivex.functions.Consumer

/** A failed terms request goes to the view's error handling. */
class LanguageErrorHandler(private val presenter: LanguagePresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view.showError(error)
    }
}
