/*
 * Collects a phone number, an email and an optional referral code for Taspen onboarding, checks
 * them as the user types and submits them through viewModel. Text listeners on phone and email set
 * or clear error messages and then call updateSubmitButton. The referral field's click goes to
 * EditTextSubmitListener, and the result comes back through onReferralCodeResult. On Next, the
 * field values are stored in savedState for onResume, an XLAXIATA referral is checked against the
 * number's prefix, and submitContactInfo is called. Every presenter callback here hides loading
 * before it navigates or shows a message.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingPersonalDataModel
import api.model.Onboarding01Response
import api.model.RefCodeModel
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.ui.sheet.ErrorSheet
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.util3.AppHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCTextArea
import com.elvera.mbanking.databinding.FragmentLetsStartNewBinding

@Suppress("DEPRECATION")
class LetsStartFragment : BaseBindingFragment<FragmentLetsStartNewBinding>(), ReferralView {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Written on each Next click and read back in onResume; onDestroyView sets it to null, so a
     * recreated view starts with empty fields.
     */
    private var savedState: Bundle? = null
    /**
     * Assigned only when the provider check fails, so reading it before that throws.
     */
    lateinit var bottomSheetError: ErrorSheet

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLetsStartNewBinding
        get() = FragmentLetsStartNewBinding::inflate

    override fun onReferralCodeResult(response: RefCodeModel) {
        showLoading(false)
        // Comparing with true treats a null exist the same as false, which shows the not-available
        // message.
        if (response.exist == true) {
            // On success the server's own message is localised with utils.pickLocalizedText rather
            // than taken from a local string.
            val localisedSuccess = utils.pickLocalizedText(context, response.message.toString())
            binding.etReferral.setInfoMessage(localisedSuccess, R.color.colorDarkSlateBlue)
        } else {
            binding.etReferral.setInfoMessage(
                getString(R.string.referral_code_not_available),
                R.color.colorTextError
            )
        }
    }

    override fun initViews(root: View, savedInstanceState: Bundle?) {
        // Only phone and email are registered as mandatory edit texts; the plain-text and TNC
        // lists are passed to setupFields empty.
        val mandatoryFields = arrayListOf<TextView>()
        val mandatoryEditTexts = arrayListOf(binding.etNumberPhone, binding.etEmail)

        val mandatoryTncFields = arrayListOf<MNCTextArea>()

        val mappedItem = binding.btnNext
        setupFields(mandatoryFields, mandatoryEditTexts, mandatoryTncFields, mappedItem)

        binding.apply {

            etNumberPhone.setOnTextChangeListener { text ->
                val formattedPhone = AppHelper.formatPhoneNumberPrefix(requireContext(), text)
                // The check uses the prefix-formatted number, not the raw text: a formatted result
                // of 8 characters shows the error, while 9 clears it.
                if (formattedPhone.length <= 8) {
                    etNumberPhone.setErrorMessage(getString(R.string.msg_error_phone_number_invalid), true)
                } else {
                    etNumberPhone.setErrorMessage(null)
                }
                // Called after every change so the button state follows the latest error state.
                updateSubmitButton()
            }

            etEmail.setOnTextChangeListener { text ->
                val pattern = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")
                if (!text.matches(pattern)) {
                    etEmail.setErrorMessage(getString(R.string.email_format_salah), true)
                } else {
                    etEmail.setErrorMessage(null)
                }
                updateSubmitButton()
            }

            etReferral.setOnEditTextClickCallback(
                EditTextSubmitListener(this@LetsStartFragment, binding)
            )

            // Needs at least six characters in the formatted number, because both prefix
            // substrings read from index 0. The referral is uppercased first, so the XLAXIATA
            // check ignores case. If it passes, the NOTAS_TASPEN preference is sent with quotes
            // and square brackets removed, so a stored ["123"] becomes 123.
            btnNext.setClickListener(action = {
                val bundle = Bundle()
                bundle.putString("phone_number", etNumberPhone.text)
                bundle.putString("email", etEmail.text)
                bundle.putString("referral", etReferral.text)

                savedState = bundle

                val checkedPhoneNumber = AppHelper.formatPhoneNumberPrefix(requireContext(), etNumberPhone.text)

                val tagPrefix = checkedPhoneNumber.substring(0, 5)
                val CF = checkedPhoneNumber.substring(0, 6)

                var type = etReferral.text
                type = type.uppercase()
                // XL Axiata referral codes are only accepted for XL/Axis number prefixes
                if (type.contains("XLAXIATA") &&
                        (!tagPrefix.startsWith("62859", true)
                                && !tagPrefix.startsWith("62817", true)
                                && !tagPrefix.startsWith("62818", true)
                                && !tagPrefix.startsWith("62819", true)
                                && !tagPrefix.startsWith("62877", true)
                                && !tagPrefix.startsWith("62878", true)
                                && !tagPrefix.startsWith("62838", true)
                                && !tagPrefix.startsWith("62831", true)
                                && !CF.startsWith("628591", true)
                                && !CF.startsWith("628598", true))
                ) {

                    val title = getString(R.string.oops_sorry)
                    val text = getString(R.string.provider_didnt_match)
                    // The close listener gets this fragment so the sheet can call back into it
                    // when it is dismissed.
                    bottomSheetError = ErrorSheet(
                        title,
                        text,
                        R.drawable.group_12,
                        BottomSheetCloseListener(this@LetsStartFragment)
                    )
                    // If the fragment has no activity, no sheet is shown, but the click still ends
                    // here.
                    activity?.let { bottomSheetError.show(it.supportFragmentManager, bottomSheetError.tag) }
                    // Leaves only the click lambda, so submitContactInfo and the loading indicator
                    // are skipped.
                    return@setClickListener
                }

                val cleanReferral = getDataSource().getPref("NOTAS_TASPEN")

                viewModel.submitContactInfo(
                    checkedPhoneNumber,
                    etEmail.text,
                    etReferral.text,
                    cleanReferral.replace("\"","").replace("[","")
                        .replace("]","")
                )
                showLoading(true)
            })
        }
    }

    override fun showErrorDialog(response: Onboarding01Response) {
        showLoading(false)
        val message: String = response.message

        // Only this message code gets the TASPEN_MAX_LIMIT status and its own image; any other
        // code uses the generic error image.
        if (response.messageCode == "O2") {
            showMessageDefaults(
                utils, message, RequestStatus.TASPEN_MAX_LIMIT, errorImage = R.drawable.ic_tidak_dapat_ditambah
            )
        } else {
            showMessageDefaults(
                utils, message, errorImage = R.drawable.icon_error_broken_heart
            )
        }
    }

    override fun onError(error: Throwable) {
        showLoading(false)
        showFragmentErrorDefaults(utils, error)
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // Stays null until Next has been pressed once; after that, only keys with non-null
            // values overwrite the fields.
            savedState?.let {
                it.getString("phone_number")?.let { savedPhone -> etNumberPhone.text = savedPhone }
                it.getString("email")?.let { savedEmail -> etEmail.text = savedEmail }
                it.getString("referral")?.let { savedReferral -> etReferral.text = savedReferral }
            }
        }
    }


    /**
     * The phone number goes under "no_hp" and the whole item goes to TaspenOtpFragment as Gson
     * JSON under "item".
     */
    override fun openOtpVerification(noHp: String, email: String, item:OnboardingPersonalDataModel) {
        showLoading(false)
        val bundle = Bundle()
        bundle.putString("no_hp", noHp)
        bundle.putString("item", Gson().toJson(item))
        showFragmentInActivity(
            TaspenOtpFragment().apply {
                arguments = bundle
            },
            R.string.verifikasi_otp,
            1
        )
    }

    override fun onOtpRequestSucceeded(item: OnboardingCardDeliveryRequest) {
        showLoading(false)
        showMessageDefaults(utils,  item.message, errorImage = R.drawable.icon_error_broken_heart)
    }

    override fun onNetworkError(error: Throwable) {
        showLoading(false)
        showFragmentErrorDefaults(utils, error)
    }

    override fun onDestroyView() {
        // Cleared before super so the saved values do not outlive this view.
        savedState = null
        super.onDestroyView()
    }
}
