/*
 * Runs the first onboarding screen, which collects an email, a phone number and an optional
 * referral code. Email and phone use validator listeners and become the form's custom fields, with
 * btnSubmit as the submit button. The referral code is limited to the alphanumeric regex, can be
 * cleared, and is checked through the presenter. Presenter callbacks clear loading and then show
 * the referral result, open OtpVerificationFragment or show an error. The separate listener
 * classes read the public binding and bottomSheetError.
 */
package app.ekyc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import api.model.Onboarding01Response
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingPersonalDataModel
import api.model.RefCodeModel
import app.format.show
import app.onboarding.OnboardingFragment
import app.ui.binding.LetsStartBinding
import app.ui.sheet.ErrorSheet
import app.util2.addInputFilter
import app.util3.GlobalPrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MncBankEditText
import org.koin.android.ext.android.inject

class ReferralCodeFragment : OnboardingFragment() {

    /**
     * Read by the separate listener classes through binding!!; it is null before onCreateView and
     * after onDestroyView, and access then throws.
     */
    var binding: LetsStartBinding? = null
    /**
     * When non-null, onResume copies its "phone_number", "email" and "referral" strings back into
     * the fields; nothing in this file assigns it.
     */
    var formState: Bundle? = null
    private val viewModel: GlobalPrefs by inject()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LetsStartBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * True shows the not-available text in red; false sets the view to GONE, so it also gives up
     * its layout space.
     */
    fun showReferralError(value: Boolean) {
        if (value) {
            binding!!.tvMessageRefCode.run {
                setTextColor(ContextCompat.getColor(context, R.color.colorRed))
                text = getString(R.string.referral_code_not_available)
                show()
            }
        } else {
            binding!!.tvMessageRefCode.visibility = View.GONE
        }
    }

    /**
     * Uses the same view as showReferralError, but in brownish orange and with the message passed
     * through pickLocalizedText; whichever of the two runs last decides what is shown.
     */
    fun showReferralMessage(value: Boolean, message: String) {
        if (value) {
            binding!!.tvMessageRefCode.run {
                setTextColor(ContextCompat.getColor(context, R.color.colorBrownishOrange2))
                text = dialogHelper.pickLocalizedText(context, message)
                show()
            }
        } else {
            binding!!.tvMessageRefCode.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        formState?.let {
            binding!!.phoneNumberInputLayout.setInputText(it.getString("phone_number"))
            binding!!.emailInputLayout.setInputText(it.getString("email"))
            binding!!.etRefCode.setText(it.getString("referral"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If this singleton's pendingTarget is set, it pre-fills the referral code below.
        val global = GlobalPrefs.getInstance()
        val fields: MutableList<MncBankEditText> = ArrayList(
            listOf(
                binding!!.emailInputLayout, //0
                binding!!.phoneNumberInputLayout // 1
            )
        )
        submitButton = binding!!.btnSubmit
        // Both lists are cleared before refilling, so a recreated view replaces the previous
        // view's fields instead of adding to them.
        customFields.clear()
        customFields.addAll(fields)
        textFields.clear()

        binding!!.emailInputLayout.setInputTextListener(EmailValidator(this))
        binding!!.phoneNumberInputLayout.setInputTextListener(PhoneValidator(this))
        binding!!.etRefCode.addTextChangedListener(ReferralTextWatcher(this))
        binding!!.referralCloseButton.setOnClickListener(ClearReferralClickListener(this))
        binding!!.tvUseRefCode.setOnClickListener(SubmitReferralClickListener(this))

        // The filter is added only when a context is available.
        context?.let { ctx ->
            binding!!.etRefCode.addInputFilter(regex = ctx.getString(R.string.alphanumeric_regex))
        }
        // Runs after the filter and text watcher are attached, so the pre-filled code also passes
        // through both.
        if (global.pendingTarget != null) {
            binding!!.etRefCode.setText(global.pendingTarget)
        }

        binding!!.btnSubmit.setOnClickListener(SubmitClickListener(this))
    }

    companion object {
        const val INITIAL_STATE = 0

    }

    /**
     * Forwards only the phone number under "no_hp" and the model as JSON under "item", the keys
     * that OtpVerificationFragment reads; the email is not passed on. The OTP screen opens on the
     * back stack at step 1.
     */
    override fun onVerified(noHp: String, email: String, item: OnboardingPersonalDataModel) {
        setLoading(false)
        val extras = Bundle().apply {
            putString("no_hp", noHp)
            putString("item", Gson().toJson(item))
        }
        val fragment = OtpVerificationFragment()
        fragment.arguments = extras

        openFragmentWithStack(fragment, R.string.verifikasi_otp, 1)
    }

    /**
     * exist must be exactly true to show the server's message; false and null both show the
     * not-available error.
     */
    override fun onAccountLoaded(item: RefCodeModel) {
        setLoading(false)
        if (item.exist == true) {
            showReferralMessage(true, item.message.toString())
        } else {
            showReferralError(true)
        }
    }

    /**
     * BottomSheetCloseListener dismisses this sheet; reading it before it is assigned throws.
     */
    lateinit var bottomSheetError: ErrorSheet

    override fun onDestroy() {
        // The argument bundle is dropped before the superclass teardown runs.
        arguments = null
        super.onDestroy()
    }

    /**
     * Message-bearing responses here are shown as errors, while the Throwable callbacks go to
     * handleError.
     */
    override fun onCategoryLoaded(items: Onboarding01Response) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    override fun onSubmitError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onReceiptLoaded(item: OnboardingCardDeliveryRequest) {
        setLoading(false)
        showErrorMessage(item.message)
    }

    override fun onCancelError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }
}
