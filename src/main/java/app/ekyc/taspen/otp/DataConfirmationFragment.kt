/*
 * Shows the onboarding data from the "model" argument for the user to confirm. initViews decodes
 * that JSON into item, fills the text views, writes the identity fields encoded to the
 * "vkycSharePref" store, loads the comma-separated notas into the pension number list, and wires
 * the three section toggles and the next button. The overridden callbacks either hide loading and
 * show a message or error, or, in onDetailRefreshed, open CreatePasscodeFragment.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.model.OnboardingBaseResponse
import api.model.OnboardingConfirmationModel
import app.format.setClickListener
import app.ui.adapter.PensionNumberAdapter
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.util3.AppHelper
import app.util3.SecurePrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentDataConfirmationNewBinding
import java.text.ParseException
import java.text.SimpleDateFormat

class DataConfirmationFragment : BaseBindingFragment<FragmentDataConfirmationNewBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Set only in initViews when arguments exist; the reads that follow in initViews assume it was
     * set, otherwise they throw.
     */
    lateinit var item: OnboardingConfirmationModel


    override val bindingInflater: (layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean)
    -> FragmentDataConfirmationNewBinding
        get() = FragmentDataConfirmationNewBinding::inflate

    private var adapter: PensionNumberAdapter? = null
    /**
     * Backing list for the adapter, rebuilt on each initViews call.
     */
    private val pensionNumbers: ArrayList<String> = arrayListOf()
    /**
     * Lazy because requireContext() needs an attached fragment; its first use is in initViews.
     */
    private val sharedPrefs: SecurePrefs by lazy {
        SecurePrefs(requireContext(), "vkycSharePref")
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            item = Gson().fromJson(
                it.getString("model"),
                OnboardingConfirmationModel::class.java
            )
        }
        adapter = PensionNumberAdapter()
        binding.rvPensionNumber.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding.rvPensionNumber.adapter = adapter


        binding.tvKtp.text = item.nik
        binding.tvName.text = item.custName
        binding.tvPlaceOfBirth.text = item.pob
        // dob arrives as yyyyMMdd; on a parse failure the raw value is shown
        item.dob?.let {
            // Example: "19600131" is shown as "31 January 1960", with the month name in the
            // default locale; an empty dob leaves the view blank.
            binding.tvDateOfBirth.text = try {
                if (it.isNotEmpty()) {
                    val pattern = SimpleDateFormat("yyyyMMdd");
                    val date = pattern.parse(it);
                    val format = SimpleDateFormat("dd MMMM yyyy");
                    date?.let { parsed -> format.format(parsed) }.toString();
                } else {
                    ""
                }
            } catch (e: ParseException) {
                AppHelper.recordException(e)
                it
            }
        }

        // Only "M" and "F" are mapped; any other value, including null, shows an empty string.
        binding.tvGender.text = when (item.sex) {
            "M" -> {
                getString(R.string.male)
            }
            "F" -> {
                getString(R.string.female)
            }
            else -> {
                ""
            }
        }


        binding.tvMaritalStatus.text = getMasterDataString2(item.maritalStatus)
        binding.tvMotherName.text = item.custMothersName
        binding.tvAddress.text = item.idcardAddr

        binding.tvOccupation.text = getMasterDataString2(item.occupation)
        binding.tvGrossIncome.text = getMasterDataString2(item.yearlyGrossIncome)
        binding.tvPurposeAccount.text = getMasterDataString2(item.accountPurpose)
        binding.tvSourceFund.text = getMasterDataString2(item.cashSource)

        // Each !! throws NullPointerException on a null field, so all seven fields must be present
        // in the model before these writes.
        sharedPrefs.putEncodedString("name", item.custName!!)
        sharedPrefs.putEncodedString("id", item.nik!!)
        sharedPrefs.putEncodedString("gender", item.sex!!)
        sharedPrefs.putEncodedString("dob", item.dob!!)
        sharedPrefs.putEncodedString("pob", item.pob!!)
        sharedPrefs.putEncodedString("addr", item.idcardAddr!!)
        sharedPrefs.putEncodedString("mother", item.custMothersName!!)

        // Clearing first keeps a repeated initViews from appending the same numbers twice.
        pensionNumbers.clear()
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()

        // Example: "A1,B2" gives two rows; an empty string still gives one empty row, while a null
        // notas adds none.
        val notas = item.notas?.split(",")
        notas?.let {
            for (nota in it) {
                pensionNumbers.add(nota)
            }
        }

        adapter?.addItems(pensionNumbers)

        binding.llPensionDetail.setOnClickListener(
            PensionDetailToggleListener(binding)
        )

        binding.llPersonalDataDetail.setOnClickListener(
            PersonalDataToggleListener(binding)
        )

        binding.llOccupationDetail.setOnClickListener(
            OccupationDetailToggleListener(binding)
        )

        binding.btnNext.setClickListener(
            action = PasscodeSubmitHandler(this)
        )
    }

    /**
     * Both failure callbacks turn loading off before showing their feedback, so the spinner does
     * not stay over the message.
     */
    override fun onStatusLoaded(response: OnboardingBaseResponse) {
        showLoading(false)
        showMessageDefaults(
            utils,
            message = response.message,
            errorImage = R.drawable.icon_error_broken_heart
        )
    }

    override fun onUnexpectedError(throwable: Throwable) {
        showLoading(false)
        showFragmentErrorDefaults(
            utils,
            error = throwable
        )
    }

    /**
     * Loading is hidden only after the passcode screen has been requested.
     */
    override fun onDetailRefreshed(response: OnboardingBaseResponse) {
        showFragmentInActivity(
            fragment = CreatePasscodeFragment(),
            header = R.string.create_account,
            6
        )
        showLoading(false)
    }
}
