/*
 * A no-argument callback that forwards each invocation to the activity's onBackPressCallback.
 */
package transfermethod.ui

import com.elvera.mbanking.view.transfermethod.TransferMethodActivity

internal class TransferMethodBackPress(private val activity: TransferMethodActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressCallback()
    }
}
