/*
 * Click handler that starts MerchantListActivity from the fragment, with no extras.
 */
package app.credit

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.MerchantListActivity

internal class OpenMerchantListClick(private val fragment: CreditFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.context, MerchantListActivity::class.java))
    }
}
