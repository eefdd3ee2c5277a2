/*
 * Collects a pensioner's occupation and finance details during onboarding: occupation and source
 * of fund are fixed, and the user picks only gross income and account purpose. initViews reads the
 * occupation and personal data passed as JSON arguments, seeds the codes from them and wires the
 * two pickers, whose option lists arrive in onListLoaded and onItemsRefreshed. Pressing next
 * snapshots the form into savedBundle and submits an OnboardingOccupationFinanceModel.
 * onPaymentLoaded then opens the confirmation step, and onResume refills the form from the
 * snapshot until onDestroyView clears it.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.OccupationModelList
import api.model.OnboardingConfirmationModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingOccupationModel
import api.model.OnboardingPersonalDataModel
import app.format.setClickListener
import app.ui.sheet.DataListBottomSheet
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCTextArea
import com.elvera.mbanking.databinding.FragmentOccupationTaspenBinding

class OccupationTaspenFragment : BaseBindingFragment<FragmentOccupationTaspenBinding>() {
    /**
     * Snapshot of the form, taken on each press of next and read back in onResume; onDestroyView
     * drops it, so it only lasts while the view is kept.
     */
    var savedBundle: Bundle? = null
    companion object {
        const val DEFAULT_INT = 0

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOccupationTaspenBinding get() =
        { inflater, container, attachToRoot ->
            FragmentOccupationTaspenBinding.inflate(inflater, container, attachToRoot)

        }

    /**
     * Both are set from the "item" and "model" arguments in initViews and must be set before the
     * code lookups there, since reading an unset lateinit throws.
     */
    lateinit var item: OnboardingOccupationModel
    lateinit var personalDataItem: OnboardingPersonalDataModel

    /**
     * Set only when the matching option list arrives, so each stays unset until its sheet has been
     * shown once.
     */
    lateinit var grossIncomeSheet: DataListBottomSheet

    lateinit var purposeSheet: DataListBottomSheet

    var grossIncomeOptions: List<MasterDataModel> = emptyList()

    var purposeOptions: List<MasterDataModel> = emptyList()

    /**
     * Codes sent on submit; the office fields come from ID card data rather than user input, and
     * officePhoneNumber is never given a value other than empty here.
     */
    var occupationCode = ""
    var businessTypeCode = ""
    var jobPositionCode = ""
    var grossIncomeCode = ""
    var purposeCode = ""
    var sourceFundCode = ""
    var officeProvinceCode = ""
    var officeCityCode = ""
    var officeDistrictCode = ""
    var officeSubDistrictCode = ""
    var officePostalCode = ""
    var officeName = ""
    var officeAddress = ""
    var officePhoneNumber = ""


    override fun initViews(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // If arguments is null, neither model is set.
            item = Gson().fromJson(it.getString("item"), OnboardingOccupationModel::class.java)
            personalDataItem =
                Gson().fromJson(it.getString("model"), OnboardingPersonalDataModel::class.java)
        }

        val b = binding
        // The fixed occupation and source of fund each get their code and label together, and the
        // end icon is cleared with 0.
        occupationCode = "PENS"
        b.tvOccupation.setText(getString(R.string.retirement_label))
        b.tvOccupation.setEditTextDrawableEnd(0)
        sourceFundCode = "J"
        b.tvSourceOfFund.setText(getString(R.string.pension_fund_label))
        b.tvSourceOfFund.setEditTextDrawableEnd(0)
        // Called again after each list load, so the two fixed fields stay disabled.
        disableEditableFields()

        // Registers the four form fields and the next button with the base class; no plain text
        // views or text areas take part.
        setupFields(
            textViews = arrayListOf<TextView>(),
            mncEditText = arrayListOf(b.tvOccupation, b.tvGrossIncome, b.tvPurpose, b.tvSourceOfFund),
            textArea = arrayListOf<MNCTextArea>(),
            submitButtonView = b.btnNext
        )


        // Income and purpose start from the passed occupation data, so a user who opens neither
        // picker submits these codes.
        businessTypeCode = AppHelper.getMasterDataCode(item.officeBusinessFields)
        jobPositionCode = AppHelper.getMasterDataCode(item.workingPosition)
        grossIncomeCode = AppHelper.getMasterDataCode(item.yearlyGrossIncome)
        purposeCode = AppHelper.getMasterDataCode(item.accountPurpose)

        // The next button later overwrites these four and the address with toString of the raw
        // fields, so only the postal code keeps its getMasterDataCode value.
        officeProvinceCode = AppHelper.getMasterDataCode(personalDataItem.idcardProvince)
        officeCityCode = AppHelper.getMasterDataCode(personalDataItem.idcardCity)
        officeDistrictCode = AppHelper.getMasterDataCode(personalDataItem.idcardDistrict)
        officeSubDistrictCode = AppHelper.getMasterDataCode(personalDataItem.idcardSubdistrict)

        officeAddress = AppHelper.getMasterDataCode(personalDataItem.idcardAddr)


        officePostalCode = AppHelper.getMasterDataCode(personalDataItem.idcardZipCode)




        b.tvGrossIncome.setOnEditTextClickCallback(IncomeSelectedListener(this))
        b.tvPurpose.setOnEditTextClickCallback(EditTextFieldListener(this))
        b.btnNext.setClickListener {

            // Recomputed on every press from personalDataItem, so office values restored by
            // onResume are replaced before submit.
            officeProvinceCode = personalDataItem.idcardProvince.toString()
            officeCityCode = personalDataItem.idcardCity.toString()
            officeDistrictCode = personalDataItem.idcardDistrict.toString()
            officeSubDistrictCode = personalDataItem.idcardSubdistrict.toString()

            // Fixed office data for pensioners
            businessTypeCode = "9990"
            // Business type, position and office name are constants for every pensioner and
            // replace the codes read from item in initViews.
            jobPositionCode = "28"
            officeName = "Rumah"
            officeAddress = personalDataItem.idcardAddr.toString()



            // Office location is stored twice, with and without the _code suffix; onResume reads
            // back only the _code keys, and never occupation or office_postal_code.
            val bundle = Bundle()
            bundle.putString("occupation", binding.tvOccupation.getText())
            bundle.putString("gross_income", binding.tvGrossIncome.getText())
            bundle.putString("purpose", binding.tvPurpose.getText())
            bundle.putString("source_of_fund", binding.tvSourceOfFund.getText())

            bundle.putString("office_province", officeProvinceCode)
            bundle.putString("office_city", officeCityCode)
            bundle.putString("office_district", officeDistrictCode)
            bundle.putString("office_sub_district", officeSubDistrictCode)
            bundle.putString("office_postal_code", officePostalCode)

            bundle.putString("occupation_code", occupationCode)
            bundle.putString("business_type_code", businessTypeCode)
            bundle.putString("job_position_code", jobPositionCode)
            bundle.putString("gross_income_code", grossIncomeCode)
            bundle.putString("purpose_code", purposeCode)
            bundle.putString("source_fund_code", sourceFundCode)

            bundle.putString("office_province_code", officeProvinceCode)
            bundle.putString("office_city_code", officeCityCode)
            bundle.putString("office_district_code", officeDistrictCode)
            bundle.putString("office_sub_district_code", officeSubDistrictCode)
            bundle.putString("office_name", officeName)
            bundle.putString("office_address", officeAddress)
            bundle.putString("office_phone_number", officePhoneNumber)

            // Saved before the request, so coming back to this screen restores what was sent.
            savedBundle = bundle

            val occupationData = OnboardingOccupationFinanceModel(
                occupation = occupationCode,
                officeAddr = officeAddress,
                officeBusinessFields = businessTypeCode,
                officeCity = officeCityCode,
                officeDistrict = officeDistrictCode,
                officeName = officeName,
                officePhone = officePhoneNumber,
                officeProvince = officeProvinceCode,
                officeSubdistrict = officeSubDistrictCode,
                officeZipCode = officePostalCode,
                workingPosition = jobPositionCode,
                accountPurpose = purposeCode,
                cashSource = sourceFundCode,
                yearlyGrossIncome = grossIncomeCode,
                uuid = ""


            )

            // Loading is shown after the call is made; every result and failure handler below
            // turns it off.
            viewModel.submitAddress(occupationData)
            showLoading(true)
        }
    }

    override fun onCallFailed(throwable: Throwable) {
        showLoading(false)
        showFragmentErrorDefaults(
            tools = utils,
            error = throwable
        )
    }

    override fun onRefreshFailed(throwable: Throwable) {
        showLoading(false)
        showFragmentErrorDefaults(
            tools = utils,
            error = throwable
        )
    }

    /**
     * Like onConfirmLoaded, this shows the server message with the error image and stays on this
     * screen.
     */
    override fun onStateLoaded(bodyMsg: OccupationModelList) {
        showLoading(false)
        showMessageDefaults(
            tools = utils,
            message = bodyMsg.message,
            errorImage = R.drawable.icon_error_broken_heart
        )
    }

    override fun onResume() {
        super.onResume()
        // Skipped on first display, since only the next button sets savedBundle; occupation and
        // source of fund are reset to their fixed values rather than read back.
        if (savedBundle != null) {
            binding.tvOccupation.setText(getString(R.string.retirement_label))
            binding.tvGrossIncome.setText(savedBundle?.getString("gross_income").toString())
            binding.tvPurpose.setText(savedBundle?.getString("purpose").toString())
            binding.tvSourceOfFund.setText(savedBundle?.getString("source_of_fund").toString())
            occupationCode = "PENS"
            businessTypeCode = savedBundle?.getString("business_type_code").orEmpty()
            jobPositionCode = savedBundle?.getString("job_position_code").orEmpty()
            grossIncomeCode = savedBundle?.getString("gross_income_code").orEmpty()
            purposeCode = savedBundle?.getString("purpose_code").orEmpty()
            sourceFundCode = "J"
            officeProvinceCode = savedBundle?.getString("office_province_code").orEmpty()
            officeCityCode = savedBundle?.getString("office_city_code").orEmpty()
            officeDistrictCode = savedBundle?.getString("office_district_code").orEmpty()
            officeSubDistrictCode = savedBundle?.getString("office_sub_district_code").orEmpty()
            officeName = savedBundle?.getString("office_name").orEmpty()
            officeAddress = savedBundle?.getString("office_address").orEmpty()
            officePhoneNumber = savedBundle?.getString("office_phone_number").orEmpty()
        }
        // Runs whether or not anything was restored, after the field texts are set.
        updateSubmitButton()

    }

    override fun onPaymentLoaded(bodyMsg: OnboardingConfirmationModel) {
        // The confirmation result goes to the next step as JSON under "model", shown as step 5.
        val bundle = Bundle().apply { putString("model", Gson().toJson(bodyMsg)) }
        val fragment = DataConfirmationFragment().apply { arguments = bundle }
        showFragmentInActivity(fragment, R.string.taspen, imgSteps = 5)

        showLoading(false)
    }

    override fun onListLoaded(items: MutableList<MasterDataModel>) {

        showLoading(false)

        grossIncomeOptions = items
        disableEditableFields()

        showLoading(false)

        val options = grossIncomeOptions

        // The sheet opens on the field's current text and hands the chosen item to
        // GrossIncomeCallback.
        val dialog = DataListBottomSheet(getString(R.string.gross_income_year), getString(R.string.gross_income_hint_2), binding.tvGrossIncome.getText(), options, GrossIncomeCallback(this))

        grossIncomeSheet = dialog
        dialog.show(parentFragmentManager, dialog.tag)

    }

    override fun onItemsRefreshed(items: MutableList<MasterDataModel>) {
        showLoading(false)

        // Same flow as onListLoaded, but for account purpose, with PurposeCallback receiving the
        // choice.
        purposeOptions = items
        disableEditableFields()

        showLoading(false)

        val options = purposeOptions

        val dialog =
            DataListBottomSheet(getString(R.string.purpose_of_account_etb), getString(R.string.purpose_of_account_hint_please),
                binding.tvPurpose.getText(), options, PurposeCallback(this))

        purposeSheet = dialog
        dialog.show(parentFragmentManager, dialog.tag)
    }

    override fun onConfirmLoaded(bodyMsg: ListItemDataResponse) {
        showLoading(false)

        showMessageDefaults(
            tools = utils,
            message = bodyMsg.message,
            errorImage = R.drawable.icon_error_broken_heart
        )
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so a new view starts from the initViews values instead of
        // the snapshot.
        savedBundle = null
        super.onDestroyView()
    }

    private fun disableEditableFields() {
        binding.tvOccupation.isEnabled = false
        binding.tvSourceOfFund.isEnabled = false
    }
}
