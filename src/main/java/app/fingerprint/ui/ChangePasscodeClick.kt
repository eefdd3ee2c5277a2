/*
 * Click lambda run from the profile fragment. The intent is built from the fragment's activity,
 * and the !! throws a NullPointerException when the fragment is not attached to one.
 */
package app.fingerprint.ui

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.changePasscode.ChangePasscodeInputOldActivity

/** Opens ChangePasscodeInputOldActivity */
internal class ChangePasscodeClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        fragment.startActivity(
            fragment.activity?.let {
                Intent(
                    it,
                    ChangePasscodeInputOldActivity::class.java
                )
            }!!
        )
    }
}
