/*
 * Account-status operations, each returning an Observable of the same wrapper type. checkStatus
 * takes a phone-number request, while create and update share one body type. Delete takes the
 * target id separately from its request body.
 */
package app.zalrirel.passcode.repository

import app.zalrirel.passcode.model.CheckStatusModelRequest
import app.zalrirel.passcode.model.CheckStatusResponseWrapper
import app.zalrirel.passcode.model.CreateUpdateModelRequest
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import io.reactivex.Observable

interface AccountRepository {
    fun checkStatus(request: CheckStatusModelRequest): Observable<CheckStatusResponseWrapper>
    fun createAccount(request: CreateUpdateModelRequest): Observable<CheckStatusResponseWrapper>
    fun updateAccount(request: CreateUpdateModelRequest): Observable<CheckStatusResponseWrapper>
    fun deleteAccountById(request: ForgotPinInputPasscodeRequest, id: Int): Observable<CheckStatusResponseWrapper>
}
