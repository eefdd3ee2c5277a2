/*
 * Runs the OTP step of account opening. It reads the phone number and personal data from
 * arguments, shows the phone number masked, and wires the OTP view, submit and resend actions to
 * helper classes. A ResendCountDownTimer starts with the view, is cancelled in onStop and
 * restarted in onStart. onLoanSubmitted picks the next screen from the returned model, and onReset
 * restarts the countdown.
 */
package app.address.form

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.model.ApiResponse2
import api.model.KpPersonalDataModel
import api.model.ProfileDataResponse
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.ui.binding.OtpVerifyBinding2
import app.util2.formatPhoneNumber
import app.util2.maskAccountNumber
import app.util3.SecurePrefs
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.kreditpintar.KPCreateAccountActivity

class PhoneVerificationFragment : BaseKpFragment<OtpVerifyBinding2>() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Lazy because requireContext needs an attached fragment; it is only read in onLoanSubmitted.
   */
  val sharedPrefs: SecurePrefs by lazy {
    SecurePrefs(requireContext(), "vkycSharePref")
  }
  lateinit var phoneNumber: String
  lateinit var dataModel: KpPersonalDataModel
  lateinit var resendTimer: CountDownTimer
  var otpCode: String = ""
  /**
   * Set in onStop so that onStart can tell a return after a stop from the first start.
   */
  private var timerStopped = false

  override fun setupView() {
    arguments?.let {
      // A missing "no_hp" yields the text "null", because toString on a null String returns that.
      phoneNumber = it.getString("no_hp").toString()
      dataModel = Gson().fromJson(it.getString("item"), KpPersonalDataModel::class.java)
    }
    binding.textStep.text = getString(R.string.step_1_of_8)

    binding.otpView.onOTPChangeListener = OtpCompleteListener(this)

    context?.let { ctx ->
      binding.textPhone.text = formatPhoneNumber(
        phoneNumber, ctx
      ).maskAccountNumber()
    }

    binding.buttonSubmit.setClickListener(action = ItemSubmitAction(this))
    binding.textResend.setClickListener(action = ClearInputAction(this))

    resendTimer = ResendCountDownTimer(this)
    resendTimer.start()
  }

  override fun onStart() {
    super.onStart()
    // Restarts the countdown stopped in onStop unless it had already finished.
    if (timerStopped && binding.textCountdown.visibility == View.VISIBLE) {
      resendTimer.cancel()
      // CountDownTimer.start runs from the full duration again, so the time spent stopped is not
      // resumed; the whole wait begins anew.
      resendTimer.start()
    }
    timerStopped = false
  }

  override fun onStop() {
    super.onStop()
    resendTimer.cancel()
    timerStopped = true
    (activity as KPCreateAccountActivity).setBackVisible(true)
  }

  override fun onLoanSubmitted(item: ProfileDataResponse, model: KpPersonalDataModel) {
    val fragment: Fragment
    val title: Int
    val bundle = Bundle()

    // A non-empty custName skips e-KYC and goes to PersonalDataFragment with title 3; otherwise
    // the flow goes to EkycFragment with title 2.
    if (model.custName.isNotEmpty()) {
      // Gson writes null as the text "null", so the "ocr" argument is present but carries no data.
      bundle.putString("ocr", Gson().toJson(null as Any?))
      bundle.putString("model", Gson().toJson(model))
      fragment = PersonalDataFragment().apply { arguments = bundle }
      title = 3
    } else {
      // Blanks the ten stored mailing-address and region-code entries before e-KYC, so no earlier
      // address carries over.
      sharedPrefs.putEncodedString("mailing_address", "")
      sharedPrefs.putEncodedString("mailing_province", "")
      sharedPrefs.putEncodedString("mailing_city", "")
      sharedPrefs.putEncodedString("mailing_district", "")
      sharedPrefs.putEncodedString("mailing_sub_district", "")
      sharedPrefs.putEncodedString("mailing_postal_code", "")
      sharedPrefs.putEncodedString("province_code", "")
      sharedPrefs.putEncodedString("city_code", "")
      sharedPrefs.putEncodedString("district_code", "")
      sharedPrefs.putEncodedString("sub_district_code", "")

      // The response results go to EkycFragment as JSON under "key_data_otp".
      val data = Gson().toJson(item.results)
      bundle.putString("key_data_otp", data)

      fragment = EkycFragment().apply { arguments = bundle }
      title = 2
    }

    openFragment(fragment, R.string.create_account, title)
    setLoading(false)
  }

  /**
   * Shows the countdown again, hides the resend row and starts a fresh timer, replacing the
   * reference that onStop and onStart use.
   */
  override fun onReset() {
    setLoading(false)
    binding.textCountdown.show()
    binding.linearResend.hide()

    resendTimer = ResendCountDownTimer(this)
    resendTimer.start()
  }

  override fun onSubmitError(e: Throwable) {
    setLoading(false)
    handleError(e)
  }

  override fun onFetchError(e: Throwable) {
    setLoading(false)
    handleError(e)
  }

  override fun onPromoLoaded(items: ApiResponse2)  {
    setLoading(false)
    showErrorMessage(items.message)
  }

  override fun onLoanLoaded(items: ProfileDataResponse)  {
    setLoading(false)
    showErrorMessage(items.message)
  }

  override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> OtpVerifyBinding2
    = PhoneVerificationBindingInflater

  object PhoneVerificationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> OtpVerifyBinding2 {
    override fun invoke(
      inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ) = OtpVerifyBinding2.inflate(inflater, parent!!, attachToParent)
  }
}
