package app.passcode.change.repository

import app.passcode.change.model.ChangePasscodeRequest
import app.passcode.change.model.ChangePasscodeResponse
import p.c.c

/**
 * The presenter depends only on this interface for the change-passcode call.
 */
internal interface ChangePasscodeRepository {
    fun changePasscode(request: ChangePasscodeRequest): c<ChangePasscodeResponse>
}
