/*
 * Collects a related person for the card application: name, relationship status chosen from a
 * list, mobile phone and phone number. onCreate takes the draft from the session,
 * onActivityCreated puts its saved values back into the fields, and Next copies the fields into
 * the draft and moves to step four. The relationship list comes through the presenter, which gets
 * this fragment as its CcView; the callbacks for the other lists, card data and submission are
 * empty. The relationsOnResume flag decides whether an arriving list only refreshes statusOptions
 * or also opens the picker sheet.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.app.core.ui.helper.getSwitchLanguageCode
import com.app.core.ui.helper.showFragmentError
import com.app.core.ui.helper.showMessage
import com.elvera.mbanking.R
import app.api2.ViewBindingFragment
import com.elvera.mbanking.databinding.FragmentStepThreeCcBinding
import app.ui.sheet.TransferOptionSheet
import app.format.setClickListener
import app.model.GeneralOptionCCModel
import app.util3.GlobalPrefs
import app.util3.pickPart
import app.ui.callbacks.JsonHelper
import app.qualebex.listeners.StepThreeBackListener
import app.qualebex.listeners.StepThreeFieldListener
import app.qualebex.listeners.StepThreeFieldWatcherA
import app.qualebex.listeners.StepThreeFieldWatcherB
import app.qualebex.listeners.StepThreeFieldWatcherC
import app.qualebex.listeners.StepThreeNextListener
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp
import app.qualebex.api.QualeBexPresenter
import app.qualebex.api.CcView
import app.qualebex.model.CcCardTypeResp
import app.qualebex.model.CcMasterData
import app.qualebex.model.CcTnc
import app.qualebex.model.PostSaveResp
import app.qualebex.model.UserDataResp
import app.feature.listener.RequestStatus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class StepThreeCCFragment : ViewBindingFragment<FragmentStepThreeCcBinding>(), CcView {
    /**
     * Created on first use, with this fragment passed as its Koin parameter.
     */
    val analyticsLazy = inject<QualeBexPresenter> { parametersOf(this) }
    val sessionLazy: GlobalPrefs by inject()

    override fun onResume() {
        // Set before the request so the list it brings fills statusOptions without opening the
        // picker.
        relationsOnResume = true
        analyticsLazy.value.loadRelations()
        super.onResume()
    }

    override fun onMessage(
        errorMessage: String,
        requestType: RequestStatus
    ) {
        // Cleared on failure too; otherwise the next list, even one a tap asked for, would be
        // treated as the resume load and open no picker.
        relationsOnResume = false
        showMessage(util, errorMessage)
    }

    override fun onError(
        error: Throwable,
        requestType: RequestStatus
    ) {
        relationsOnResume = false
        showFragmentError(util, error)
    }

    override fun showEmptyState() {
    }

    override fun showContent() {
    }

    /**
     * Shows the loading dialog, skipping it when one is already showing so repeated calls open
     * only one.
     */
    override fun showError() {
        if (util.isDialogShowing.not()) {
            util.showLoading(requireActivity())
        }

    }

    /**
     * Closes the dialog that showError opened.
     */
    override fun hideProgress() {
        util.dismissDialog()
    }

    override fun onTermsLoaded(result: List<CcCardTypeResp>) {
    }

    override fun onTncLoaded(getTNCResp: CcTnc) {
    }

    override fun onEducationListLoaded(result: List<CcMasterData>) {

    }

    override fun onMaritalStatusListLoaded(result: List<CcMasterData>) {

    }

    override fun onResidenceListLoaded(result: List<CcMasterData>) {

    }

    override fun onOccupationLoaded(result: List<CcMasterData>) {

    }

    override fun onIndustryListLoaded(result: List<CcMasterData>) {

    }

    override fun onJobTitleListLoaded(result: List<CcMasterData>) {

    }

    override fun onCountryLoaded(result: List<CcMasterData>) {

    }

    override fun onBankListLoaded(result: List<CcMasterData>) {

    }

    override fun onProvinceListLoaded(result: List<CcMasterData>) {

    }

    override fun onCityListLoaded(result: List<CcMasterData>) {

    }

    override fun onCardInfoLoaded(result: UserDataResp) {

    }

    override fun onSubmitResult(result: PostSaveResp) {

    }

    /**
     * Per-field validity read by isFormValid; all start false, so Next is disabled when
     * onViewReady first checks it.
     */
    var nameValid = false
    var numberValid = false
    var phoneValid = false
    var statusValid = false

    var userData: UserDataSaveTemp? = null

    /**
     * Picker options, rebuilt by onRelationListLoaded on each load.
     */
    @JvmField val statusOptions = ArrayList<GeneralOptionCCModel>()
    /**
     * Key of the chosen status from toKey; the status field shows its localized label instead.
     * Empty until a status is picked or restored.
     */
    var selectedRelationship = ""

    /** Set while the list onResume asks for is on its way; that list fills the options only. */
    var relationsOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = sessionLazy.tempUserData

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        userData?.let {
            // An empty relationship means the step was never completed, so no field is restored.
            if (it.relationship == "") return@let
            binding?.let { b ->
                b.edtRelationName.setText(it.relation_name)
                selectedRelationship = it.relationship
                // The stored key is turned back into a label for the current app language.
                b.edtRelationStatus.setText(
                    it.relationship.pickPart(
                        requireActivity().getSwitchLanguageCode()
                    )
                )
                b.edtRelationPhone.setText(it.relation_mobile_phone)
                b.edtRelationNumber.setText(it.relation_phone_number)
            }
        }
    }

    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding?.let { b ->
            b.imgBack.setOnToolbarDrawableStartClick(StepThreeBackListener(this))
            b.edtRelationStatus.setOnEditTextClickCallback(StepThreeNextListener(this))
            b.edtRelationName.setOnTextChangeListener(StepThreeFieldListener(this, b))
            b.edtRelationStatus.setOnTextChangeListener(StepThreeFieldWatcherA(this, b))
            b.edtRelationNumber.setOnTextChangeListener(StepThreeFieldWatcherB(this, b))
            b.edtRelationPhone.setOnTextChangeListener(StepThreeFieldWatcherC(this, b))

            // Evaluated once here; later changes go through the field listeners, which get this
            // fragment and the binding.
            b.btnNext.isEnabled = isFormValid()

            b.btnNext.setClickListener {
                // With no draft the click does nothing, navigation included.
                userData?.let {
                    // The other values are copied from the views at click time, but the status
                    // comes from selectedRelationship, not from the label shown in
                    // edtRelationStatus.
                    it.relationship = selectedRelationship
                    it.relation_name = b.edtRelationName.text
                    it.relation_mobile_phone = b.edtRelationPhone.text
                    it.relation_phone_number = b.edtRelationNumber.text

                    findNavController().navigate(R.id.action_nav_step_three_to_nav_step_four)
                }
            }
        }
    }

    fun showRelationStatusPicker(options: ArrayList<GeneralOptionCCModel>) {
        binding?.let {
            // Lazily creates the shared JsonHelper instance
            if (JsonHelper.instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            // The options reach the sheet as JSON in its arguments bundle.
            val optionsJson = JsonHelper.instance!!.toJson(options)

            val title = resources.getString(R.string.label_relation_status)
            val subTitle = resources.getString(R.string.label_relation_status_desc)
            val selectionId = selectedRelationship
            val switcher = getLanguageCode()

            val sheet = TransferOptionSheet()
            sheet.arguments = bundleOf(
                "TITLE_KEY" to title, "SUB_KEY" to subTitle, "SELECTION_KEY" to selectionId,
                "LANGUAGE_KEY" to switcher, "LIST_KEY" to optionsJson
            )
            (sheet.show(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
                override fun onItemSelected(item: GeneralOptionCCModel) {
                    // Keeps the key for Next and shows the name in the current language.
                    selectedRelationship = item.toKey()
                    val label = item.localizedName(getLanguageCode())
                    it.edtRelationStatus.setText(label)
                }

                override fun onClose() {
                    // Closing the sheet marks the status field inactive.
                    it.edtRelationStatus.setInactive(true)
                }
            })
        }
    }

    /**
     * Example: onResume sets the flag and the list arrives, so the flag drops to false and no
     * sheet opens; a later list that arrives with the flag false opens the sheet with the fresh
     * options.
     */
    override fun onRelationListLoaded(result: List<CcMasterData>) {
        // Cleared first so a second load replaces the options instead of adding duplicates.
        statusOptions.clear()
        // map is used only for its side effect. An empty result a tap asked for opens the picker
        // with no options.
        result.map {
            statusOptions.add(GeneralOptionCCModel(it.code, it.title, it.titleEn))
        }
        // A load the status field's tap asked for opens the picker at once; the one onResume asked
        // for does not.
        if (relationsOnResume) relationsOnResume = false else showRelationStatusPicker(statusOptions)
    }

    /**
     * Needs all four flags; one invalid field keeps Next off.
     */
    fun isFormValid(): Boolean {
        return nameValid && numberValid && phoneValid && statusValid
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /** The app language the relation statuses are shown in ("en" or "id"). */
    fun getLanguageCode(): String = requireActivity().getSwitchLanguageCode()

    /**
     * Address lists do not apply to this step and are ignored.
     */
    override fun onDistrictListLoaded(result: List<CcMasterData>) {}
    override fun onSubDistrictListLoaded(result: List<CcMasterData>) {}
    override fun onPostalListLoaded(result: List<CcMasterData>) {}

    /**
     * Gives ViewBindingFragment the inflate function for this layout's binding.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepThreeCcBinding =
        FragmentStepThreeCcBinding::inflate

}
