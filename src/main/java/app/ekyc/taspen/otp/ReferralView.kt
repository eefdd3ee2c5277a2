/*
 * Defines every callback that the Taspen onboarding presenters can send to a view, each with an
 * empty default body. An implementer overrides only the results it handles, as LetsStartFragment
 * does for the referral result, the OTP navigation and the error callbacks. Any callback it leaves
 * alone does nothing. The last two methods are aliases that forward to onRequestFailed and
 * onCallFailed. A view can therefore handle those failures under either name.
 */
package app.ekyc.taspen.otp

import api.model.CardItem
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.NeedVCallAgentModel
import api.model.NikValidateResponse
import api.model.OccupationModelList
import api.model.OcrKtpData
import api.model.OnboardingBaseResponse
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingConfirmationModel
import api.model.OnboardingOccupationModel
import api.model.OnboardingPersonalDataModel
import api.model.Onboarding01Response
import api.model.ProfileDataResponse
import api.model.RefCodeModel
import api.model.ReOtpResponse
import api.model.ResultDataResponse
import app.feature.listener.ResponseListener

interface ReferralView:ResponseListener {
    /**
     * LetsStartFragment overrides this to show the referral field's info message after the code
     * check.
     */
    fun onReferralCodeResult(item: RefCodeModel) {}
    fun onSubmitFailed(error: Throwable) {}
    fun onCheckLoaded(occupation: OnboardingOccupationModel) {}
    fun onRequestFailed(error: Throwable) {}
    fun onListLoaded(items: MutableList<MasterDataModel>) {}
    fun onListChanged(items: MutableList<MasterDataModel>) {}
    fun onLoadFailed(error: Throwable) {}
    fun onDetailLoaded(request: OcrKtpData, item: OnboardingBaseResponse) {}
    fun onSummaryLoaded(item: ResultDataResponse) {}
    fun onItemsLoaded(item: CardItem) {}
    fun onAccountChecked(item: ProfileDataResponse, entity: OnboardingPersonalDataModel) {}
    fun onConfirmLoaded(item: ListItemDataResponse) {}
    fun onInvoiceLoaded(item: CardItem) {}
    /** The phone digits of the Taspen card matched (RegistrationViewPresenter.submitNotas). */
    fun onNotasVerified(item: CardItem) {}
    /** The phone digits did not match: the bank's refusal (RegistrationViewPresenter.submitNotas). */
    fun onNotasRefused(message: String) {}
    fun onNoticeLoaded(item: ProfileDataResponse) {}
    fun onItemsRefreshed(items: MutableList<MasterDataModel>) {}
    fun onHistoryLoaded(item: ReOtpResponse) {}
    fun onDetailRefreshed(item: OnboardingBaseResponse) {}
    fun onStateLoaded(item: OccupationModelList) {}
    fun onLinkLoaded(item: NikValidateResponse) {}
    fun onTransferLoaded(item: NeedVCallAgentModel) {}
    fun onRefreshFailed(error: Throwable) {}
    fun onPaymentLoaded(item: OnboardingConfirmationModel) {}
    fun onDetailUpdated(item: OnboardingBaseResponse) {}
    fun onLoadingFinished() {}
    fun onValidationFailed(error: Throwable) {}
    /**
     * Called after contact info is accepted; LetsStartFragment overrides it to open OTP
     * verification.
     */
    fun openOtpVerification(noHp: String, email: String, resource:OnboardingPersonalDataModel) {}
    fun showErrorDialog(item: Onboarding01Response) {}
    fun onOtpRequestSucceeded(item: OnboardingCardDeliveryRequest) {}
    fun onCallFailed(error: Throwable) {}
    fun onStatusLoaded(item: OnboardingBaseResponse) {}
    fun onUnexpectedError(error: Throwable) {}
    fun onSaveFailed(error: Throwable) {}
    fun onError(error: Throwable) {}
    fun onNetworkError(error: Throwable) {}
    /** The referral check and OTP request failures as the app/ocr/handler consumers name them. */
    fun onCheckReferralError(error: Throwable) = onRequestFailed(error)
    /**
     * Forwards to onCallFailed in the same way for OTP registration errors.
     */
    fun onRegisterOtpError(error: Throwable) = onCallFailed(error)
}
