/*
 * Shows and edits up to two emergency contacts, filling the form from a KPEmergencyModel passed as
 * JSON in the arguments. Tapping a relation label asks the presenter for a relation list, and the
 * matching list callback opens a SelectionBottomSheet over it. The second contact's name and phone
 * stay disabled while no second relation code exists. Submit copies the raw form into savedState,
 * which onResume writes back and onDestroyView drops, then sends a new KPEmergencyModel to the
 * presenter. Other presenter callbacks clear the loading state and either open LoanProductFragment
 * or show an error.
 */
package app.address.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MncBankEditText
import com.elvera.mbanking.databinding.FragmentKpEmergencyBinding
import api.model.AlertResponse
import api.model.KPEmergencyModel
import api.model.KPProductModel
import api.model.KPProductReqModel
import api.model.KPProductResponse
import api.model.KpLoanModel
import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet
import app.util3.AppHelper
import app.util3.DebouncedClickListener

class EmergencyContactFragment: BaseKpFragment<FragmentKpEmergencyBinding>() {
    /**
     * Parsed from the "model" argument in setupView, where it is read right after parsing, so that
     * argument must be present; reading a lateinit property before it is assigned throws.
     */
    lateinit var item: KPEmergencyModel
    /**
     * Reused for both relation lists; each load replaces it with a new sheet, so only the most
     * recent sheet is reachable through this field.
     */
    lateinit var relationSheet: SelectionBottomSheet
    private var firstRelationItems: List<MasterDataModel> = emptyList()
    private var secondRelationItems: List<MasterDataModel> = emptyList()

    /**
     * Master-data codes of the chosen relations. An empty second code means the second contact is
     * not in use, which decides which fields are enabled, which are required and what gets
     * submitted.
     */
    var firstRelationCode = ""
    var secondRelationCode = ""

    // Form values kept after submit so they can be restored when the screen resumes
    private var savedState: Bundle? = null

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentKpEmergencyBinding = FragmentKpEmergencyBinding::inflate

    /**
     * Clearing the snapshot here means onResume restores it only while the same view is still
     * alive; a recreated view gets nothing from it.
     */
    override fun onDestroyView() {
        savedState = null
        super.onDestroyView()
    }

    override fun setupView() {
        arguments?.let {
            item = Gson().fromJson(it.getString("model"), KPEmergencyModel::class.java)
        }

        context?.let {
            binding.firstNameInputLayout.setRegexFilter(it.getString(R.string.alphabet_space_regex))
            binding.secondNameInputLayout.setRegexFilter(it.getString(R.string.alphabet_space_regex))
        }

        // The labels show the part that AppHelper.pickPart picks for languageCode, while the codes
        // below come from the same stored relation values.
        binding.tvFirstRelation.text = AppHelper.pickPart(item.emergencyContactRelation, languageCode)
        binding.firstNameInputLayout.setInputText(item.emergencyContactName)
        binding.firstPhoneInputLayout.setInputText(item.emergencyContactNumber)

        binding.tvSecondRelation.text = AppHelper.pickPart(item.emergencyContactRelation2, languageCode)
        firstRelationCode = AppHelper.getMasterDataCode(item.emergencyContactRelation)
        secondRelationCode = AppHelper.getMasterDataCode(item.emergencyContactRelation2)

        // With no second relation, the second contact's inputs are blanked and made unfocusable so
        // old values are neither shown nor edited; onResume repeats the same branch.
        if (secondRelationCode.isEmpty()) {
            binding.secondNameInputLayout.disableFocus()
            binding.secondPhoneInputLayout.disableFocus()

            binding.secondNameInputLayout.setInputText("")
            binding.secondPhoneInputLayout.setInputText("")
        } else {
            binding.secondNameInputLayout.enableFocus()
            binding.secondPhoneInputLayout.enableFocus()

            binding.secondNameInputLayout.setInputText(item.emergencyContactName2)
            binding.secondPhoneInputLayout.setInputText(item.emergencyContactNumber2)
        }

        binding.btnSubmit.setOnClickListener(clickListener)
        binding.tvFirstRelation.setOnClickListener(clickListener)
        binding.tvSecondRelation.setOnClickListener(clickListener)

        binding.firstNameInputLayout.setInputTextListener(FirstNameErrorClear(this))
        binding.firstPhoneInputLayout.setInputTextListener(
            FirstPostalCodeCheck(
                this
            )
        )
        binding.secondNameInputLayout.setInputTextListener(SecondNameErrorClear(this))
        binding.secondPhoneInputLayout.setInputTextListener(
            SecondPostalCodeCheck(
                this
            )
        )

        // Passing true here makes only the first contact required.
        updateRequiredFields(secondRelationCode.isEmpty())

    }

