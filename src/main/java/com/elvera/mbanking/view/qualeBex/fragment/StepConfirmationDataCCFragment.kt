package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.api2.ViewBindingFragment
import app.feature.listener.RequestStatus
import app.format.gone
import app.format.setClickListener
import app.format.visible
import app.qualebex.api.CcView
import app.qualebex.api.QualeBexPresenter
import app.qualebex.listeners.ConfirmationToggleListener
import app.qualebex.listeners.StepConfirmationBackListener
import app.qualebex.listeners.StepConfirmationClickListener
import app.qualebex.listeners.StepConfirmationToggleListener
import app.qualebex.listeners.StepConfirmationVerifyListener
import app.qualebex.model.CcCardTypeResp
import app.qualebex.model.CcMasterData
import app.qualebex.model.CcTnc
import app.qualebex.model.PostSaveResp
import app.qualebex.model.SaveReq
import app.qualebex.model.UserDataResp
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util3.pickPart
import com.app.core.ui.helper.getSwitchLanguageCode
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentStepConfirmationDataCcBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The application's confirmation step (nav_cc_online `nav_step_confirmation`, after step six):
 * shows what steps one to six keep in the session's temporary user data, in four sections
 * (personal, work, emergency contact, card) that open and close; Next saves the application at the
 * bank (StepConfirmationClickListener, URL.CC_ACCOUNT_TYPES) and, with the application id the bank
 * answers, goes on to the documents (step seven).
 * The class is not in the tree: written from its users in app/qualebex/listeners
 * (StepConfirmation*Listener, ConfirmationToggleListener), with the members they use.
 */
class StepConfirmationDataCCFragment : ViewBindingFragment<FragmentStepConfirmationDataCcBinding>(), CcView {
    val presenter: Lazy<QualeBexPresenter> = inject { parametersOf(this) }
    val saveReq: Lazy<SaveReq> = lazy { SaveReq() }
    private val sessionLazy: Lazy<GlobalPrefs> = inject()
    private val realmHelper: Lazy<RealmHelper> = inject()

    /** Open/closed state of the sections (the listeners flip them after each toggle). */
    @JvmField var isToggled = true
    @JvmField var isWorkDataExpanded = true
    @JvmField var isEmergencyDataExpanded = true
    /** The personal-data section's state as PersonalDataToggleListener (attached to nothing) flips it. */
    @JvmField var isPersonalDataExpanded = false

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepConfirmationDataCcBinding =
        FragmentStepConfirmationDataCcBinding::inflate

