/*
 * Operations a presenter offers: status check, create, update and delete-by-id. dispose ends any
 * requests still outstanding.
 */
package zalrirel.observers

import app.zalrirel.passcode.model.CheckStatusModelRequest
import app.zalrirel.passcode.model.CreateUpdateModelRequest
import app.forgot.pin.request.ForgotPinInputPasscodeRequest

interface AccountPresenterContract {
    fun checkStatus(checkStatusModelRequest: CheckStatusModelRequest)
    fun createAccount(createUpdateModelRequest: CreateUpdateModelRequest)
    fun updateAccount(userPinModelRequest: CreateUpdateModelRequest)
    fun deleteAccountById(deletePinModelRequest: ForgotPinInputPasscodeRequest, id: Int)
    fun dispose()
}
