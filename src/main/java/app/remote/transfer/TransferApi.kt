/*
 * Declares one transfer submission taking a JSON body and emitting NotifResultList results.
 */
package app.remote.transfer

import app.notification.model.NotifResultList
import org.json.JSONObject
import io.reactivex.Observable

interface TransferApi {
    fun submitTransfer(requestBody: JSONObject): Observable<NotifResultList>
}
