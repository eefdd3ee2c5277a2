/*
 * Click handler that opens the voucher activity from CreditFragment's activity. The clicked view
 * is ignored.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.VoucherActivity

class VoucherClickListener(private val fragment: CreditFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(fragment.requireActivity(), VoucherActivity::class.java)
        fragment.startActivity(intent)
    }
}
