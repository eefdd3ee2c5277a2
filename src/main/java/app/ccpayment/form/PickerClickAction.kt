package app.ccpayment.form

import android.view.View

/**
 * Opens the account sheet only if the list is set and its size is not one, so an empty list still
 * opens it.
 */
class PickerClickAction(
    private val fragment: CcSourceAccountFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // the account picker is only opened when there is a choice to make
        if (fragment.selectedAccounts != null && fragment.selectedAccounts?.size != 1) {
            val activity = fragment.activity
            if (activity != null) {
                val acc = fragment.accountSheet
                if (acc != null) {
                    acc.show(activity.supportFragmentManager, fragment.accountSheet?.tag)
                }
            }
        }
    }
}
