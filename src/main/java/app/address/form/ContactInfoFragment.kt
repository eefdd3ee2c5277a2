/*
 * Collects the phone number, email and an optional referral code as an onboarding step. Each input
 * and button is wired to a listener class that calls back into this fragment. The submit listener
 * stores the entries in savedArgs and, unless its referral check stops it, asks the presenter to
 * register the user and shows loading. The presenter answers through the overridden callbacks, and
 * each of them first clears loading: success opens PhoneVerificationFragment, errors go to
 * handleError, and referral lookups colour tvMessageRefCode. savedArgs lasts until onDestroy and
 * refills the fields on every start.
 */
package app.address.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.model.KpPersonalDataModel
import api.model.OnboardingCardDeliveryRequest
import api.model.RefCodeModel
import api.model.StatusDataResponse
import app.format.show
import app.format.hide
import app.ui.binding.LetsStartBinding
import app.ui.sheet.ErrorSheet
import app.util2.addInputFilter
import com.google.gson.Gson
import com.elvera.mbanking.R
import java.util.ArrayList
import androidx.core.content.ContextCompat

class ContactInfoFragment : BaseKpFragment<LetsStartBinding>() {
    lateinit var bottomSheetError: ErrorSheet

    var savedArgs: Bundle? = null

    companion object {
        /**
         * Static helper that lets code holding only a fragment reference show or hide
         * referralCloseButton.
         */
        fun setImageVisible(fragment: ContactInfoFragment, isVisible: Boolean) {
            fragment.binding.referralCloseButton.let { imageView ->
                if (isVisible) {
                    imageView.show()
                } else {
                    imageView.hide()
                }
            }
        }
    }

    override fun setupView() {
        binding.apply {
            tvStep.text = getString(R.string.step_1_of_8)
            val texts = ArrayList<TextView>()
            val inputs = arrayListOf(emailInputLayout, phoneNumberInputLayout)

            bindFields(texts, inputs, btnSubmit)
            // Set input listeners
            emailInputLayout.setInputTextListener(EmailInputValidator(this@ContactInfoFragment))
            phoneNumberInputLayout.setInputTextListener(ReferenceLengthValidator(this@ContactInfoFragment))
            etRefCode.addTextChangedListener(ReferralCodeTextWatcher(this@ContactInfoFragment))

            // Set click listeners
            referralCloseButton.setOnClickListener(ClearInputClickListener(this@ContactInfoFragment))
            tvUseRefCode.setOnClickListener(SubmitEmailClickListener(this@ContactInfoFragment))
            // The alphanumeric filter is added only when the fragment has a context; without one,
            // etRefCode gets no filter.
            context?.getString(R.string.alphanumeric_regex)
                ?.let { etRefCode.addInputFilter(it) }

            btnSubmit.setOnClickListener(PhoneSubmitClickListener(this@ContactInfoFragment))

        }
    }

    /**
     * Opens OTP verification with a bundle holding the phone number under no_hp and the personal
     * data as Gson JSON under item.
     */
    override fun onAddressSaved(noHp: String, email: String, item: KpPersonalDataModel) {
        setLoading(false)
        val bundle = Bundle().apply {
            putString("no_hp", noHp)
            putString("item", Gson().toJson(item))
        }
        val fragment = PhoneVerificationFragment().apply {
            arguments = bundle
        }
        openFragmentFullscreen(fragment, R.string.verifikasi_otp, 1)
    }


    override fun onJobError(t: Throwable) {
        setLoading(false)
        handleError(t)
    }

    override fun onSaveError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onSettingsLoaded(settings: OnboardingCardDeliveryRequest) {
        setLoading(false)
        showErrorMessage(settings.message)
    }

    /**
     * exist is a nullable Boolean, so only an explicit true shows the server message in orange;
     * false or null shows the red referral not available text.
     */
    override fun onCompanyLoaded(data: RefCodeModel) {
        setLoading(false)
        if (data.exist == true) {
            showEmailError(true, data.message.toString())
        } else {
            showReferralError(true)
        }
    }

    override fun onEmploymentLoaded(data: StatusDataResponse) {
        setLoading(false)
        showErrorMessage(data.message)
    }

    /**
     * Writes into the referral message view, not an email field; false hides the view with GONE,
     * which also frees its space in the layout.
     */
    fun showEmailError(isError: Boolean, message: String) {
        binding.tvMessageRefCode.apply {
            if (isError) {
                setTextColor(ContextCompat.getColor(context, R.color.colorBrownishOrange2))
                text = dialogHelper.pickLocalizedText(context, message)
                this.show()
            } else {
                visibility = View.GONE
            }
        }
    }

    fun showReferralError(isError: Boolean) {
        binding.tvMessageRefCode.apply {
            if (isError) {
                setTextColor(ContextCompat.getColor(context, R.color.colorRed))
                text = getString(R.string.referral_code_not_available)
                this.show()
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Once a submit has stored savedArgs, every later start refills the phone, email and referral
     * fields with the values from that submit.
     */
    override fun onStart() {
        super.onStart()
        // Restore data if savedArgs exists
        savedArgs?.let {
            binding.phoneNumberInputLayout.setInputText(it.getString("phone_number"))
            binding.emailInputLayout.setInputText(it.getString("email"))
            val refCode = it.getString("referral")
            binding.etRefCode.setText(refCode)
        }
    }

    /**
     * Drops the stored entries, so they are not restored after this instance is destroyed.
     */
    override fun onDestroy() {
        savedArgs = null
        super.onDestroy()
    }


    override fun createBindingInflater() = BindingInflater

    /**
     * Stateless singleton that inflates LetsStartBinding and is returned by createBindingInflater.
     */
    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LetsStartBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LetsStartBinding.inflate(inflater, parent, attachToParent)
    }

}
