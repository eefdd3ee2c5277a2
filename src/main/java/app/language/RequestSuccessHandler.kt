package app.language

import app.card.response.UpgradeCardResponse
import io.reactivex.functions.Consumer

/**
 * Upgrade request reply: the loading dialog closes, then success opens the result screen
 * (showEmpty) and a failure shows the server message (showCardList).
 */
class RequestSuccessHandler(private val presenter: LanguagePresenter) : Consumer<UpgradeCardResponse> {
    override fun accept(response: UpgradeCardResponse) {
        presenter.view.hideLoading()
        if (response.success) {
            presenter.view.showEmpty()
        } else {
            presenter.view.showCardList(response)
        }
    }
}
