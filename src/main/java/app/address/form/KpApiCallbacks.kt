/*
 * Declares one callback contract for the KP onboarding API results: each outcome arrives either as
 * a typed response model or, for failures, as a Throwable, and onReset takes no data. A class
 * implementing it must provide every abstract method. The default methods at the end add
 * alternative names that only forward, so a result reaching one of those names runs the same code
 * as its target unless the implementer overrides that alias.
 */
package app.address.form

import api.model.AddressModelList
import api.model.AlertResponse
import api.model.ApiResponse2
import api.model.DataItemList
import api.model.DataResponse
import api.model.FinanceResponse
import api.model.KPAddressModel
import api.model.KPBaseResponse
import api.model.KPEmergencyModel
import api.model.KPProductModel
import api.model.KPProductResponse
import api.model.KpConfirmationModel
import api.model.KpFinanceModel
import api.model.KpItemListResponse
import api.model.KpLoanModel
import api.model.KpPersonalDataModel
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.NeedVCallAgentModel
import api.model.OcrKtpData
import api.model.OccupationModel
import api.model.OnboardingCardDeliveryRequest
import api.model.ProfileDataResponse
import api.model.RefCodeModel
import api.model.ResultDataResponse
import api.model.StatusDataResponse
import api.model.SubDistrictModel
import api.model.TelephonyConfigRequest
import org.json.JSONException

/**
 * KP — API callback surface
 * Mengagregasi semua callback API menjadi satu kontrak pusat.
 */
interface KpApiCallbacks {
    fun onOtpLoaded(result: DataItemList)

    fun onLoginError(error: Throwable)

    fun onVerifyError(error: Throwable)

    fun onPhotoLoaded(result: KPBaseResponse)

    fun onAgreementLoaded(result: KpFinanceModel)

    fun onKtpError(error: Throwable)

    /**
     * Also receives errors passed to onBankListError.
     */
    fun onBankError(error: Throwable)

    fun onPromoLoaded(result: ApiResponse2)

    fun onOfficeLoaded(result: KPEmergencyModel)

    fun onCheckLoaded(result: OccupationModel)

    fun onFeeLoaded(result: NeedVCallAgentModel)

    fun onLimitLoaded(result: AlertResponse)

    /**
     * Also reached through onListFailed, so this handler gets a ListItemDataResponse under both
     * names and cannot tell from the call which one was used.
     */
    fun onScheduleLoaded(result: ListItemDataResponse)

    fun onFetchError(error: Throwable)

    fun onCompanyLoaded(result: RefCodeModel)

    fun onBranchLoaded(result: TelephonyConfigRequest)

    fun onBirthLoaded(result: DataResponse)

    fun onPackageLoaded(result: FinanceResponse)

    fun onAccountLoaded(result: KPAddressModel)

    /**
     * Takes the product result together with a KpLoanModel in one call; onPaymentDetail takes a
     * KpLoanModel alone.
     */
    fun onPaymentLoaded(result: KPProductModel, model: KpLoanModel)

    fun onIncomeLoaded(result: KpConfirmationModel)

    /**
     * Also receives the list passed to onGendersLoaded.
     */
    fun onListLoaded(list: List<MasterDataModel>)

    fun onRegionListLoaded(list: List<MasterDataModel>)

    /**
     * Also receives lists passed to onProvincesLoaded.
     */
    fun onProvinceListLoaded(list: List<MasterDataModel>)

    fun onCityListLoaded(list: List<MasterDataModel>)

    fun onDistrictListLoaded(list: List<MasterDataModel>)

    fun onVillageListLoaded(list: List<MasterDataModel>)

    /**
     * Also receives lists passed to onMaritalStatusesLoaded.
     */
    fun onMaritalListLoaded(list: List<MasterDataModel>)

    fun onReligionListLoaded(list: List<MasterDataModel>)

    fun onEducationListLoaded(list: List<MasterDataModel>)

    fun onOccupationListLoaded(list: List<MasterDataModel>)

