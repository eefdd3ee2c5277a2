/*
 * Fills a read-only summary screen from a KpConfirmationModel that arrives as JSON under the
 * "model" argument, turning stored codes into display text for the current language code. While
 * filling the labels, setupView writes several identity fields into SecurePrefs, attaches
 * SubmitClickListener to the continue button and registers a location-permission launcher. When
 * the presenter reports a loaded photo, the launcher asks for fine location and hands the result
 * to sendLocationInfo. The other presenter callbacks clear the loading state and then show an
 * error, delegate to handleError, or open CreatePasscodeFragment after a photo delete.
 */
package app.address.form

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import api.model.KPBaseResponse
import api.model.KpConfirmationModel
import app.format.formatCurrency
import app.format.show
import app.util3.SecurePrefs
import app.util3.formatRupiahPrefixed
import app.util3.getMasterDataString
import app.util3.recordException
import app.util3.sendLocationInfo
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKpDataConfirmationBinding
import java.text.ParseException
import java.text.SimpleDateFormat

class KpDataConfirmationFragment : BaseKpFragment<FragmentKpDataConfirmationBinding>() {
    /**
     * Lazy, so the preference file named "vkycSharePref" is only opened at the first write in
     * setupView, when requireActivity can return an attached activity.
     */
    private val sharedPref by lazy { SecurePrefs(requireActivity(), "vkycSharePref") }
    /**
     * Assigned only in setupView, and only when arguments exist; without them the first read of
     * item in setupView throws because it was never set.
     */
    lateinit var item: KpConfirmationModel
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Stays null until setupView registers it, so an onPhotoLoaded before then does nothing
     * through the safe call.
     */
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    override fun createBindingInflater(
            ): (LayoutInflater,ViewGroup?,Boolean) -> FragmentKpDataConfirmationBinding {
        return FragmentKpDataConfirmationBinding::inflate
    }

