package app.dashboard

import android.view.View

class SetCalroRenTncPendingClick(
    private val fragment: RekeningFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Hides the CalroRen loader and marks its terms as pending.
        fragment.hideCalroRenLoading()
        fragment.isCalroRenTncPending = true
    }
}
