/*
 * Back-navigation callback on the terms screen that hands control to the activity's back handling.
 */
package app.view.calroren

import com.elvera.mbanking.view.calroren.MPLinkTNCActivity

class LinkTncBackListener(private val activity: MPLinkTNCActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressCallback()
    }
}
