/*
 * Click lambda that builds an intent for the profile editing activity from the fragment's context
 * and starts it through the fragment.
 */
package app.fingerprint.ui

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.profile.EditProfileActivity

internal class EditProfileClick(
    private val fragment: ProfileFragment
) : Function1<View?, Unit> {

    override fun invoke(p1: View?) {
        val intent = Intent(
            fragment.context,
            EditProfileActivity::class.java
        )

        fragment.startActivity(intent)
    }
}
