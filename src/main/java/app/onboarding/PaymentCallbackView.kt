/*
 * Declares the callbacks through which a view receives loading state, a re-OTP response, failures
 * and errors, and onboarding transaction detail and update results.
 */
package app.onboarding

import api.model.OnboardingBaseResponse
import api.model.ReOtpResponse

interface PaymentCallbackView {
    fun setLoading(isLoading: Boolean)
    fun hideLoading()
    fun onSuccess(body: ReOtpResponse)
    fun onFailure(throwable: Throwable)
    fun onError(throwable: Throwable)
    fun onTransactionDetail(result: OnboardingBaseResponse)
    fun onTransactionUpdated(result: OnboardingBaseResponse)
}
