/*
 * Source of passcode change replies: one request goes in and an Observable comes out.
 */
package app.passcode.change.repository

import app.passcode.change.model.ChangePasscodeRequest
import app.passcode.change.model.ChangePasscodeResponse
import io.reactivex.Observable

internal interface ChangePasscodeRepository {
    fun changePasscode(request: ChangePasscodeRequest): Observable<ChangePasscodeResponse>
}
