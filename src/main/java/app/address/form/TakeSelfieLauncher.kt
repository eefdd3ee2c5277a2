/*
 * On click, opens TakeSelfieKTPActivity through page.cameraLauncher, so that launcher delivers the
 * result.
 */
package app.address.form

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.onboarding.TakeSelfieKTPActivity

class TakeSelfieLauncher(private val page: EkycFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        page.cameraLauncher.launch(
            Intent(page.activity, TakeSelfieKTPActivity::class.java)
        )
    }
}
