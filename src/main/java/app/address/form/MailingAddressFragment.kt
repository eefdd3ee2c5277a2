/*
 * Collects a mailing address: a typed street line plus a province, city, district and sub-district
 * picked from bottom sheets, where each picker's code is sent to the presenter to load the next
 * level. The form starts from values kept in SecurePrefs. On submit it is copied into a Bundle
 * that onResume uses to refill the form, and that Bundle is dropped when the view is destroyed.
 * Submitting merges the chosen codes with the ID-card fields of the incoming model and calls
 * saveJobInfo. onCheckLoaded then stores every field and code in prefs and opens
 * OccupationFragment with the response as JSON.
 */
package app.address.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.format.enable
import app.ui.sheet.OnboardingSheet
import app.ui.sheet.SelectionBottomSheet
import app.util3.DebouncedClickListener
import app.util3.SecurePrefs
import api.model.AddressModelList
import api.model.KPAddressModel
import api.model.KpItemListResponse
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.SubDistrictModel
import api.model.OccupationModel
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentMailingAddressBinding

class MailingAddressFragment : BaseKpFragment<FragmentMailingAddressBinding>() {

    /**
     * Lazy, so requireContext() runs only once the fragment is attached; setupView reads from this
     * store under the same keys that onCheckLoaded writes.
     */
    private val sharedPrefs by lazy { SecurePrefs(requireContext(), "vkycSharePref") }

    private var mailingAddress: String = ""
    /**
     * Snapshot of the form taken on submit; onResume restores from it, and onDestroyView clears
     * it.
     */
    private var savedState: Bundle? = null

    lateinit var mailingProvinceSheet: SelectionBottomSheet
    /**
     * Parsed from the "model" argument in setupView; it must be set before submit, because reading
     * an uninitialized lateinit throws.
     */
    private lateinit var item: KPAddressModel

    private var provinces: List<MasterDataModel> = listOf()

    lateinit var mailingCitySheet: SelectionBottomSheet

    private var cities: List<MasterDataModel> = listOf()

    lateinit var mailingDistrictSheet: SelectionBottomSheet

    lateinit var mailingSubDistrictSheet: OnboardingSheet

    private var districts: List<MasterDataModel> = listOf()

    private var subDistricts: List<SubDistrictModel> = listOf()

    private lateinit var model: KPAddressModel

    /**
     * Codes of the current picks; each one is the argument of the next level's lookup, e.g.
     * cityCode goes to loadDistricts. An empty string means nothing is picked.
     */
    var provinceCode: String = ""
    var cityCode: String = ""
    var districtCode: String = ""
    var subDistrictCode: String = ""

    /**
     * One listener serves the submit button and the four pickers; the branch is chosen by
     * comparing the clicked view with the binding's views.
     */
    private val clickListener: DebouncedClickListener = object : DebouncedClickListener(true) {
        override fun onSafeClick(v: View?) {
            when (v) {
                binding.btnSubmit -> {

                    // The snapshot is taken before the save request, so onResume can refill the
                    // form even though prefs are written only after a successful response.
                    savedState = Bundle().apply {
                        putString("mailing_province", binding.tvMailingProvince.text.toString())
                        putString("mailing_city", binding.tvMailingCity.text.toString())
                        putString("mailing_district", binding.tvMailingDistrict.text.toString())
                        putString("mailing_sub_district", binding.tvMailingSubDistrict.text.toString())
                        putString("mailing_postal_code", binding.tvMailingPostal.text.toString())
                        putString("province_code", provinceCode)
                        putString("city_code", cityCode)
                        putString("district_code", districtCode)
                        putString("sub_district_code", subDistrictCode)
                        putString("mailing_address", binding.mailingAddressInputLayout.getInputText())
                    }

                    mailingAddress = binding.mailingAddressInputLayout.getInputText()
                    // Positional constructor: ID-card fields are copied from item, while the
                    // mailing slots take the picked codes, the typed address and the postal label;
                    // two slots are null. Argument order must match KPAddressModel's parameters.
                    model = KPAddressModel(
                        null,
                        item.idcardDistrict,
                        cityCode,
                        item.homePhone,
                        item.domicileStatus,
                        item.idcardCity,
                        item.idcardProvince,
                        item.idcardSubdistrict,
                        null,
                        districtCode,
                        provinceCode,
                        item.idcardRw,
                        subDistrictCode,
                        mailingAddress,
                        item.idcardAddr,
                        item.idcardRt,
                        item.idcardZip,
                        binding.tvMailingPostal.text.toString(),
                        )
                    presenter.saveJobInfo(model)
                    // Loading stays on until one of the presenter callbacks below turns it off.
                    setLoading(true)
                }
                binding.tvMailingProvince -> {
                    setLoading(true)
                    presenter.loadProvinces()
                }
                binding.tvMailingCity -> {
                    setLoading(true)
                    // Each picker sends the code of the level above it; with nothing picked, an
                    // empty string is sent.
                    presenter.loadCities(provinceCode)
                }
                binding.tvMailingDistrict -> {
                    setLoading(true)
                    presenter.loadDistricts(cityCode)
                }
                binding.tvMailingSubDistrict -> {
                    setLoading(true)
                    presenter.loadPostalCodes(districtCode)
                }
            }
        }
    }

