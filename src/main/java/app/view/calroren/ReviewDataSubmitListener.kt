/*
 * Submit handler on the review screen that passes the activity's registration model to its
 * presenter.
 */
package app.view.calroren

import android.view.View
import com.elvera.mbanking.view.calroren.MPReviewDataActivity

class ReviewDataSubmitListener(private val activity: MPReviewDataActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val model = activity.calroRenModel
        // If no model has been set yet, the tap does nothing.
        if (model != null) {
            activity.presenter.submitRegistration(model)
        }
    }
}
