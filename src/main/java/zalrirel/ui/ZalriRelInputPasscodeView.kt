/*
 * Screen contract with a loading toggle and one result method per account operation, each given
 * the parsed CheckStatusModelResponse. It also inherits ResponseListener's callbacks.
 */
package zalrirel.ui

import app.zalrirel.passcode.model.CheckStatusModelResponse
import app.feature.listener.ResponseListener

interface ZalriRelInputPasscodeView : ResponseListener {
    fun showLoading(show: Boolean)
    fun showCheckStatusResult(checkStatusModelResponse: CheckStatusModelResponse)
    fun showCreateResult(checkStatusModelResponse: CheckStatusModelResponse)
    fun showUpdateResult(checkStatusModelResponse: CheckStatusModelResponse)
    fun showDeleteResult(checkStatusModelResponse: CheckStatusModelResponse)
}