    override fun createBindingInflater():
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentMailingAddressBinding
        = FragmentMailingAddressBinding::inflate
    override fun setupView() {

        // If there are no arguments, item stays uninitialized.
        arguments?.let { args ->
            item = Gson().fromJson(args.getString("model"), KPAddressModel::class.java)
        }

        customFields.add(binding.mailingAddressInputLayout)

        // Prefill comes from the values stored by onCheckLoaded after an earlier successful
        // submit; labels and codes are read separately.
        binding.mailingAddressInputLayout.setInputText(sharedPrefs.getDecodedString("mailing_address"))
        binding.tvMailingProvince.text = sharedPrefs.getDecodedString("mailing_province")
        binding.tvMailingCity.text = sharedPrefs.getDecodedString("mailing_city")
        binding.tvMailingDistrict.text = sharedPrefs.getDecodedString("mailing_district")
        binding.tvMailingSubDistrict.text = sharedPrefs.getDecodedString("mailing_sub_district")
        binding.tvMailingPostal.text = sharedPrefs.getDecodedString("mailing_postal_code")

        provinceCode = sharedPrefs.getDecodedString("province_code")
        cityCode = sharedPrefs.getDecodedString("city_code")
        districtCode = sharedPrefs.getDecodedString("district_code")
        subDistrictCode = sharedPrefs.getDecodedString("sub_district_code")

        // Only the province code is checked: a stored province unlocks the city, district and
        // sub-district pickers all at once.
        if (provinceCode.isNotEmpty()) {
            binding.tvMailingCity.enable()
            binding.tvMailingDistrict.enable()
            binding.tvMailingSubDistrict.enable()
        }

        bindFields(arrayListOf(
            binding.tvMailingProvince,
            binding.tvMailingCity,
            binding.tvMailingDistrict,
            binding.tvMailingSubDistrict), arrayListOf(binding.mailingAddressInputLayout), binding.btnSubmit)

        // The address pattern comes from a string resource and is applied only while a context is
        // available.
        context?.let { binding.mailingAddressInputLayout.setRegexFilter(it.getString(R.string.address_regex)) }
        binding.mailingAddressInputLayout.setInputTextListener(MailingAddressInputListener(this))

        binding.tvMailingProvince.setOnClickListener(clickListener)
        binding.tvMailingCity.setOnClickListener(clickListener)
        binding.tvMailingDistrict.setOnClickListener(clickListener)
        binding.tvMailingSubDistrict.setOnClickListener(clickListener)

        binding.btnSubmit.setOnClickListener(clickListener)
    }
    override fun onResume() {
        super.onResume()
        // Runs only after a submit during this view's lifetime, and it overrides the prefs values
        // set in setupView; a missing code becomes "".
        savedState?.run {
            binding.tvMailingProvince.text = getString("mailing_province")
            binding.tvMailingCity.text = getString("mailing_city")
            binding.tvMailingDistrict.text = getString("mailing_district")
            binding.tvMailingSubDistrict.text = getString("mailing_sub_district")
            binding.tvMailingPostal.text = getString("mailing_postal_code")
            provinceCode = getString("province_code") ?: ""
            cityCode = getString("city_code") ?: ""
            districtCode = getString("district_code") ?: ""
            subDistrictCode = getString("sub_district_code") ?: ""
            binding.mailingAddressInputLayout.setInputText(getString("mailing_address"))

            // The same unlock rule as setupView, so a restored province re-enables the lower
            // pickers.
            if (provinceCode.isNotEmpty()) {
                binding.tvMailingCity.enable()
                binding.tvMailingDistrict.enable()
                binding.tvMailingSubDistrict.enable()
            }
        }
    }
    override fun onDestroyView() {
        // Cleared before super, so a new view starts from prefs rather than from an old snapshot.
        savedState = null
        super.onDestroyView()
    }
    /**
     * The postal code is not required: with an address typed and all four pickers filled, this
     * returns true even if tvMailingPostal is empty.
     */
    override fun areRequiredFieldsFilled(): Boolean {
        return   arrayListOf(
            binding.mailingAddressInputLayout.getInputText(),
            binding.tvMailingProvince.text.toString(),
            binding.tvMailingCity.text.toString(),
            binding.tvMailingDistrict.text.toString(),
            binding.tvMailingSubDistrict.text.toString(),
        ).all { it.isNotEmpty() }
    }
    override fun onProvinceError(throwable: Throwable) {
        setLoading(false)
        handleError(throwable)
    }

