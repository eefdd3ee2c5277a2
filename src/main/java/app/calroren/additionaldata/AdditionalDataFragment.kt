/*
 * Collects a customer's name, phone number, address, subdistrict and occupation, prefilled from
 * onboarding JSON arguments and the session store, and submits them through the presenter.
 * setupViews wires the input listeners and parses the "OCCUPATION" and "PERSONAL DATA" arguments,
 * and onResume then fills the form either from savedState or from those models. Tapping the
 * occupation field asks the presenter for the occupation list, which showQrItems shows in a bottom
 * sheet; a pick sets the label and occupationCode. Submit copies the inputs into occupationFinance
 * and sends it, and onBeneficiaryLoaded snapshots the form into savedState before opening
 * DataConfirmationFragment, so returning restores typed values. Each presenter callback shown here
 * clears the loading state first.
 */
package app.calroren.additionaldata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.api2.BindingFragment
import app.ekyc.ui.DataConfirmationFragment
import app.format.setClickListener
import app.ui.sheet.CalroRenBottomSheet
import app.util3.RealmHelper
import app.util3.firstPart
import app.util3.pickPart
import api.model.MasterDataModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalData
import api.model.OnboardingPersonalDataModel
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentCalroRenAdditionalDataBinding
import calroren.response.OccupationListResponse
import calroren.response.OccupationModel
import org.koin.android.ext.android.inject

