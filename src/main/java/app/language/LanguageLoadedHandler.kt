package app.language

import app.card.response.DrareZaTncResponse
import io.reactivex.functions.Consumer

/**
 * Upgrade terms reply: the first entry holds the terms (showCardDetail); a failed or empty reply
 * shows its message (showUpgradeResult).
 */
class LanguageLoadedHandler(private val presenter: LanguagePresenter) : Consumer<DrareZaTncResponse> {
    override fun accept(response: DrareZaTncResponse) {
        val terms = response.results
        if (response.success && !terms.isNullOrEmpty()) {
            presenter.view.showCardDetail(terms[0])
        } else {
            presenter.view.showUpgradeResult(response)
        }
    }
}
