/*
 * Click handler for a View that shows the fragment's filterSheet in its childFragmentManager, and
 * does nothing while filterSheet is null.
 */
package app.history.transactions

import android.view.View
import kotlin.jvm.internal.Lambda

class ChildFragmentCallback(
    private val fragment: TransactionHistoryFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.filterSheet?.let {
            it.show(fragment.childFragmentManager)
        }
    }
}