    fun onJobListLoaded(list: List<MasterDataModel>)

    fun onIndustryListLoaded(list: List<MasterDataModel>)

    fun onCountryListLoaded(list: List<MasterDataModel>)

    fun onSchoolListLoaded(list: List<MasterDataModel>)

    fun onCardLoaded(result: KPProductResponse)

    fun onBankListLoaded(list: List<MasterDataModel>)

    fun onPhoneListLoaded(list: List<SubDistrictModel>)

    fun onResidenceLoaded(result: AddressModelList)

    fun onDocumentLoaded(result: KpItemListResponse)

    fun onSettingsLoaded(result: OnboardingCardDeliveryRequest)

    fun onLoanLoaded(result: ProfileDataResponse)

    /**
     * Receives both onSubmitProfileSuccess and onSubmitProfileFailed, so the outcome must be read
     * from the response itself.
     */
    fun onProfileLoaded(result: KPBaseResponse)

    fun onPaymentDetail(result: KpLoanModel)

    fun onPhotoDeleted(result: KPBaseResponse)

    fun onDocumentDeleted(result: KPBaseResponse)

    @Throws(JSONException::class)
    fun onSelfieLoaded(result: KPBaseResponse)

    fun onSignatureLoaded(result: KPBaseResponse)

    fun onDocumentUploaded(result: KPBaseResponse)

    fun onPhotoSaved(ocr: OcrKtpData, result: KPBaseResponse)

    /**
     * Takes the name and phone strings together with the personal-data model instead of a response
     * object.
     */
    fun onAddressSaved(name: String, phone: String, model: KpPersonalDataModel)

    fun onLoanSubmitted(result: ProfileDataResponse, model: KpPersonalDataModel)

    /**
     * Receives the registration response that did not succeed.
     */
    fun onEmploymentLoaded(status: StatusDataResponse)

    /**
     * Also receives errors passed to onUploadDocumentError.
     */
    fun onUploadError(error: Throwable)

    fun onCreateError(error: Throwable)

    fun onScheduleError(error: Throwable)

    fun onResendError(error: Throwable)

    fun onAddressError(error: Throwable)

    fun onCheckError(error: Throwable)

    /**
     * Like onSelfieLoaded, this may throw JSONException to its caller.
     */
    @Throws(JSONException::class)
    fun onStatusLoaded(result: ResultDataResponse)

    fun onSaveError(error: Throwable)

    fun onProvinceError(error: Throwable)

    /**
     * Also receives errors passed to onRegenciesError.
     */
    fun onCityError(error: Throwable)

    fun onSubmitError(error: Throwable)

    fun onCompanyError(error: Throwable)

    fun onJobError(error: Throwable)

    fun onCardError(error: Throwable)

    fun onFeeError(error: Throwable)

    /**
     * The only callback with no argument; it carries neither a result nor an error.
     */
    fun onReset()

    /**
     * The list, liveness and profile results under the names the app/ocr/handler consumers call;
     * each goes to the callback above that takes the same result.
     */
    fun onBankListError(error: Throwable) = onBankError(error)
    fun onGendersLoaded(list: List<MasterDataModel>) = onListLoaded(list)
    fun onListFailed(result: ListItemDataResponse) = onScheduleLoaded(result)
    fun onVerifyLivenessSuccess(result: KPBaseResponse) = onSelfieLoaded(result)
    fun onVerifyLivenessFailed(result: KPBaseResponse) = onSelfieLoaded(result)
    fun onMaritalStatusesLoaded(list: List<MasterDataModel>) = onMaritalListLoaded(list)
    fun onProvincesLoaded(list: List<MasterDataModel>) = onProvinceListLoaded(list)
    fun onRegenciesError(error: Throwable) = onCityError(error)
    fun onSubmitProfileSuccess(result: KPBaseResponse) = onProfileLoaded(result)
    fun onSubmitProfileFailed(result: KPBaseResponse) = onProfileLoaded(result)
    fun onUploadDocumentError(error: Throwable) = onUploadError(error)
}
