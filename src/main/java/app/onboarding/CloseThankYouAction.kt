/*
 * A function object that finishes the given ThankYouNewActivity each time it is invoked.
 */
package app.onboarding

import com.elvera.mbanking.view.onboarding.ThankYouNewActivity

class CloseThankYouAction(
    private val activity: ThankYouNewActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
