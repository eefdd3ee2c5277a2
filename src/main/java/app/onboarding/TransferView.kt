/*
 * Declares a wide callback contract for an onboarding view: progress, several separate error
 * kinds, and loaded results for many onboarding model types. The caller decides which error
 * callback fits each failure. The default methods at the end are alias names that forward to the
 * abstract callbacks, so an implementer only writes the abstract ones and callers may use either
 * name.
 */
package app.onboarding

import api.model.Onboarding01Response
import api.model.NeedVCallAgentModel
import api.model.NikValidateResponse
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingConfirmationModel
import api.model.OnboardingBaseResponse
import api.model.OnboardingOccupationModel
import api.model.OnboardingPersonalData
import api.model.OnboardingPersonalDataModel
import api.model.OcrKtpData
import api.model.OccupationModelList
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.ProfileDataResponse
import api.model.RefCodeModel
import api.model.ReOtpResponse
import api.model.ResultDataResponse
import calroren.response.OccupationListResponse
import calroren.response.OccupationModel

interface TransferView {
    fun hideProgress()
    fun onNetworkError(throwable: Throwable)
    fun onTimeout(throwable: Throwable)
    fun onUnknownError(throwable: Throwable)
    fun onLoadError(throwable: Throwable)
    fun onAccountLoaded(masterData: RefCodeModel)
    fun onRateLoaded(rateModel: OnboardingOccupationModel)
    fun onFeeLoaded(masterData: ProfileDataResponse, fee: OnboardingPersonalDataModel)
    fun onLimitLoaded(masterData: NikValidateResponse)
    fun onConfirmed(response: OnboardingBaseResponse)
    fun onDetailLoaded(response: ResultDataResponse)
    fun onSubmitError(throwable: Throwable)
    fun onSaveError(throwable: Throwable)
    fun onUpdateError(throwable: Throwable)
    fun onDeleteError(throwable: Throwable)
    fun onCancelError(throwable: Throwable)
    fun onRetryError(throwable: Throwable)
    fun onCheckError(throwable: Throwable)
    fun onBalanceError(throwable: Throwable)
    fun onTransferResult(masterData: OcrKtpData, response: OnboardingBaseResponse)
    fun onReferenceLoaded(reference: String)
    fun showPendingList(transfer: List<MasterDataModel>)
    fun showFavorites(stringList: List<MasterDataModel>)
    fun showRecent(stringList: List<MasterDataModel>)
    fun showContacts(contacts: List<MasterDataModel>)
    fun showBillList(billers: List<MasterDataModel>)
    fun showAccounts(accounts: List<MasterDataModel>)
    fun showQrItems(stringList: List<OccupationModel>)
    fun showHistory(transfer: List<MasterDataModel>)
    fun onResultLoaded(master: ReOtpResponse)
    fun onPaymentLoaded(response: OnboardingConfirmationModel)
    fun onReceiptLoaded(response: OnboardingCardDeliveryRequest)
    fun onBeneficiaryLoaded(response: OnboardingPersonalData)
    /**
     * Some failure aliases below also forward to the result callbacks: onBankLoaded, onQrLoaded,
     * onPromoLoaded and onDetailLoaded receive the responses passed to the matching Failed
     * methods. Implementations of these four must therefore handle failure responses too.
     */
    fun onStatusLoaded(response: OnboardingBaseResponse)
    fun onPromoLoaded(response: OccupationModelList)
    fun onSummaryLoaded(response: NeedVCallAgentModel)
    /**
     * Passes a result code and description along with the personal data model.
     */
    fun onVerified(
        code: String,
        desc: String,
        data: OnboardingPersonalDataModel
    )

    fun onCategoryLoaded(response: Onboarding01Response)
    fun onBankLoaded(response: ListItemDataResponse)
    fun onTransactionSuccess(response: OnboardingBaseResponse)
    fun onOptionLoaded(response: ProfileDataResponse)
    fun onQrLoaded(response: OccupationListResponse)

    /**
     * The list, sign-up and status results under the names the app/ocr/handler consumers call;
     * each goes to the callback above that takes the same result.
     */
    fun onFavoritesLoaded(list: List<MasterDataModel>) = showFavorites(list)
    fun onFavoriteCicoLoaded(list: List<MasterDataModel>) = showContacts(list)
    fun onListFailed(response: ListItemDataResponse) = onBankLoaded(response)
    /**
     * Both onGeneralError and onPersonalDataFailed end in onLoadError, so one override handles
     * both.
     */
    fun onGeneralError(throwable: Throwable) = onLoadError(throwable)
    fun onOccupationsLoaded(list: List<OccupationModel>) = showQrItems(list)
    fun onOccupationsFailed(response: OccupationListResponse) = onQrLoaded(response)
    fun onPersonalDataLoaded(data: OnboardingPersonalData) = onBeneficiaryLoaded(data)
    /**
     * The message is wrapped in a plain Exception so that it follows the same onLoadError path as
     * thrown errors.
     */
    fun onPersonalDataFailed(message: String) = onLoadError(Exception(message))
    fun onSignupError(throwable: Throwable) = onSubmitError(throwable)
    fun onSignupSuccess(data: OnboardingConfirmationModel) = onPaymentLoaded(data)
    fun onSignupFailed(response: OccupationModelList) = onPromoLoaded(response)
    /**
     * Overloads the abstract onStatusLoaded that takes an OnboardingBaseResponse; Kotlin chooses
     * by argument type, and this version forwards to onSummaryLoaded.
     */
    fun onStatusLoaded(data: NeedVCallAgentModel) = onSummaryLoaded(data)
    fun onStatusFailed(response: ResultDataResponse) = onDetailLoaded(response)
    fun onSubmitPersonalDataError(throwable: Throwable) = onSaveError(throwable)
    fun onSubmitQrError(throwable: Throwable) = onCheckError(throwable)
}
