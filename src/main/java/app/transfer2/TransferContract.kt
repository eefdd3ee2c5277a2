/*
 * Contract for a two-step transfer: submit, confirm, then cancel pending work or dispose.
 */
package app.transfer2

import app.creditcard.CcActivateValidationRequest
import app.creditcard.CcValidationOtpRequest

interface TransferContract {

    fun submitTransfer(request: CcActivateValidationRequest)
    fun confirmTransfer(request: CcValidationOtpRequest)
    fun dispose()

    fun cancel()
}
