package app.qualebex.api

import app.qualebex.model.CCMasterDataModel
import app.qualebex.model.GetCreditCardTypeResp
import app.qualebex.model.GetTNCResp
import app.qualebex.model.PostSaveResp
import app.qualebex.model.GetUserDataResp as UserDataResp
import app.feature.listener.ResponseListener

/**
 * Each master-data list has its own callback, so results must go to the method matching the list
 * requested.
 */
interface CcView : ResponseListener {

    fun showEmptyState()

    fun onTermsLoaded(list: List<GetCreditCardTypeResp>)

    fun onTncLoaded(tnc: GetTNCResp)

    fun onSubmitResult(result: PostSaveResp)

    fun onCardInfoLoaded(info: UserDataResp)

    fun onCountryLoaded(list: List<CCMasterDataModel>)

    fun onProvinceListLoaded(list: List<CCMasterDataModel>)

    fun onMaritalStatusListLoaded(list: List<CCMasterDataModel>)

    fun onBankListLoaded(list: List<CCMasterDataModel>)

    fun onResidenceListLoaded(list: List<CCMasterDataModel>)

    fun onEducationListLoaded(list: List<CCMasterDataModel>)

    fun onOccupationLoaded(list: List<CCMasterDataModel>)

    fun onCityListLoaded(list: List<CCMasterDataModel>)

    fun onDistrictListLoaded(list: List<CCMasterDataModel>)

    fun onSubDistrictListLoaded(list: List<CCMasterDataModel>)

    fun onPostalListLoaded(list: List<CCMasterDataModel>)

    /** The genders; only the steps that ask for them take them. */
    fun onGenderListLoaded(list: List<CCMasterDataModel>) {}

    /** Job titles and business fields (the work step). */
    fun onJobTitleListLoaded(list: List<CCMasterDataModel>) {}

    fun onIndustryListLoaded(list: List<CCMasterDataModel>) {}

    /** Relations of the emergency contact (the relation step). */
    fun onRelationListLoaded(list: List<CCMasterDataModel>) {}

    fun showError()

    fun hideProgress()

    /** [hideProgress] under the name the presenter's answer handlers call it by. */
    fun hideLoading() = hideProgress()

    fun showContent()
}
