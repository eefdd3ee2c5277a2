/*
 * Presents an editable address form, prefilled from a KPAddressModel that arrives as JSON in the
 * fragment arguments. Each picker tap turns loading on and asks the presenter for a list keyed by
 * the code of the level above. The matching presenter callback turns loading off, caches the list
 * and opens a selection sheet with its own listener. The five code fields hold the codes behind
 * the shown texts and are assigned in setupView before any tap can be handled. Submitting
 * snapshots every field into savedBundle and opens a yes/no mailing dialog, and onResume writes
 * that snapshot back into the views until onDestroyView drops it.
 */
package app.address.form

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.format.enable
import app.ui.sheet.OnboardingSheet
import app.ui.sheet.SelectionBottomSheet
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import api.model.AddressModelList
import api.model.KPAddressModel
import api.model.KpItemListResponse
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.OccupationModel
import api.model.SubDistrictModel
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MncBankEditText
import com.elvera.mbanking.databinding.FragmentKpAddressBinding

/**
 * The binding comes from AddressBindingInflater; presenter, setLoading, handleError,
 * showErrorMessage, bindFields and openFragmentFullscreen are used from the BaseKpFragment
 * supertype.
 */
class AddressFormFragment : BaseKpFragment<FragmentKpAddressBinding>() {
    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Set only in setupView from the "model" argument and read straight after, so the fragment
     * needs that argument or the lateinit read throws.
     */
    private lateinit var model: KPAddressModel
    /**
     * Snapshot of the form taken on submit; it is null until the first submit and again after
     * onDestroyView, and in both cases onResume restores nothing.
     */
    private var savedBundle: Bundle? = null
    @JvmField var mailingDialog: AlertDialog? = null

    /**
     * All five codes are assigned in setupView before the click listener is attached; onResume
     * reassigns them with orEmpty, so a missing bundle key becomes an empty string rather than
     * null.
     */
    lateinit var provinceCode: String
    lateinit var cityCode: String
    lateinit var districtCode: String
    lateinit var subDistrictCode: String
    lateinit var residentialCode: String

    /**
     * Each sheet is assigned only when its list callback arrives, so it stays uninitialised until
     * the user has opened that picker once.
     */
    lateinit var provinceSheet: SelectionBottomSheet
    lateinit var citySheet: SelectionBottomSheet
    lateinit var districtSheet: SelectionBottomSheet
    lateinit var subDistrictSheet: OnboardingSheet
    lateinit var residentialSheet: SelectionBottomSheet

    /**
     * Latest result of each lookup, replaced on every load and kept alongside the sheet built from
     * it.
     */
    private var provinces: List<MasterDataModel> = listOf()
    private var cities: List<MasterDataModel> = listOf()
    private var districts: List<MasterDataModel> = listOf()
    private var subDistricts: List<SubDistrictModel> = listOf()
    private var residentials: List<MasterDataModel> = listOf()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentKpAddressBinding
        = AddressBindingInflater

