package app.dashboard

import android.view.View

class SetShowErrorClick(
    private val fragment: RekeningFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Hides the CalroRen loader and flags that the error should be shown.
        fragment.hideCalroRenLoading()
        fragment.shouldShowError = true
    }
}
