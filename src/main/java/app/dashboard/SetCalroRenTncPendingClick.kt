package app.dashboard

import android.view.View

class SetCalroRenTncPendingClick(
    private val fragment: RekeningFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Hides the CalroRen loader and marks its terms as pending, then opens the link terms.
        fragment.hideCalroRenLoading()
        fragment.isCalroRenTncPending = true
        fragment.startActivity(android.content.Intent(fragment.requireContext(), com.elvera.mbanking.view.calroren.MPLinkTNCActivity::class.java))
    }
}