    override fun setupView() {
        arguments?.let {
            val gson = Gson()
            item = gson.fromJson(it.getString("model"), KpConfirmationModel::class.java)
        }
        binding.tvLoanProduct.text = item.loanProduct.toLong().formatCurrency()
        // Joins the count and a unit label, e.g. tenor 12 with its unit gives "12 " followed by
        // the label tenorUnitLabel returns.
        binding.tvTenor.text = "${item.tenor} ${tenorUnitLabel(item.tenorUnit)}"
        binding.tvLoanPurpose.text = getMasterDataString(item.loanPurpose, languageCode())
        binding.tvNumberDependant.text = item.numberDependent
        binding.tvRt.text = item.idcardRt
        binding.tvRw.text = item.idcardRw
        binding.tvHomePhone.text = item.homePhone
        binding.tvResidence.text = getMasterDataString(item.domicileStatus,languageCode())
        binding.tvWorkSince.text = item.workingSince
        binding.tvPayday.text= item.payday
        // 1st Emergency Contact
        binding.tvFirstName.text= item.emergencyContactName
        binding.tvFirstRelation.text = getMasterDataString(item.emergencyContactRelation, languageCode())
        binding.tvFirstPhone.text= item.emergencyContactNumber
        // 2nd Emergency Contact
        binding.tvSecondName.text= item.emergencyContactName2
        binding.tvSecondRelation.text = getMasterDataString(item.emergencyContactRelation2, languageCode())
        binding.tvSecondPhone.text= item.emergencyContactNumber2
        binding.tvKtp.text= item.nik
        binding.tvName.text = item.custName
        // Converts a yyyyMMdd birth date to dd-MM-yyyy, e.g. "19900131" becomes "31-01-1990"; null
        // or empty becomes "".
        var date: String? = item.dob
        try {
            date = if (date != null && date.isNotEmpty()) {
                val sdf = SimpleDateFormat("yyyyMMdd")
                val targetFormat = SimpleDateFormat("dd-MM-yyyy")
                sdf.parse(date)?.let { targetFormat.format(it) }.toString()
            } else {
                ""
            }
        } catch (e: ParseException) {
            // On unparseable text the exception is recorded and the raw value is shown unchanged
            // instead.
            e.recordException()
            date = date.toString()
        }
        // Place and date share one label, e.g. "Jakarta/31-01-1990", or "Jakarta/" when the date
        // is missing.
        binding.tvPlaceDateBirth.text= "${item.pob}/${date}"
        // Only the codes "F" and "M" map to localized strings; any other value, including null,
        // leaves the label blank.
        binding.tvGender.text= when(item.sex){
        "F" -> getString(R.string.female)
        "M" -> getString(R.string.male)
            else -> ""
        }
        binding.tvMaritalStatus.text = translateMasterData(item.maritalStatus)
        binding.tvAddress.text = item.idcardAddr
        binding.provinceTextView.text = translateMasterData(item.idcardProvince)
        binding.cityTextView.text = translateMasterData(item.idcardCity)
        binding.districtTextView.text = translateMasterData(item.idcardDistrict)
        binding.subDistrictTextView.text = translateMasterData(item.idcardSubdistrict)
        binding.tvPostalCode.text= item.idcardZipCode
        binding.tvMotherName.text= item.custMothersName
        binding.tvOccupation.text = translateMasterData(item.occupation)
        // The mailing block is revealed only when a mailing address exists and differs from the ID
        // card address; otherwise llDomicile keeps the visibility set by the layout.
        if (!item.mailingAddr.isNullOrEmpty() && item.mailingAddr != item.idcardAddr){
            binding.llDomicile.show()
            binding.tvDomicileAddress.text= item.mailingAddr
            binding.tvMailingProvince.text= translateMasterData(item.mailingProvince)
            binding.tvMailingCity.text = translateMasterData(item.mailingCity)
            binding.tvMailingDistrict.text= translateMasterData(item.mailingDistrict)
            binding.tvMailingSubDistrict.text = translateMasterData(item.mailingSubdistrict)
            binding.tvMailingPostal.text= item.mailingZipCode
        }
        binding.tvOfficeName.text= item.officeName
        binding.tvBussinessType.text = translateMasterData(item.officeBusinessFields)
        binding.tvOfficeAddress.text = item.officeAddr
        binding.tvOfficeProvince.text = translateMasterData(item.officeProvince)
        binding.tvOfficeCity.text= translateMasterData(item.officeCity)
        binding.officeDistrictTextView.text = translateMasterData(item.officeDistrict)
        binding.officeSubDistrictTextView.text= translateMasterData(item.officeSubdistrict)
        binding.officePostalCodeTextView.text = item.officeZipCode
        binding.tvOfficePhone.text = item.officePhone
        binding.tvJobPosition.text = translateMasterData(item.workingPosition)
        binding.tvGrossIncome.text = formatRupiahPrefixed(item.yearlyGrossIncome)
        binding.tvPurposeAccount.text = translateMasterData(item.accountPurpose)
        binding.tvSourceFund.text= translateMasterData(item.cashSource)
        // Nulls are stored as empty strings, and dob is stored in its raw form, not the
        // reformatted text shown on screen.
        sharedPref.putEncodedString("name", item.custName.orEmpty())
        sharedPref.putEncodedString("id", item.nik.orEmpty())
        sharedPref.putEncodedString("gender", item.sex.orEmpty())
        sharedPref.putEncodedString("dob", item.dob.orEmpty())
        sharedPref.putEncodedString("pob", item.pob.orEmpty())
        sharedPref.putEncodedString("addr", item.idcardAddr.orEmpty())
        sharedPref.putEncodedString("mother", item.custMothersName.orEmpty())
        binding.btnContinue.setOnClickListener(SubmitClickListener(this))
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // Values are captured now; the permission result sends the location with them
        val context = requireContext()
        val client = fusedLocationClient
        val kpPresenter = presenter
        val nik = item.nik.orEmpty()
        // The callback receives a map from each requested permission to whether it was granted and
        // passes it straight to sendLocationInfo.
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            sendLocationInfo(client, kpPresenter, context, nik, result)
        }
    }

    override fun onPhotoLoaded(item: KPBaseResponse) {
        // Each photo-loaded response triggers a new permission request, so the location is sent
        // once per such response after the user answers.
        locationPermissionLauncher?.launch(arrayOf(ACCESS_FINE_LOCATION))
    }

    private fun translateMasterData(value:String?):String{
        // A null code is looked up as "", so labels never receive null.
        return getMasterDataString(value ?: "", languageCode())
    }

    /**
     * A signature response is shown through showErrorMessage with its message text.
     */
    override fun onSignatureLoaded(items: KPBaseResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    /**
     * Handled the same way as a signature response: stop loading and show the returned message.
     */
    override fun onDocumentUploaded(items: KPBaseResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    override fun onPhotoDeleted(item: KPBaseResponse) {
        // The next screen opens before the loading state is cleared.
        openFragmentFullscreen(CreatePasscodeFragment(),R.string.create_account,8)
        setLoading(false)
    }

    /**
     * Both card and KTP failures clear loading first so handleError works on a screen that is no
     * longer busy.
     */
    override fun onKtpError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onCardError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }
}
