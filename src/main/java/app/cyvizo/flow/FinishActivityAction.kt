/*
 * Wraps a form activity as a no-argument callback that closes the activity when invoked.
 */
package app.cyvizo.flow

import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity

class FinishActivityAction(
    private val activity: CyviZoFormActivity
) : Function0<Unit> {
    override fun invoke() {
        this.activity.finish()
    }
}
