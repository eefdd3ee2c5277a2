/*
 * Click lambda that starts the language screen from the profile fragment's activity. If the
 * fragment has no activity, the !! throws a NullPointerException.
 */
package app.fingerprint.ui

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.changeLanguage.ChangeLanguageActivity

/** Opens ChangeLanguageActivity */
internal class ChangeLanguageClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        fragment.startActivity(
            fragment.activity?.let {
                Intent(
                    it,
                    ChangeLanguageActivity::class.java
                )
            }!!
        )
    }
}
