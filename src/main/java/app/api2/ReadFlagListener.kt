package app.api2

import app.util3.AppHelper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import org.json.JSONObject

/**
 * Reply to the "mark as read" request of [NotifTransFragment]: once the server accepts it, the
 * list is loaded again so the row shows as read. A failure is only recorded.
 */
class ReadFlagListener(
    private val fragment: NotifTransFragment
) : JSONObjectRequestListener {
    override fun onResponse(response: JSONObject) {
        if (AppHelper.decryptJson(response).optBoolean("success")) {
            fragment.setupRecycler()
        }
    }

    override fun onError(anError: ANError) {
        AppHelper.recordException(anError)
    }
}
