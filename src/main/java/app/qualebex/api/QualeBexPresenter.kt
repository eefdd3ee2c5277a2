package app.qualebex.api

import org.json.JSONObject

/**
 * The credit card application presenter the QualeBex steps are given (implemented by
 * app.qualebex.presenter.QualeBexPresenter): master-data lists and the saves of each form section.
 */
interface QualeBexPresenter {
    fun dispose()
    fun loadCities(param: String)
    fun loadDistricts(param: String)
    fun loadSubDistricts(param: String)
    fun loadPersonalData(jsonObject: JSONObject)
    fun loadAddressData(jsonObject: JSONObject)
    fun loadContactData(jsonObject: JSONObject)
    fun loadFinancialData(jsonObject: JSONObject)
    fun loadEmploymentData(jsonObject: JSONObject)
    fun loadRelations()
    fun loadProvinces()
    fun loadEducations()
    fun loadMaritalStatuses()
    fun loadResidentialStatuses()
    fun loadJobTitles()
    fun loadIndustryTypes()
    fun loadOccupations()
    fun loadSources()
    /** The application's terms (body: code, lang) -> CcView.onTncLoaded. */
    fun loadTermsAndCondition(jsonObject: JSONObject)
    /** The customer's application so far (body: c318) -> CcView.onCardInfoLoaded. */
    fun submitStatus(jsonObject: JSONObject)
    /** The genders (master data "gender") -> CcView.onGenderListLoaded. */
    fun getGenderHeader()
}