    /** A picked option is kept as "code|name|name_en"; typed text is shown as it is. */
    private fun String.shown(): String = if (contains("|")) pickPart(requireActivity().getSwitchLanguageCode()) else this

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val data = sessionLazy.value.tempUserData ?: return
        binding?.apply {
            txvValueName.text = data.ktp_name
            txvValueNik.text = data.ktp_number
            txvValueBorn.text = "${data.birth_place}, ${data.brith_date}"
            txvValueMotherName.text = data.mother_name
            txvValueGender.text = data.gender.shown()
            txvValueMarital.text = data.marital_status.shown()
            txvValueEducation.text = data.education.shown()
            txvValueNpwp.text = data.npwp
            txvValuePhone.text = data.phone_number
            txvValueHomePhoneNumber.text = data.home_phone_number
            txvValueAddress.text = data.address
            txvValueRtRw.text = "${data.rt}/${data.rw}"
            txvValueProvince.text = data.province.shown()
            txvValueCity.text = data.city.shown()
            txvValueDistrict.text = data.district.shown()
            txvValueSubDistrict.text = data.subdistrict.shown()
            txvValuePostalCode.text = data.postal_code
            txvValueStatusResidence.text = data.residence_status.shown()
            txvValueMailingAddress.text = data.mailing_address.shown()

            txvValueOccupation.text = data.occupation.shown()
            txvValueName2.text = data.company_name
            txvValueTypeBusiness.text = data.company_business_fields.shown()
            txvValueWorkPeriod.text = "${data.working_period_years}/${data.working_period_months}"
            txvValueJobTitle.text = data.working_position.shown()
            txvValueEmployeeId.text = data.employee_id
            txvValueGrossIncome.text = data.salary
            txvValueOfficeAddress.text = data.company_address
            txvValueOfficeRtRw.text = "${data.company_rt}/${data.company_rw}"
            txvValueOfficeProvince.text = data.company_province.shown()
            txvValueOfficeCity.text = data.company_city.shown()
            txvValueOfficeDistrict.text = data.company_district.shown()
            txvValueOfficeSubDistrict.text = data.company_subdistrict.shown()
            txvValueOfficePostalCode.text = data.company_postal_code
            txvValueOfficePhone.text = data.company_phone_number

            txvValueRelationName.text = data.relation_name
            txvValueRelationStatus.text = data.relationship.shown()
            txvValueRelationPhone.text = data.relation_phone_number
            txvValueRelationNumber.text = data.relation_mobile_phone

            txvValueTypeCC.text = data.card_type_name
            txvValueNameCC.text = data.name_on_card
            val auto = data.automatic_payment == "true"
            txvValueAutoPaymentCC.text = getString(if (auto) R.string.label_cc_auto_payment else R.string.label_cc_manual_payment)
            txvValuePaymentTypeCC.text = data.automatic_payment_type.shown()
            txvValueBankAccount.text = data.account_number
            txvValueSendE.text = getString(if (data.email_estatement == "true") R.string.yes else R.string.no)
            if (auto) groupAppDataManual.gone() else groupAppData.gone()

            imgBack.setOnToolbarDrawableStartClick(StepConfirmationBackListener(this@StepConfirmationDataCCFragment))
            rlPersonalData.setOnClickListener(ConfirmationToggleListener(this@StepConfirmationDataCCFragment))
            rlOccupationData.setOnClickListener(StepConfirmationToggleListener(this@StepConfirmationDataCCFragment))
            rlRelationData.setOnClickListener(StepConfirmationVerifyListener(this@StepConfirmationDataCCFragment))

            saveReq.value.fillFrom(realmHelper.value.getDecryptedPref("c318"), data)
            btnNext.setClickListener(action = StepConfirmationClickListener(this@StepConfirmationDataCCFragment))
        }
    }

    /** Opens or closes the personal data (state before the click in [isToggled]). */
    fun applyToggle() {
        binding?.apply { if (isToggled) groupPersonalData.gone() else groupPersonalData.visible() }
    }

    fun toggleWorkData() {
        binding?.apply { if (isWorkDataExpanded) groupOccupationData.gone() else groupOccupationData.visible() }
    }

    fun toggleEmergencyData() {
        binding?.apply { if (isEmergencyDataExpanded) groupRelationData.gone() else groupRelationData.visible() }
    }

    /** The bank saved the application: its id goes with the documents and the submit (step seven, passcode). */
    override fun onSubmitResult(result: PostSaveResp) {
        sessionLazy.value.lastLoginDate = result.fkAppId
        findNavController().navigate(
            R.id.action_nav_step_confirmation_to_stepSevenCCFragment,
            bundleOf("path" to "", "from" to "")
        )
    }

    override fun onDestroyView() {
        presenter.value.dispose()
        super.onDestroyView()
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showFragmentErrorDefaults(util, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDefaults(util, errorMessage)
    }

    override fun hideProgress() {
        if (util.isDialogShowing()) util.dismissDialog()
    }

    override fun showError() {
        if (!util.isDialogShowing()) util.showLoading(requireActivity())
    }

    override fun showEmptyState() {}
    override fun showContent() {}
    override fun onTermsLoaded(list: List<CcCardTypeResp>) {}
    override fun onTncLoaded(tnc: CcTnc) {}
    override fun onCardInfoLoaded(info: UserDataResp) {}
    override fun onCountryLoaded(list: List<CcMasterData>) {}
    override fun onProvinceListLoaded(list: List<CcMasterData>) {}
    override fun onMaritalStatusListLoaded(list: List<CcMasterData>) {}
    override fun onBankListLoaded(list: List<CcMasterData>) {}
    override fun onResidenceListLoaded(list: List<CcMasterData>) {}
    override fun onEducationListLoaded(list: List<CcMasterData>) {}
    override fun onOccupationLoaded(list: List<CcMasterData>) {}
    override fun onCityListLoaded(list: List<CcMasterData>) {}
    override fun onDistrictListLoaded(list: List<CcMasterData>) {}
    override fun onSubDistrictListLoaded(list: List<CcMasterData>) {}
    override fun onPostalListLoaded(list: List<CcMasterData>) {}
}
