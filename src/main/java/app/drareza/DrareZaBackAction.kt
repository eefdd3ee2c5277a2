/*
 * Callable action that forwards to the activity's back-press callback.
 */
package app.drareza

import com.elvera.mbanking.view.drareZa.DrareZaV2Activity

class DrareZaBackAction(private val activity: DrareZaV2Activity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressCallback()
    }
}
