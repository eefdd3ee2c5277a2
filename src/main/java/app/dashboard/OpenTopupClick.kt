package app.dashboard

import android.view.View
import com.elvera.mbanking.activity.TopupFormActivity

class OpenTopupClick(
    private val fragment: RekeningFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Opens top-up preset to CalroRen for the stored "nomorhp" value.
        fragment.startActivity(
            TopupFormActivity.createIntent(
                fragment.requireContext(),
                "CalroRen",
                fragment.realmHelper.getPref("nomorhp")
            )
        )
    }
}