    /**
     * DebouncedClickListener(true) filters rapid repeat taps before onSafeClick runs; this one
     * instance serves all six views and dispatches on view identity in the when.
     */
    private val clickListener = object : DebouncedClickListener(true) {
        override fun onSafeClick(v: View?) {
            when (v) {
                // Each picker branch turns loading on and starts a presenter request; loading
                // stays on until a list callback or an error callback calls setLoading(false).
                binding.tvProvince -> {
                    setLoading(true)
                    presenter.loadProvinces()
                }
                // Lookups chain downward: cities take provinceCode, districts take cityCode and
                // postal codes take districtCode. An empty parent code is still sent as an empty
                // string.
                binding.tvCity -> {
                    setLoading(true)
                    presenter.loadCities(provinceCode)
                }
                binding.tvDistrict -> {
                    setLoading(true)
                    presenter.loadDistricts(cityCode)
                }
                binding.tvSubDistrict -> {
                    setLoading(true)
                    presenter.loadPostalCodes(districtCode)
                }
                binding.tvResidential -> {
                    setLoading(true)
                    // Residence types are keyed by display language instead of a parent code.
                    presenter.loadResidentialType(languageCode())
                }
                binding.btnSubmit -> {
                    // These keys must match the ones onResume reads back; a renamed key restores
                    // null text or an empty code without any error.
                    val bundle = Bundle()
                    bundle.putString("province", binding.tvProvince.text.toString())
                    bundle.putString("city", binding.tvCity.text.toString())
                    bundle.putString("district", binding.tvDistrict.text.toString())
                    bundle.putString("sub_district", binding.tvSubDistrict.text.toString())
                    bundle.putString("postal_code", binding.tvPostal.text.toString())
                    bundle.putString("province_code", provinceCode)
                    bundle.putString("city_code", cityCode)
                    bundle.putString("district_code", districtCode)
                    bundle.putString("sub_district_code", subDistrictCode)
                    bundle.putString("address", binding.addressInputLayout.getInputText())
                    bundle.putString("rt", binding.rtInputLayout.getInputText())
                    bundle.putString("rw", binding.rwInputLayout.getInputText())
                    bundle.putString("address", binding.addressInputLayout.getInputText())
                    bundle.putString("residential_code", residentialCode)
                    bundle.putString("residential", binding.tvResidential.text.toString())
                    bundle.putString("home_phone", binding.homeNumberInputLayout.getInputText())
                    // Stored before the dialog opens, so the values survive if the user leaves and
                    // the fragment later resumes with the same view.
                    savedBundle = bundle

                    val builder = AlertDialog.Builder(context)
                    // Inflated with a null parent and attachToParent false, because the
                    // AlertDialog takes the view through setView.
                    val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val inflate = inflater.inflate(R.layout.alert_mailing, null, false)
                    builder.setView(inflate)

                    val btnNo = inflate.findViewById<Button>(R.id.btnNo)
                    val btnYes = inflate.findViewById<Button>(R.id.btnYes)

                    // Yes and No each get a listener that holds this fragment; both buttons are
                    // looked up by id and called through safe calls, so a missing button simply
                    // gets no listener.
                    btnYes?.setOnClickListener(ConfirmSubmitListener(this@AddressFormFragment))
                    btnNo?.setOnClickListener(SubmitAccountListener(this@AddressFormFragment))

                    mailingDialog = builder.create()
                    // A transparent window background lets the inflated layout's own background
                    // show instead of the dialog frame's default.
                    mailingDialog?.window?.run {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    mailingDialog?.apply {
                        show()
                    }
                }
            }
        }
    }

    override fun setupView() {
        context?.run {
            binding.addressInputLayout.setRegexFilter(getString(R.string.address_regex))
        }
        // With no arguments, model stays uninitialised and the first read below throws.
        if (arguments != null) {
            model = Gson().fromJson(arguments?.getString("model"), KPAddressModel::class.java)
        }

        binding.addressInputLayout.setInputText(model.idcardAddr)
        // Each shown text is picked from the model value by language through AppHelper.pickPart;
        // the postal code is shown as stored.
        binding.tvProvince.text = AppHelper.pickPart(model.idcardProvince, languageCode())
        binding.tvCity.text = AppHelper.pickPart(model.idcardCity, languageCode())
        binding.tvDistrict.text = AppHelper.pickPart(model.idcardDistrict, languageCode())
        binding.tvSubDistrict.text = AppHelper.pickPart(model.idcardSubdistrict, languageCode())
        binding.tvPostal.text = model.idcardZip
        binding.tvResidential.text = AppHelper.pickPart(model.domicileStatus, languageCode())
        binding.rtInputLayout.setInputText(model.idcardRt)
        binding.rwInputLayout.setInputText(model.idcardRw)
        binding.homeNumberInputLayout.setInputText(model.homePhone)

        // Codes are taken from the same model values as the texts above, so each label stays
        // paired with its code.
        residentialCode = AppHelper.getMasterDataCode(model.domicileStatus)
        provinceCode = AppHelper.getMasterDataCode(model.idcardProvince)
        cityCode = AppHelper.getMasterDataCode(model.idcardCity)
        districtCode = AppHelper.getMasterDataCode(model.idcardDistrict)
        subDistrictCode = AppHelper.getMasterDataCode(model.idcardSubdistrict)

        // The dependent pickers are enabled here only when a province code exists, since their
        // lookups take the parent code.
        if (provinceCode.isNotEmpty()) {
            binding.tvCity.enable()
            binding.tvDistrict.enable()
            binding.tvSubDistrict.enable()
        }

        binding.btnSubmit.setOnClickListener(clickListener)
        binding.tvResidential.setOnClickListener(clickListener)
        binding.tvProvince.setOnClickListener(clickListener)
        binding.tvCity.setOnClickListener(clickListener)
        binding.tvDistrict.setOnClickListener(clickListener)
        binding.tvSubDistrict.setOnClickListener(clickListener)

        binding.rtInputLayout.setInputTextListener(RtInputErrorClear(this))
        binding.rwInputLayout.setInputTextListener(RwInputErrorClear(this))
        binding.homeNumberInputLayout.setInputTextListener(RtPostalCodeCheck(this))
        binding.addressInputLayout.setInputTextListener(AddressErrorClear(this))

        val selectionViews = arrayListOf<TextView>(
                binding.tvProvince,
                binding.tvCity,
                binding.tvDistrict,
                binding.tvSubDistrict,
                binding.tvResidential)

        val editTextViews = arrayListOf<MncBankEditText>(
                binding.addressInputLayout,
                binding.rtInputLayout,
                binding.rwInputLayout,
                binding.homeNumberInputLayout)

        bindFields(selectionViews, editTextViews, binding.btnSubmit)
    }

    /**
     * Fills the residence-status picker: the list goes into residentials and the sheet is titled
     * with residence_status and uses DistrictResultListener.
     */
    override fun onProvinceListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        residentials = items

        residentialSheet = SelectionBottomSheet(getString(R.string.residence_status), residentials, DistrictResultListener(this))
        residentialSheet.show(childFragmentManager, residentialSheet.tag)
    }

