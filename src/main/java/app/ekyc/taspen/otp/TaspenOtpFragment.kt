/*
 * OTP entry step of the Taspen onboarding flow. It reads the phone number and personal-data JSON
 * from its arguments, wires the OTP input, submit and resend handlers, and starts a countdown.
 * Base-fragment callbacks then drive the screen: after a resend finishes loading, a fresh timer
 * starts and the resend link is disabled again. An account check moves on to PersonalDataFragment
 * when the model has a customer name. Otherwise it clears the stored mailing-address fields and
 * opens EkycUploadFragment. Every failure or notice callback hides the loading indicator first.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import api.model.OnboardingPersonalDataModel
import api.model.ProfileDataResponse
import api.model.ReOtpResponse
import app.format.disable
import app.format.setClickListener
import app.format.show
import com.elvera.mbanking.databinding.FragmentOtpBinding
import com.elvera.mbanking.databinding.LoadingBinding
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.util3.SecurePrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.taspen.TPCreateAccountActivity

class TaspenOtpFragment : BaseBindingFragment<FragmentOtpBinding>() {
    /**
     * Public so OtpCountDownTimer can cancel it, and reassigned on every restart. It is set in
     * initViews, which must run before onDestroyView cancels it.
     */
    lateinit var timer: CountDownTimer
    private lateinit var noHp: String
    lateinit var accountModel: OnboardingPersonalDataModel
    var pendingNotas:String = ""
    private val sharedPrefs: SecurePrefs by lazy { SecurePrefs(requireContext(), "vkycSharePref") }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOtpBinding get() = OtpBindingInflater

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        ((activity as TPCreateAccountActivity).binding as LoadingBinding).toolbar.setDrawableEndVisibility(true)

        // Arguments are required, because noHp and accountModel are lateinit and read below. A
        // missing "no_hp" becomes the text "null", which fails toLong.
        arguments?.let {
            noHp = it.getString("no_hp").toString()
            accountModel = Gson().fromJson(it.getString("item"), OnboardingPersonalDataModel::class.java)
        }
        binding.otpViewSms.onOTPChangeListener = OtpInputListener(this)

        // Only the last four digits of the phone number are shown
        if (context != null) {
            // Taking the remainder drops leading zeros: "081234560123" gives 123, so "123" is
            // shown. Non-digit input throws NumberFormatException.
            binding.tvNumberPhone.text = (noHp.toLong().rem(10000)).toString()
        }

        binding.btnSubmit.setClickListener(action = SaveAction(this))
        binding.txtReSend.setClickListener(action = ClearPasscodeHandler(this))
        timer = OtpCountDownTimer(this)
        timer.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from writing into a binding whose view is gone.
        timer.cancel()
    }

    override fun onNoticeLoaded(items: ProfileDataResponse) {
        showLoading(false)
        showMessageDefaults(utils, message = items.message,errorImage = R.drawable.icon_error_broken_heart)
    }

    override fun onHistoryLoaded(items: ReOtpResponse) {
        showLoading(false)
        showMessageDefaults(utils,message = items.message,errorImage = R.drawable.icon_error_broken_heart)

    }

    override fun onLoadingFinished() {
        showLoading(false)
        with(binding) {
            tvCountDown.show()
            txtReSend.disable()
            txtReSend.setTextColor(ResourcesCompat.getColor(resources, R.color.colorCoolGrey, null))
        }
        // Each successful resend starts a new full 120-second countdown, and the new timer
        // replaces the shared reference.
        timer = OtpCountDownTimer(this)
        timer.start()
    }

    override fun onAccountChecked(item: ProfileDataResponse, model: OnboardingPersonalDataModel) {
        if(!model.custName.isNullOrEmpty()) {
            val bundle = Bundle()
            // Gson serializes null as the text "null", so the next fragment always receives an
            // "ocr" entry.
            bundle.putString("ocr", Gson().toJson(null))
            bundle.putString("model", Gson().toJson(model))
            val fragment = PersonalDataFragment().apply {
                arguments = bundle
            }
            this.replaceFragment(fragment, R.string.create_account, 3)
        }else {
            // Ten mailing-address and region keys are reset to empty strings before the eKYC
            // upload step.
            sharedPrefs.putEncodedString("mailing_address","")
            sharedPrefs.putEncodedString("mailing_province","")
            sharedPrefs.putEncodedString("mailing_city","")
            sharedPrefs.putEncodedString("mailing_district","")
            sharedPrefs.putEncodedString("mailing_sub_district","")
            sharedPrefs.putEncodedString("mailing_postal_code","")
            sharedPrefs.putEncodedString("province_code","")
            sharedPrefs.putEncodedString("city_code","")
            sharedPrefs.putEncodedString("district_code","")
            sharedPrefs.putEncodedString("sub_district_code","")
            val stringData = Gson().toJson(item.results)
            val bundle = Bundle()
            bundle.putString("key_data_otp", stringData)
            val fragment = EkycUploadFragment()
            fragment.arguments = bundle
            replaceFragment(fragment, R.string.ekyc_taspen,2)
        }
        // Loading is hidden after either fragment replacement has been requested.
        showLoading(false)
    }

    override fun onRequestFailed(throwable: Throwable) {
        showLoading(false)
        showFragmentErrorDefaults(utils, throwable)
    }

    override fun onLoadFailed(throwable: Throwable) {
        showLoading(false)
        showFragmentErrorDefaults(utils, throwable)
    }

    companion object {
        const val initialStep = 0
    }
}
