/*
 * Any click on the attached view reruns the fragment's search.
 */
package app.mutation.history

import android.view.View

class ViewClickHandler(
    private val host: MutationHistoryFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        host.submitSearch()
    }
}
