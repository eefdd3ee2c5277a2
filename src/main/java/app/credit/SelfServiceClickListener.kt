/*
 * Click handler that opens the self-service activity from CreditFragment's activity. The clicked
 * view is ignored.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.SelfService2Activity

class SelfServiceClickListener(private val fragment: CreditFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(fragment.requireActivity(), SelfService2Activity::class.java)
        fragment.startActivity(intent)
    }
}
