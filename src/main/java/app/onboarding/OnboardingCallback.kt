/*
 * Declares the callbacks an onboarding screen implements to receive license data, KTP OCR
 * validation and submission results, face comparison results and failures. Only the selfie upload
 * failure has a default body, which forwards to onFailure.
 */
package app.onboarding

import api.model.FaceCompareData
import api.model.FaceCompareResponse2
import api.model.LicenseData
import api.model.LicenseResponse
import api.model.OcrKtpData
import api.model.OcrKtpResponse
import org.json.JSONException

interface OnboardingCallback{
    fun onDataLoaded(items: LicenseResponse)

    fun onValidated(items: OcrKtpResponse)

    fun onReceived(items: LicenseData)

    fun onFailure(error: Throwable)

    fun onSubmitted(post: OcrKtpData)

    fun onCompleted(data: FaceCompareResponse2)

    /**
     * Implementations may throw JSONException to the caller while reading the face comparison
     * data.
     */
    @Throws(JSONException::class)
    fun onJsonParsed(response: FaceCompareData)
    fun onNetworkError2(throwable: Throwable)
    fun onLoadError2(throwable: Throwable)

    /** The selfie upload failure as UploadImagePeopleErrorConsumer names it. */
    fun onUploadImagePeopleError(throwable: Throwable) = onFailure(throwable)
}
