/*
 * Sends the passcode change through ApiClient.execute to URL.N with realmHelper, and asks for the
 * reply parsed as ChangePasscodeResponse. No thread is chosen here, and the presenter sets only
 * the observing thread.
 */
package app.passcode.change.repository

import app.passcode.change.model.ChangePasscodeRequest
import app.passcode.change.model.ChangePasscodeResponse
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable

internal class ChangePasscodeRepositoryImpl(private val realmHelper: RealmHelper) :
    ChangePasscodeRepository {
    override fun changePasscode(request: ChangePasscodeRequest): Observable<ChangePasscodeResponse> {
        return ApiClient.execute(
            URL.N,
            realmHelper,
            ChangePasscodeResponse::class.java,
            request
        )
    }
}
