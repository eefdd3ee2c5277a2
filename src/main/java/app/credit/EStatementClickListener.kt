/*
 * Click handler that opens the credit card e-statement activity from the hosting fragment's
 * activity. The clicked view is ignored.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.eStatementCC.EStatementCCActivity

class EStatementClickListener(private val fragment: CreditFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(fragment.requireActivity(), EStatementCCActivity::class.java)
        fragment.startActivity(intent)
    }
}
