/*
 * Collects a passcode in a masked input and, on submit, builds an activation request and hands it
 * to a PinPresenter. The request is built from the typed passcode and from values read through
 * RealmHelper.getDecryptedPref. The presenter reports back through the ActivationView callbacks:
 * showOtpScreen opens OTPActivity, and onError and onMessage post runnables to the UI thread.
 * setUpViews must run before any click, because it sets the lateinit cryptor and helper that
 * submitActivation reads; onDestroy dismisses the dialog and disposes the presenter.
 */
package com.elvera.mbanking.view.activation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.activation.callbacks.ActivationBackClickListener
import app.activation.callbacks.ActivationErrorDialogRunnable
import app.activation.callbacks.ActivationErrorRunnable
import app.activation.callbacks.ActivationFinishRunnable
import app.activation.callbacks.ActivationHideLoadingRunnable
import app.activation.callbacks.ActivationView
import app.activation.callbacks.ForgotPasscodeClickListener
import app.activation.callbacks.PasscodeValidator
import app.feature.listener.RequestStatus
import app.parse.feed.ProductRemoteApiImpl
import app.pin.PinPresenter
import app.pin.PinPresenterImpl
import io.realm.Realm
import app.register.ActivationPasscodeRequest
import com.elvera.mbanking.databinding.FormItemBinding
import app.ui.callbacks.CryptoHelper
import app.ui.listener.BindingActivity
import app.util2.applySavedLanguage
import app.util3.AppHelper
import app.util3.MaskedPasswordTransformation
import app.util3.RealmHelper
import com.elvera.mbanking.R
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

class ActivasiActivity : BindingActivity<FormItemBinding>(), View.OnClickListener, ActivationView {


    /**
     * Holds true while the input carries MaskedPasswordTransformation, which matches the state
     * setUpViews starts with; each tap on the image flips it.
     */
    var passcodeVisible: Boolean = true
    private lateinit var cryptor: CryptoHelper
    private lateinit var preferences: Realm
    private lateinit var helper: RealmHelper
    /**
     * Built on first access, with its own RealmHelper over a separately opened Realm rather than
     * the helper set in setUpViews.
     */
    private val presenter: PinPresenter by lazy {
        val realm = RealmHelper(RealmHelper.openRealm(applicationContext))
        val service = ProductRemoteApiImpl(realm)
        PinPresenterImpl(this, service, realm)
    }

    companion object {
        private const val DEFAULT_FLAG = 0;
    }

    /**
     * Hides the loading state on the UI thread first, then forwards the current input text to
     * OTPActivity under "key_passcode".
     */
    override fun showOtpScreen() {
        runOnUiThread(ActivationHideLoadingRunnable(this))
        val passcode = binding.input.text
        val otp_intent = Intent(this, OTPActivity::class.java)
        otp_intent.putExtra("key_passcode", passcode)
        startActivity(otp_intent)
    }

    override fun showMessage(errorMessage: String) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.button.id -> {
                try {
                    submitActivation()
                } catch (e: NoSuchAlgorithmException) {
                } catch (e: InvalidKeySpecException) {
                }
            }
            binding.image.id -> {
                // In the masked state, the tap removes the transformation, moves the cursor to the
                // end and sets letter spacing to 0. Otherwise it re-masks the input.
                if (passcodeVisible) {
                    binding.image.setImageResource(R.drawable.ic_matabuka)
                    passcodeVisible = false
                    binding.input.setTransformationMethod(null)
                    binding.input.setEditTextSelection(binding.input.text.length)
                    binding.input.setEditTextLetterSpacing(0f)
                } else {
                    binding.image.setImageResource(R.drawable.ic_matatutup)
                    passcodeVisible = true
                    binding.input.setTransformationMethod(MaskedPasswordTransformation())
                    binding.input.setEditTextSelection(binding.input.text.length)
                    // On empty input the spacing is left as it was; 0.5f is applied only when
                    // there is text.
                    if (binding.input.text.length <= 0) return
                    binding.input.setEditTextLetterSpacing(0.5f)
                }
            }
        }
    }

    override fun onDestroy() {
        // Dialog and presenter are released before super.onDestroy so nothing from them outlives
        // the activity.
        tools.dismissDialog()
        presenter.dispose()
        super.onDestroy()
    }

    override fun createBinding(): FormItemBinding {
        return FormItemBinding.inflate(layoutInflater)
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        // preferenceHelper is inherited from BindingActivity and is assigned here together with
        // the lateinit fields.
        preferenceHelper = AppHelper()
        cryptor = CryptoHelper()
        preferences = RealmHelper.openRealm(applicationContext)
        helper = RealmHelper(preferences)
        binding.input.setTransformationMethod(MaskedPasswordTransformation())
    }

    override fun setUpListeners() {
        binding.button.setOnClickListener(this)
        binding.image.setOnClickListener(this)
        binding.icon.setOnClickListener(ActivationBackClickListener(this))
        binding.textView.setOnClickListener(ForgotPasscodeClickListener(this))
        binding.input.setOnTextChangeListener(PasscodeValidator(binding, this))
    }

    /**
     * Reads stored card number, phone number and email, then derives the password sent with the
     * request.
     */
    private fun submitActivation() {
        val noKartu = helper.getDecryptedPref("nomorkartu")
        val noTelp = helper.getDecryptedPref("nomorhp")
        val email = helper.getDecryptedPref("email")
        val passcode = binding.input.text
        if (passcode != ""&& binding.input !=null){
            val str = helper.getDecryptedPref("nomorhp")
            // The phone number is reversed before hashing, so phone "0812" with passcode "123456"
            // hashes the string "2180123456".
            val string = str.reversed()
            val hash = cryptor.hashToHex(string + binding.input.text)
            // The hash is passed to deriveHexKey together with the plain, unreversed phone number.
            val kdf = cryptor.deriveHexKey(hash, helper.getDecryptedPref("nomorhp"))
            val androidId = helper.getDecryptedPref("androidID")
            // The device identifier is hashed from the phone number followed by the stored
            // androidID.
            val deviceid = cryptor.hashToHex(noTelp + androidId)
            val keyprefix = tools.randomPrefix()
            val keysuffix = tools.randomSuffix()
            // The derived key is wrapped between a random prefix and a random suffix from tools.
            val pwd = keyprefix + kdf + keysuffix
            // Posted before verifyPin; the outcome arrives later through showOtpScreen, onError or
            // onMessage.
            runOnUiThread(ActivationFinishRunnable(this))
            presenter.verifyPin(ActivationPasscodeRequest(noKartu, deviceid, pwd, noTelp, email))
        }else {
            // When the input is empty, no request is sent and only the error text is shown.
            binding.input.setErrorMessage(getString(R.string.passcode_kosong))
        }
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // requestType is ignored; every failure goes through the same runnable.
        runOnUiThread(ActivationErrorRunnable(this,e))
    }

    override fun showError() {
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(ActivationErrorDialogRunnable(this,errorMessage))
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context with the saved language before the base class attaches it, so
        // resources resolve in that language.
        super.attachBaseContext(newBase.applySavedLanguage())
    }

}