    /**
     * Caches the cities and opens the city sheet with DistrictCallback as its listener.
     */
    override fun onCityListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        cities = items

        citySheet = SelectionBottomSheet(getString(R.string.city), cities, DistrictCallback(this))
        citySheet.show(childFragmentManager, citySheet.tag)
    }

    /**
     * Caches the districts and opens the district sheet with SubDistrictSelectCallback as its
     * listener.
     */
    override fun onDistrictListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        districts = items

        districtSheet = SelectionBottomSheet(getString(R.string.district), districts, SubDistrictSelectCallback(this))
        districtSheet.show(childFragmentManager, districtSheet.tag)
    }

    /**
     * Fills the province picker: the list is stored in provinces and the sheet is titled with
     * province, with CityResultListener as its listener.
     */
    override fun onSchoolListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        provinces = items

        provinceSheet = SelectionBottomSheet(getString(R.string.province), provinces, CityResultListener(this))
        provinceSheet.show(childFragmentManager, provinceSheet.tag)
    }

    /**
     * Answers loadPostalCodes from the sub-district tap; its SubDistrictModel items are shown in
     * an OnboardingSheet rather than a SelectionBottomSheet.
     */
    override fun onPhoneListLoaded(items: List<SubDistrictModel>) {
        setLoading(false)
        subDistricts = items

        subDistrictSheet = OnboardingSheet(getString(R.string.sub_district), subDistricts, AddressResultListener(this))
        subDistrictSheet.show(childFragmentManager, subDistrictSheet.tag)
    }

    /**
     * The OccupationModel is passed to OccupationFragment as JSON under "item", and that fragment
     * opens full screen with the create_account title.
     */
    override fun onCheckLoaded(item: OccupationModel) {
        setLoading(false)

        val bundle = Bundle().apply {
            putString("item", Gson().toJson(item))
        }
        openFragmentFullscreen(OccupationFragment().apply {
            arguments = bundle
        }, R.string.create_account, 4)
    }

    /**
     * Every error callback clears loading first, so a failed request does not leave the form stuck
     * in the loading state.
     */
    override fun onBankError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    /**
     * From these responses only the message field is read, and it is shown through
     * showErrorMessage.
     */
    override fun onDocumentLoaded(item: KpItemListResponse) {
        setLoading(false)
        showErrorMessage(item.message)
    }

    override fun onResidenceLoaded(items: AddressModelList) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    override fun onResendError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onScheduleLoaded(item: ListItemDataResponse) {
        setLoading(false)
        showErrorMessage(item.message)
    }

    override fun onProvinceError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }


    /**
     * Restores the submit snapshot on every resume, overwriting whatever the views currently hold;
     * before the first submit nothing happens.
     */
    override fun onResume() {
        super.onResume()
        savedBundle?.run {
            binding.tvProvince.text = getString("province")
            binding.tvCity.text = getString("city")
            binding.tvDistrict.text = getString("district")
            binding.tvSubDistrict.text = getString("sub_district")
            binding.tvPostal.text = getString("postal_code")
            // orEmpty keeps the non-null lateinit codes valid when a key is absent.
            provinceCode = getString("province_code").orEmpty()
            cityCode = getString("city_code").orEmpty()
            districtCode = getString("district_code").orEmpty()
            subDistrictCode = getString("sub_district_code").orEmpty()
            binding.addressInputLayout.setInputText(getString("address"))
            // Applies the same enabling rule as setupView to the restored province code.
            if (provinceCode.isNotEmpty()) {
                binding.tvCity.enable()
                binding.tvDistrict.enable()
                binding.tvSubDistrict.enable()
            }
            binding.tvResidential.text = getString("residential")
            binding.rtInputLayout.setInputText(getString("rt"))
            binding.rwInputLayout.setInputText(getString("rw"))
            residentialCode = getString("residential_code").orEmpty()
            binding.homeNumberInputLayout.setInputText(getString("home_phone"))
        }
    }

    /**
     * The snapshot is cleared before the view goes away, so a later onResume cannot write old
     * values into a new view.
     */
    override fun onDestroyView() {
        savedBundle = null
        super.onDestroyView()
    }
}
