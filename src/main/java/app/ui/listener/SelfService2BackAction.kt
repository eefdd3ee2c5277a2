package app.ui.listener

import com.elvera.mbanking.activity.SelfService2Activity

/**
 * Forwards each invocation to onBackPressCallback on the held SelfService2Activity.
 */
internal class SelfService2BackAction(private val activity: SelfService2Activity) : () -> Unit {
    override fun invoke() = activity.onBackPressCallback()
}
