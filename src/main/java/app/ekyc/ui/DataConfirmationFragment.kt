/*
 * Shows the applicant's onboarding data for confirmation and stores some identity fields in the
 * "vkycSharePref" store. The data arrives as JSON under the "model" argument and is parsed into
 * item, which ConfirmSubmitListener later reads to build the submission. Master-data codes are
 * shown in the current language through translateMasterData. The presenter reports back through
 * the three overrides at the end, and each one turns off the loading state that the submit click
 * turned on.
 */
package app.ekyc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.OnboardingBaseResponse
import api.model.OnboardingConfirmationModel
import app.onboarding.OnboardingFragment
import com.elvera.mbanking.databinding.DataConfirmationBinding
import app.util3.AppHelper
import app.util3.SecurePrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import java.text.ParseException
import java.text.SimpleDateFormat

class DataConfirmationFragment : OnboardingFragment() {
    /**
     * Set only in onViewCreated; it must be set before any binding code or click reads it.
     */
    lateinit var item: OnboardingConfirmationModel
    var binding: DataConfirmationBinding? = null
    /**
     * Created lazily on first use, which happens in onViewCreated once the fragment has an
     * activity.
     */
    val prefs: SecurePrefs by lazy { SecurePrefs(requireActivity(), "vkycSharePref") }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_data_confirmation, container, false)
        binding = DataConfirmationBinding.bind(rootView)
        return binding?.root!!
    }

    override fun onDestroyView() {
        // Cleared so the view tree is not held after the view is destroyed; binding!! elsewhere
        // throws if used after this point.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments item stays unset, and the first read below throws.
        if (arguments != null) {
            item = Gson().fromJson(
                arguments?.getString("model"),
                OnboardingConfirmationModel::class.java
            )
        }

        binding!!.apply {
            tvKtp.text = item.nik
            tvName.text = item.custName
            item.dob?.let {
                // Shown as "place/dd-MM-yyyy"; an unparsable date is shown unchanged
                tvPlaceDateBirth.text = item.pob + "/" + try {
                    // An empty dob gives just "pob/". A dob of "19900115" parses as yyyyMMdd and
                    // is shown as "15-01-1990".
                    if (it.isNotEmpty()) {
                        val date = SimpleDateFormat("yyyyMMdd").parse(it)
                        val format = SimpleDateFormat("dd-MM-yyyy")
                        date?.let { parsed -> format.format(parsed) }.toString()
                    } else ""
                } catch (e: ParseException) {
                    AppHelper.recordException(e)
                    it
                }
            }
            // Any code other than "M" or "F", including null, shows an empty gender.
            tvGender.text = when (item.sex) {
                "M" -> getString(R.string.male)
                "F" -> getString(R.string.female)
                else -> ""
            }
            tvMaritalStatus.text = translateMasterData(item.maritalStatus)
            tvAddress.text = item.idcardAddr
            tvMotherName.text = item.custMothersName
            tvOccupation.text = translateMasterData(item.occupation)
            tvBussinessType.text = translateMasterData(item.officeBusinessFields)
            tvJobPosition.text = translateMasterData(item.workingPosition)
            tvGrossIncome.text = translateMasterData(item.yearlyGrossIncome)
            tvPurposeAccount.text = translateMasterData(item.accountPurpose)
            tvSourceFund.text = translateMasterData(item.cashSource)

            // Each !! throws if that field is null, so these seven fields must all be present in
            // the model.
            prefs.putEncodedString("name", item.custName!!)
            prefs.putEncodedString("id", item.nik!!)
            prefs.putEncodedString("gender", item.sex!!)
            prefs.putEncodedString("dob", item.dob!!)
            prefs.putEncodedString("pob", item.pob!!)
            prefs.putEncodedString("addr", item.idcardAddr!!)
            prefs.putEncodedString("mother", item.custMothersName!!)

            btnContinue.setOnClickListener(ConfirmSubmitListener(this@DataConfirmationFragment))
        }
    }

    /**
     * A null code becomes an empty string before the lookup.
     */
    fun translateMasterData(data: String?): String = AppHelper.getMasterDataString(
        data.orEmpty(), getLanguageCode()
    )

    /**
     * Shows the response's message as an error and lets the user try the submission again.
     */
    override fun onStatusLoaded(items: OnboardingBaseResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    /**
     * Moves on to passcode creation, with this screen kept on the back stack.
     */
    override fun onTransactionSuccess(item: OnboardingBaseResponse) {
        openFragmentWithStack(
            PasscodeFragment(),
            title = R.string.create_account,
            icon = 6,
        )
        setLoading(false)
    }

    override fun onDeleteError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }
}
