/*
 * Back-navigation callback on the review screen that hands control to the activity's back
 * handling.
 */
package app.view.calroren

import com.elvera.mbanking.view.calroren.MPReviewDataActivity

class ReviewDataBackListener(private val activity: MPReviewDataActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressCallback()
    }
}