    /**
     * Keeps the list as the first-relation options and opens it in a new sheet whose picks go to
     * CityCallback2.
     */
    override fun onOccupationListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        firstRelationItems = items
        setLoading(false)
        relationSheet = SelectionBottomSheet(getString(R.string.source_fund), firstRelationItems, CityCallback2(this))
        relationSheet.show(parentFragmentManager, relationSheet.tag)
    }

    /**
     * Keeps the list as the second-relation options and opens it in a new sheet whose picks go to
     * SearchResultCallback.
     */
    override fun onCountryListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        secondRelationItems = items
        setLoading(false)
        relationSheet = SelectionBottomSheet(getString(R.string.source_fund), secondRelationItems, SearchResultCallback(this))
        relationSheet.show(parentFragmentManager, relationSheet.tag)
    }

    /**
     * Forwards the loan model to saveSecondaryInfo with a request built from two empty strings.
     */
    override fun onPaymentDetail(item: KpLoanModel) {
        presenter.saveSecondaryInfo(KPProductReqModel("",""), item)
    }

    /**
     * Passes both models to LoanProductFragment as JSON strings under "item" and "model", and
     * clears loading once the new screen has been requested.
     */
    override fun onPaymentLoaded(item: KPProductModel, model: KpLoanModel) {
        val bundle = Bundle()
        bundle.putString("item", Gson().toJson(item))
        bundle.putString("model", Gson().toJson(model))
        val fragment = LoanProductFragment()
        fragment.arguments = bundle
        openFragmentFullscreen(fragment, R.string.create_account, -1)
        setLoading(false)
    }

    /**
     * Both error paths stop the loading state before handing the error to handleError.
     */
    override fun onCheckError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onFeeError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    /**
     * These responses are only shown as messages, and no navigation follows.
     */
    override fun onCardLoaded(items: KPProductResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    override fun onLimitLoaded(items: AlertResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    /**
     * Runs on every resume but does nothing until a submit has filled savedState. Because it
     * rewrites labels, codes and inputs from the snapshot, anything typed after submit and before
     * a pause is replaced by the submitted values.
     */
    override fun onResume() {
        super.onResume()
        savedState?.let {
            binding.tvFirstRelation.setText(it.getString("first_relation"))
            firstRelationCode = it.getString("first_relation_code") ?: ""
            binding.firstNameInputLayout.setInputText(it.getString("first_name") ?: "")
            binding.firstPhoneInputLayout.setInputText(it.getString("first_phone") ?: "")

            binding.tvSecondRelation.setText(it.getString("second_relation"))
            secondRelationCode = it.getString("second_relation_code") ?: ""
            if (secondRelationCode.isEmpty()) {
                binding.secondNameInputLayout.disableFocus()
                binding.secondPhoneInputLayout.disableFocus()

                binding.secondNameInputLayout.setInputText("")
                binding.secondPhoneInputLayout.setInputText("")
            } else {
                binding.secondNameInputLayout.enableFocus()
                binding.secondPhoneInputLayout.enableFocus()

                // The second-contact text is restored only when a second relation code was saved,
                // which matches how setupView treats the item.
                binding.secondNameInputLayout.setInputText(it.getString("second_name"))
                binding.secondPhoneInputLayout.setInputText(it.getString("second_phone"))
            }

            updateRequiredFields(secondRelationCode.isEmpty())
        }
    }

    /**
     * Chooses which relation labels and inputs bindFields ties to btnSubmit. With the second
     * contact unused that is one label and two inputs, otherwise two labels and four inputs.
     */
    fun updateRequiredFields(isSecondNotUsed: Boolean) {
        val requiredLabels: ArrayList<TextView>
        val requiredFieldsArray: ArrayList<MncBankEditText>

        if (isSecondNotUsed) {
            requiredLabels = arrayListOf(
                binding.tvFirstRelation,
            )
            requiredFieldsArray = arrayListOf(
                binding.firstNameInputLayout,
                binding.firstPhoneInputLayout,
            )
        } else {
            requiredLabels = arrayListOf(
                binding.tvFirstRelation,
                binding.tvSecondRelation
            )
            requiredFieldsArray = arrayListOf(
                binding.firstNameInputLayout,
                binding.firstPhoneInputLayout,
                binding.secondNameInputLayout,
                binding.secondPhoneInputLayout,
            )
        }

        bindFields(requiredLabels, requiredFieldsArray, binding.btnSubmit)
    }

    /**
     * One debounced handler serves both relation labels and the submit button, and it tells them
     * apart by comparing the clicked view with the bound views.
     */
    private val clickListener = object: DebouncedClickListener(true) {
        override fun onSafeClick(view: View?) {
            if (view == binding.tvFirstRelation) {
                // Loading is switched on here and switched off again by the list callbacks.
                setLoading(true)
                presenter.loadRelationWithContact(languageCode)
            } else if (view == binding.tvSecondRelation) {
                setLoading(true)
                presenter.loadRelationWithEmergency(languageCode)
            } else if (view == binding.btnSubmit) {
                // The snapshot keeps the text as typed, not the processed phone numbers sent
                // below, so onResume shows what was on screen.
                savedState = Bundle().apply {
                    putString("first_relation", binding.tvFirstRelation.text.toString())
                    putString("first_relation_code", firstRelationCode)
                    putString("first_name", binding.firstNameInputLayout.getInputText())
                    putString("first_phone", binding.firstPhoneInputLayout.getInputText())

                    putString("second_relation", binding.tvSecondRelation.text.toString())
                    putString("second_relation_code", secondRelationCode)
                    putString("second_name", binding.secondNameInputLayout.getInputText())
                    putString("second_phone", binding.secondPhoneInputLayout.getInputText())
                }

                // Names are sent as typed, phones go through AppHelper.processKPPhoneNumber, and
                // relations are sent as codes rather than the shown labels.
                val model = KPEmergencyModel(
                    emergencyContactNumber = AppHelper.processKPPhoneNumber(requireContext(), binding.firstPhoneInputLayout.getInputText()),
                    emergencyContactNumber2 = if (binding.secondPhoneInputLayout.getInputText().isNotEmpty()) {
                        // An empty second phone is sent as an empty string and does not go through
                        // processKPPhoneNumber.
                        AppHelper.processKPPhoneNumber(requireContext(), binding.secondPhoneInputLayout.getInputText())
                    } else {
                        ""
                    },
                    emergencyContactRelation2 = secondRelationCode,
                    emergencyContactRelation = firstRelationCode,
                    emergencyContactName2 = binding.secondNameInputLayout.getInputText(),
                    emergencyContactName = binding.firstNameInputLayout.getInputText(),
                )
                // Loading is switched on only after the save request has been issued.
                presenter.saveSocialProfile(model)

                setLoading(true)
            }
        }

    }

}
