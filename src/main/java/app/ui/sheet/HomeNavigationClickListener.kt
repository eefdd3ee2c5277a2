/*
 * A click action that dismisses the given account sheet, opens `HomeActivity`, and finishes the
 * current activity together with those below it that share its affinity.
 */
package app.ui.sheet

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.dashboard.HomeActivity

class HomeNavigationClickListener(
    private val sheet: AccountSelectSheet
) : (View) -> Unit {
    override fun invoke(v: View) {
        sheet.dismissSheet()

        val intent = Intent(sheet.requireContext(), HomeActivity::class.java)
        sheet.startActivity(intent)
        sheet.requireActivity().finishAffinity()
    }
}
