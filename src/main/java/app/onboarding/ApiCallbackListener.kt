/*
 * Callback contract for ReOtpResponse, VKYCData and VKYCDataResponse results, with two distinct
 * hooks, onError and onFailure, each carrying a Throwable.
 */
package app.onboarding

import api.model.ReOtpResponse
import api.model.VKYCData
import api.model.VKYCDataResponse

interface ApiCallbackListener {
    fun onReOtpSuccess(response: ReOtpResponse)
    fun onVkycDataLoaded(vkycData: VKYCData)
    fun onVkycDataResponse(response: VKYCDataResponse)
    fun onOtpReceived(response: ReOtpResponse)
    fun onError(error: Throwable)
    fun onFailure(error: Throwable)
}
