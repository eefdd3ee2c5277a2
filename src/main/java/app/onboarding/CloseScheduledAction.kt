/*
 * A no-argument function object that finishes the given ActivationScheduledNewActivity when
 * invoked.
 */
package app.onboarding

import com.elvera.mbanking.view.onboarding.ActivationScheduledNewActivity

class CloseScheduledAction(
    private val activity: ActivationScheduledNewActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