    /**
     * Stores the received list as cities and shows it in a sheet titled R.string.province; a pick
     * there is handled by MailingDistrictCallback.
     */
    override fun onSchoolListLoaded(provinces: List<MasterDataModel>) {
        setLoading(false)
        this@MailingAddressFragment.cities = provinces

        setLoading(false)
        mailingCitySheet = SelectionBottomSheet(
            getString(R.string.province),
            cities, MailingDistrictCallback(this@MailingAddressFragment)
        )
        mailingCitySheet.show(childFragmentManager, mailingCitySheet.tag)
    }
    /**
     * Stores the received list as districts and shows it in a district sheet whose pick goes to
     * MailingSubDistrictCallback.
     */
    override fun onCityListLoaded(cities: List<MasterDataModel>) {
        setLoading(false)
        this@MailingAddressFragment.districts = cities

        setLoading(false)
        mailingDistrictSheet = SelectionBottomSheet(
            getString(R.string.district),
            districts, MailingSubDistrictCallback(this@MailingAddressFragment)
        )
        mailingDistrictSheet.show(childFragmentManager, mailingDistrictSheet.tag)
    }
    /**
     * Stores the received list as provinces and shows the province sheet, whose pick is handled by
     * MailingCityCallback.
     */
    override fun onDistrictListLoaded(districts: List<MasterDataModel>) {
        setLoading(false)
        this@MailingAddressFragment.provinces = districts

        setLoading(false)
        mailingProvinceSheet = SelectionBottomSheet(
            getString(R.string.province),
            provinces, MailingCityCallback(this@MailingAddressFragment)
        )
        mailingProvinceSheet.show(childFragmentManager, mailingProvinceSheet.tag)
    }
    /**
     * Sub-district entries are SubDistrictModel items, so they use OnboardingSheet with
     * AddressLookupCallback instead of SelectionBottomSheet.
     */
    override fun onPhoneListLoaded(phones: List<SubDistrictModel>) {

        setLoading(false)
        this@MailingAddressFragment.subDistricts = phones

        setLoading(false)
        mailingSubDistrictSheet = OnboardingSheet(
            getString(R.string.sub_district),
            subDistricts, AddressLookupCallback(this@MailingAddressFragment)
        )
        mailingSubDistrictSheet.show(childFragmentManager, mailingSubDistrictSheet.tag)
    }
    override fun onBankError(throwable: Throwable) {
        setLoading(false)
        handleError(throwable)
    }
    /**
     * This callback and the two after it only stop loading and show the response message; the form
     * is left unchanged.
     */
    override fun onResidenceLoaded(residences: AddressModelList) {
        setLoading(false)
        showErrorMessage(residences.message)
    }
    override fun onDocumentLoaded(
        response: KpItemListResponse) {

        setLoading(false)
        showErrorMessage(response.message)
    }
    override fun onScheduleLoaded(
        response: ListItemDataResponse) {

        setLoading(false)
        showErrorMessage(response.message)
    }
    /**
     * Prefs are written only here, after the save response, so a failed save keeps the earlier
     * stored values. mailingAddress was taken at submit time, while the labels are read from the
     * views now.
     */
    override fun onCheckLoaded(response: OccupationModel) {

        sharedPrefs.run {
            putEncodedString("mailing_address", mailingAddress)
            putEncodedString("mailing_province", binding.tvMailingProvince.text.toString())
            putEncodedString("mailing_city", binding.tvMailingCity.text.toString())
            putEncodedString("mailing_district", binding.tvMailingDistrict.text.toString())
            putEncodedString("mailing_sub_district", binding.tvMailingSubDistrict.text.toString())
            putEncodedString("mailing_postal_code", binding.tvMailingPostal.text.toString())

            putEncodedString("province_code", provinceCode)
            putEncodedString("city_code", cityCode)
            putEncodedString("district_code", districtCode)
            putEncodedString("sub_district_code", subDistrictCode)
        }

        setLoading(false)

        val newFragment = OccupationFragment().apply {
            arguments = Bundle().apply {
                // The next screen gets the whole response serialized by Gson under the "item" key.
                putString("item", Gson().toJson(response))
            }
        }
        openFragmentFullscreen(newFragment, R.string.create_account, 4)
    }
}
