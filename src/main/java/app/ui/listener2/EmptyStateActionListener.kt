/*
 * Turns a click on any view into an action click on the empty state's button listener, if one is
 * set.
 */
package app.ui.listener2

import android.view.View
import com.elvera.mbanking.customview.MNCNewEmptyState

class EmptyStateActionListener(private val emptyState: MNCNewEmptyState) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        emptyState.onButtonClickListener?.onActionClicked()
    }
}