class AdditionalDataFragment :
    BindingFragment<FragmentCalroRenAdditionalDataBinding>() {
    companion object {
        private const val NO_REQUEST_CODE = 0
    }

    /**
     * Source of the decrypted preferences used for the phone number, email and uuid.
     */
    private val sessionStore: RealmHelper by inject()

    /**
     * Parsed once in setupViews and mutated in place on submit; when it is null, the submit step
     * sends nothing.
     */
    private var occupationFinance: OnboardingOccupationFinanceModel? = null
    private var personalData: OnboardingPersonalDataModel? = null
    /**
     * Set in onResume from the onboarding value only when nothing was saved, or by a bottom sheet
     * pick. It is not stored in savedState, so after returning from confirmation it keeps the
     * value already held in memory.
     */
    private var occupationCode: String? = null
    /**
     * Form values captured before opening confirmation; when non-null, onResume restores from it instead
     * of the onboarding arguments.
     */
    private var savedState: Bundle? = null

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCalroRenAdditionalDataBinding =
        FragmentCalroRenAdditionalDataBinding::inflate

    override fun setupViews() {
        binding.run {
            // The occupation field is not typed into; a click loads the selectable list instead,
            // while the text fields only re-check the submit button.
            edtOccupation.setClickListener(isConsumed = true) { handleLabelTextClicked() }
            edtName.setInputTextListener { updateSubmitButton() }
            edtPhoneNumber.setInputTextListener { updateSubmitButton() }
            edtAddress.setInputTextListener { updateSubmitButton() }
            edtSubdistrict.setInputTextListener { updateSubmitButton() }
            btnSubmit.setClickListener { handleSubmitButtonClicked() }
        }
        // Gson yields null when the argument is missing, and onResume then fills the matching
        // fields with null.
        occupationFinance = Gson().fromJson(
            arguments?.getString("OCCUPATION"),
            OnboardingOccupationFinanceModel::class.java
        )
        personalData = Gson().fromJson(
            arguments?.getString("PERSONAL DATA"),
            OnboardingPersonalDataModel::class.java
        )
    }

    override fun showQrItems(items: List<OccupationModel>) {
        setLoading(false)
        // Sorted by title through OccupationComparator, so titles "Teacher", null and "Doctor"
        // come out as null, "Doctor", "Teacher".
        val selections = items.map { it.toOccupation() }.sortedWith(OccupationComparator())
        val title = getString(R.string.occupation)
        val bottomSheet = CalroRenBottomSheet(title, selections).apply {
            // The sheet cannot be dismissed by back press or outside touch, so the user must pick
            // an item.
            isCancelable = false
        }
        (bottomSheet.show(childFragmentManager) as CalroRenBottomSheet)
            .setListener(object : CalroRenBottomSheet.CalroRenItemListener {
                override fun onItemClick(item: MasterDataModel) {
                    binding.edtOccupation.text = item.title
                    occupationCode = item.code
                    updateSubmitButton()
                }
            })
    }

    override fun onBeneficiaryLoaded(item: OnboardingPersonalData) {
        setLoading(false)
        val bundle = Bundle().apply {
            binding.apply {
                putString("NAME", edtName.getInputText())
                putString("PHONE NUMBER", edtPhoneNumber.getInputText())
                putString("ADDRESS", edtAddress.getInputText())
                putString("SUB DISTRICT", edtSubdistrict.getInputText())
                putString("OCCUPATION", edtOccupation.text.toString())
            }
        }
        // Kept so that onResume, run again on return from confirmation, restores the typed input
        // instead of reloading the onboarding data.
        savedState = bundle
        val bundle2 = Bundle().apply {
            // The confirmation screen receives the loaded data as JSON under "model".
            putString("model", Gson().toJson(item))
        }
        val fragment = DataConfirmationFragment().apply {
            arguments = bundle2
        }
        openFragmentWithStack(fragment, R.string.data_confirmation, 5)
    }

    // Fills the form from the saved input, or from the onboarding data when nothing was saved.
    override fun onResume() {
        super.onResume()
        binding.apply {
            savedState?.apply {
                edtName.setInputText(getString("NAME"))
                edtPhoneNumber.setInputText(getString("PHONE NUMBER"))
                edtAddress.setInputText(getString("ADDRESS"))
                edtSubdistrict.setInputText(getString("SUB DISTRICT"))
                edtOccupation.text = getString("OCCUPATION")
            } ?: run {
                edtName.setInputText(personalData?.custName)
                edtPhoneNumber.setInputText(sessionStore.getDecryptedPref("nomorhp"))
                edtAddress.setInputText(personalData?.idcardAddr)
                edtSubdistrict.setInputText(occupationFinance?.addressAreaMp)
                // Label and code both come from the same occupationMp value, the label picked for
                // languageCode and the code from its first part.
                edtOccupation.text = occupationFinance?.occupationMp.pickPart(languageCode)
                occupationCode = occupationFinance?.occupationMp.firstPart()
            }
        }
        // Run after filling so the button state matches the restored values.
        updateSubmitButton()
    }

    private fun handleLabelTextClicked() {
        setLoading(true)
        // The list or an error comes back through the presenter callbacks below, which turn
        // loading off again.
        presenter.loadOccupationByLanguage(languageCode)
    }

    private fun handleSubmitButtonClicked() {
        occupationFinance?.apply {
            // Fields without a form input are filled from the session store rather than from the
            // screen.
            uuid = sessionStore.getDecryptedPref("6d24")
            addressMp = binding.edtAddress.getInputText()
            addressAreaMp = binding.edtSubdistrict.getInputText()
            emailMp = sessionStore.getDecryptedPref("email")
            // Either the picked code or the one taken from the onboarding value in onResume.
            occupationMp = occupationCode
            phoneMp = binding.edtPhoneNumber.getInputText()
        }
        setLoading(true)
        // The same instance updated above is what gets submitted.
        occupationFinance?.apply { presenter.submitWork(this) }
    }

    private fun updateSubmitButton() {
        binding.run {
            // Enabled only when all four inputs have text and an occupation label is set;
            // otherwise disabled and drawn semi-transparent.
            if (!edtName.getInputText().isNullOrEmpty() && !edtPhoneNumber.getInputText().isNullOrEmpty() &&
                !edtAddress.getInputText().isNullOrEmpty() && !edtSubdistrict.getInputText().isNullOrEmpty() &&
                edtOccupation.text.isNotEmpty()
            ) {
                btnSubmit.isEnabled = true
                btnSubmit.setBackgroundResource(R.drawable.button)
            } else {
                btnSubmit.isEnabled = false
                btnSubmit.setBackgroundResource(R.drawable.button_opacity)
            }
        }
    }

    /**
     * Orders items by title with compareValues, which places a null title before any non-null one.
     */
    private class OccupationComparator : Comparator<MasterDataModel> {
        override fun compare(first: MasterDataModel?, second: MasterDataModel?): Int {
            return compareValues(first?.title, second?.title)
        }
    }

    override fun onQrLoaded(item: OccupationListResponse) {
        setLoading(false)
        // The response message is shown as an error.
        showErrorMessage(item.message)
    }

    override fun onNetworkError(error: Throwable) {
        setLoading(false)
        handleError(error)
    }

    override fun onReferenceLoaded(message: String) {
        setLoading(false)
        showErrorMessage(message)
    }

    override fun onCheckError(error: Throwable) {
        setLoading(false)
        handleError(error)
    }
}
