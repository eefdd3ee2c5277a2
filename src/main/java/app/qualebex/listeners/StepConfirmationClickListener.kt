/*
 * Handles a click by serializing the fragment's saveReq value with the shared JsonHelper, parsing
 * that text into a JSONObject and passing it to the fragment presenter's loadContactData.
 */
package app.qualebex.listeners

import android.view.View
import app.ui.callbacks.JsonHelper
import com.elvera.mbanking.view.qualeBex.fragment.StepConfirmationDataCCFragment
import org.json.JSONObject

class StepConfirmationClickListener(private val fragment: StepConfirmationDataCCFragment) : (View) -> Unit  {
    override fun invoke(view: View) {
        // Lazily create the shared JSON helper
        if (JsonHelper.instance == null) {
            // The second null check inside the lock stops two threads that both passed the outer
            // check from each creating a helper.
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val helper = JsonHelper.instance!!
        val payload = JSONObject(helper.toJson(fragment.saveReq.value))
        fragment.presenter.value.loadContactData(payload)
    }
}
