/*
 * Accept button handler on the terms screen. It asks the activity's view model to fetch the user
 * data.
 */
package app.view.calroren

import android.view.View
import com.elvera.mbanking.view.calroren.MPLinkTNCActivity

class LinkTncAcceptClickListener(
    private val activity: MPLinkTNCActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.viewModel.fetchUserData()
    }
}
