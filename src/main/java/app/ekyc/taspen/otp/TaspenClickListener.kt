/*
 * Click handler that opens LetsStartFragment in the activity under the Taspen title.
 */
package app.ekyc.taspen.otp

import android.view.View
import com.elvera.mbanking.R

class TaspenClickListener(private val taspenFragment:TncTaspenFragment):(View)->Unit {
    override fun invoke(p1: View) {
        taspenFragment.showFragmentInActivity(LetsStartFragment(),
            R.string.taspen, 1)
    }
}
