/*
 * Inflates the recent-history fragment layout and wraps it in its generated binding. It matches
 * the (inflater, parent, attach) function type the fragment returns from createBindingInflater.
 * Before binding, it checks the four required child views in order. At the first one that is
 * absent, it throws a NullPointerException naming that view's resource.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCBankEmptyStateView
import com.elvera.mbanking.customview.VerticalRecyclerView
import com.elvera.mbanking.databinding.FragmentRecentHistoryBinding

object FragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecentHistoryBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentRecentHistoryBinding {
        // The view is inflated with attachToRoot false so the view itself is returned, not the
        // parent. Attaching is done by hand just below.
        val view = inflater.inflate(R.layout.fragment_recent_history, root, false)
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true, or this throws.
            root!!.addView(view)
        }
        // id of the first required view that could not be found
        var id = R.id.dividerView
        val dividerView = view.findViewById<View>(R.id.dividerView)
        // Each view that is found moves id on to the next one to check. For example, if only the
        // transaction RecyclerView is missing, id ends as its ID.
        if (dividerView != null) {
            id = R.id.recentCCHistoryDataView
            val recentCCHistoryDataView: LinearLayout? = view.findViewById(R.id.recentCCHistoryDataView)
            if (recentCCHistoryDataView != null) {
                id = R.id.recentCCHistoryEmptyView
                val recentCCHistoryEmptyView: MNCBankEmptyStateView? = view.findViewById(R.id.recentCCHistoryEmptyView)
                if (recentCCHistoryEmptyView != null) {
                    id = R.id.transactionHistoryCCRecyclerView
                    val transactionHistoryCCRecyclerView: VerticalRecyclerView? =
                        view.findViewById(R.id.transactionHistoryCCRecyclerView)
                    if (transactionHistoryCCRecyclerView != null) {
                        return FragmentRecentHistoryBinding.bind(view)
                    }
                }
            }
        }
        // getResourceName returns the package:type/name form, so a missing divider gives a message
        // ending in id/dividerView.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
