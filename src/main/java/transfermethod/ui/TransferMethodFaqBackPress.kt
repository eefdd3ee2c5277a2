/*
 * A no-argument callback that forwards each invocation to the FAQ activity's onBackPressCallback.
 */
package transfermethod.ui

import com.elvera.mbanking.view.transfermethod.TransferMethodFaqActivity

internal class TransferMethodFaqBackPress(private val activity: TransferMethodFaqActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressCallback()
    }
}
