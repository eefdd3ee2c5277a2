/*
 * Runs a two-step entry of a new six-digit PIN after a forgotten PIN or passcode. The first
 * instance collects keypad digits into pinDigits and shows them in the dot indicators and in
 * firstPin. On submit it starts a second instance of itself with is_confirmation set, carrying the
 * typed PIN as first_pin along with the key_from and key_passcode extras. The second instance
 * collects the PIN again and, only when both entries match, sends it through one of two presenters
 * chosen by from. Those presenters answer through the view callbacks here, which show dialogs,
 * toggle loading or open the follow-up screens.
 */
package com.elvera.mbanking.view.forgot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util2.saveHelperValue
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.ui.listener.BindingActivity
import app.parse.feed.TransferRemoteApiImpl
import com.elvera.mbanking.databinding.ActivityForgotPinBinding
import app.ui.sheet.InfoBottomSheet
import app.format.setClickListener
import app.register.Register03Request
import app.pin.PasswordPresenter
import app.pin.PasswordPresenterImpl
import app.util3.RealmHelper
import app.activation.callbacks.RegisterView
import app.feature.forgot.ForgotPasscodeView
import app.feature.forgot.PinBackspaceListener
import app.feature.forgot.PinKey0ClickListener
import app.feature.forgot.PinKey1ClickListener
import app.feature.forgot.PinKey2ClickListener
import app.feature.forgot.PinKey3ClickListener
import app.feature.forgot.PinKey4ClickListener
import app.feature.forgot.PinKey5Listener
import app.feature.forgot.PinKey6Listener
import app.feature.forgot.PinKey7ClickListener
import app.feature.forgot.PinKey8ClickListener
import app.feature.forgot.PinKey9Listener
import app.forgot.pin.callbacks.ForgotPinNewPinPresenter
import app.forgot.pin.callbacks.ForgotPinNewPinPresenterImpl
import forgotpin.repository.ForgotPinNewPinRepositoryImpl
import app.forgot.pin.request.ForgotPinInputNewPinRequest
import app.feature.listener.RequestStatus
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.utils.BaseLangguage
import org.koin.android.ext.android.inject

/**
 * Implements both ForgotPasscodeView and RegisterView, and is passed as `this` to both presenters
 * below.
 */
class ForgotPinInputNewPinActivity : BindingActivity<ActivityForgotPinBinding>(),
    ForgotPasscodeView,
    RegisterView {

    /**
     * Used only for the PIN flow. It is built on first access and opens its own Realm through
     * BaseLangguage.appContext.
     */
    private val pinPresenter: ForgotPinNewPinPresenter by lazy {
        ForgotPinNewPinPresenterImpl(
            ForgotPinNewPinRepositoryImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))),
            this
        )
    }

    /**
     * Used only for the PASSCODE flow. A single realmHelper is shared by the remote API and the
     * presenter.
     */
    private val pinApiService: PasswordPresenter by lazy {
        val realmHelper = RealmHelper(RealmHelper.openRealm(applicationContext))
        PasswordPresenterImpl(
            this,
            TransferRemoteApiImpl(realmHelper),
            realmHelper
        )
    }

    /**
     * Holds one string per pressed key, capped at six by addDigit. It is public, as are addDigit
     * and the update methods, so the keypad listeners created in setUpListeners can reach them
     * through the activity they receive.
     */
    var pinDigits = mutableListOf<String>()
    /**
     * The concatenation of pinDigits, rebuilt by updatePinString. On the confirmation screen it
     * holds the re-entered digits, which are compared with firstPinArg.
     */
    var firstPin: String = ""

    private val realmPrefs: RealmHelper by inject()

    /**
     * Null on the first screen, because only the first step's submit handler puts first_pin. While
     * it is null, confirmation can never match.
     */
    private val firstPinArg: String? by lazy {
        intent.getStringExtra("first_pin")
    }

    companion object {
        /**
         * Leaves is_confirmation unset, so the started screen reads it as false and runs as the
         * first step.
         */
        fun createIntent(context: Context, from: FROM, passcode: String): Intent {
            return Intent(
                context, ForgotPinInputNewPinActivity::class.java
            ).apply {
                putExtra("key_from", from)
                putExtra("key_passcode", passcode)
            }
        }
    }

    enum class FROM {
        PIN, PASSCODE
    }

    /**
     * The intent must carry key_from. If the extra is missing, the cast throws the first time this
     * is read, when submit is pressed.
     */
    val from: FROM by lazy {
        intent.getSerializableExtra("key_from") as FROM
    }

    /**
     * Falls back to an empty string, and showErrorDialog skips saving an empty value.
     */
    val passcode: String by lazy {
        intent.getStringExtra("key_passcode") ?: ""
    }

    private val secureStorage: RealmHelper by inject()

    /**
     * Hides any mismatch error left from a failed confirmation. A seventh digit is ignored and
     * refreshes nothing.
     */
    fun addDigit(digit: String) {

        binding.tvError.visibility = View.INVISIBLE

        if (pinDigits.size < 6) {
            pinDigits.add(digit)
            updatePinIndicators()
            updatePinString()
        }
    }

    /**
     * Fills the first n dots, where n is the digit count. For example, three digits make dots 1 to
     * 3 yellow and dots 4 to 6 gray. Any other size, including 0, resets all six to gray.
     */
    fun updatePinIndicators() {
        val indicators = listOf(
            binding.ivPin1, binding.ivPin2,
            binding.ivPin3, binding.ivPin4,
            binding.ivPin5, binding.ivPin6
        )

        val filledDrawable = R.drawable.background_oval_yellow
        val emptyDrawable = R.drawable.background_oval_gray

        pinDigits.size.toString()

        when (pinDigits.size) {
            1 -> {
                indicators[0].setBackgroundResource(filledDrawable)
                indicators[1].setBackgroundResource(emptyDrawable)
                indicators[2].setBackgroundResource(emptyDrawable)
                indicators[3].setBackgroundResource(emptyDrawable)
                indicators[4].setBackgroundResource(emptyDrawable)
                indicators[5].setBackgroundResource(emptyDrawable)
            }

            2 -> {
                indicators[0].setBackgroundResource(filledDrawable)
                indicators[1].setBackgroundResource(filledDrawable)
                indicators[2].setBackgroundResource(emptyDrawable)
                indicators[3].setBackgroundResource(emptyDrawable)
                indicators[4].setBackgroundResource(emptyDrawable)
                indicators[5].setBackgroundResource(emptyDrawable)
            }

            3 -> {
                indicators[0].setBackgroundResource(filledDrawable)
                indicators[1].setBackgroundResource(filledDrawable)
                indicators[2].setBackgroundResource(filledDrawable)
                indicators[3].setBackgroundResource(emptyDrawable)
                indicators[4].setBackgroundResource(emptyDrawable)
                indicators[5].setBackgroundResource(emptyDrawable)
            }

            4 -> {
                indicators[0].setBackgroundResource(filledDrawable)
                indicators[1].setBackgroundResource(filledDrawable)
                indicators[2].setBackgroundResource(filledDrawable)
                indicators[3].setBackgroundResource(filledDrawable)
                indicators[4].setBackgroundResource(emptyDrawable)
                indicators[5].setBackgroundResource(emptyDrawable)
            }

            5 -> {
                indicators[0].setBackgroundResource(filledDrawable)
                indicators[1].setBackgroundResource(filledDrawable)
                indicators[2].setBackgroundResource(filledDrawable)
                indicators[3].setBackgroundResource(filledDrawable)
                indicators[4].setBackgroundResource(filledDrawable)
                indicators[5].setBackgroundResource(emptyDrawable)
            }

            6 -> {
                indicators[0].setBackgroundResource(filledDrawable)
                indicators[1].setBackgroundResource(filledDrawable)
                indicators[2].setBackgroundResource(filledDrawable)
                indicators[3].setBackgroundResource(filledDrawable)
                indicators[4].setBackgroundResource(filledDrawable)
                indicators[5].setBackgroundResource(filledDrawable)
            }

            else -> indicators.forEach {
                it.setBackgroundResource(emptyDrawable)
            }
        }
    }

    /**
     * For example, digits 1,2,3,4,5,6 give "123456", which has length 6 and enables submit. With
     * five digits the button stays disabled.
     */
    fun updatePinString() {
        firstPin = ""
        for (i in 0 until pinDigits.size) {
            firstPin += pinDigits[i]
        }

        binding.btnSubmit.isEnabled = firstPin.length == 6
    }

    override fun onError(error: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(preferenceHelper, error)
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        showMessageDialogDefaults(preferenceHelper, message)
    }

    /**
     * Both branches go through preferenceHelper, which also shows the loading dialog directly when
     * a confirmed PIN is submitted.
     */
    override fun showLoading(state: Boolean) {
        if (state) {
            preferenceHelper.showLoading(this)
        } else {
            preferenceHelper.dismissDialog()
        }
    }

    override fun onRegisterSuccess() {
    }

    /**
     * Stores a non-empty passcode under "98bd", then opens LoginActivity and clears this task's
     * activities with finishAffinity. The success screen is started last, so it opens above the
     * login screen.
     */
    override fun showErrorDialog() {

        if (passcode.isNotEmpty()) {
            secureStorage.saveHelperValue("98bd", passcode)
        }
        val loginIntent = Intent(this, LoginActivity::class.java)
        startActivity(loginIntent)
        finishAffinity()

        Intent(
            this@ForgotPinInputNewPinActivity,
            ForgotPasscodeSuccessActivity::class.java
        ).apply {
            startActivity(this)
        }
    }

    /**
     * If a ForgotPinInputPasscodeActivity is already in the task, CLEAR_TOP with SINGLE_TOP
     * removes every screen above it, including both PIN steps, and hands it success_change_pin.
     * ForgotPinSuccessActivity is then opened on top of it.
     */
    override fun showNextScreen() {
        Intent(this, ForgotPinInputPasscodeActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )

            putExtra("success_change_pin", true)
            startActivity(this)
        }

        Intent(this, ForgotPinSuccessActivity::class.java).apply {
            startActivity(this)
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Disposes the presenter before the superclass teardown. Because pinPresenter is lazy, this
     * access builds it if nothing was submitted.
     */
    override fun onDestroy() {
        pinPresenter.dispose()
        super.onDestroy()
    }

    override fun createBinding(): ActivityForgotPinBinding {
        return ActivityForgotPinBinding.inflate(layoutInflater)
    }

    /**
     * Only the confirmation step changes the title text and removes its compound drawables.
     */
    override fun setUpViews(savedInstanceState: Bundle?) {
        val isConfirmation = intent.getBooleanExtra("is_confirmation", false)

        if (isConfirmation) {
            binding.tvTitle.setText(R.string.masukkan_ulang_6_digit_pin_baru)
            binding.tvTitle.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun setUpListeners() {
        binding.imgBack.setClickListener {
            finish()
        }

        // The same flag chooses between the two submit behaviours below.
        val isConfirmation = intent.getBooleanExtra("is_confirmation", false)

        if (isConfirmation) {

            // The PIN typed on this screen has to repeat the one from the first step
            binding.btnSubmit.setClickListener {
                // For example, a first entry of "123456" and a re-entry of "123456" match. A
                // re-entry of "123465" shows the error and leaves the typed digits in place.
                val isMatch = firstPinArg != null && firstPinArg == firstPin


                if (isMatch) {
                    // The loading dialog is shown before the request. Hiding it depends on a later
                    // showLoading(false) callback.
                    preferenceHelper.showLoading(this)

                    // A from value of PIN sends the decrypted "c318" preference together with the
                    // PIN. PASSCODE builds a registration-style request instead.
                    if (from == ForgotPinInputNewPinActivity.FROM.PIN) {
                        pinPresenter.submitNewPin(
                            ForgotPinInputNewPinRequest(
                                realmPrefs.getDecryptedPref("c318"),
                                firstPinArg ?: ""
                            )
                        )
                    } else if (from == ForgotPinInputNewPinActivity.FROM.PASSCODE) {
                        // Combines the decrypted "d54b" and firebase_token preferences with the
                        // passcode forwarded from the first step, the fixed "forgot-passcode"
                        // value and the confirmed PIN.
                        pinApiService.submitNewPin(
                            Register03Request(
                                realmPrefs.getDecryptedPref("d54b"),
                                realmPrefs.getDecryptedPref("firebase_token"),
                                passcode,
                                "forgot-passcode",
                                firstPinArg
                            )
                        )
                    }
                } else {
                    // The error stays visible until the next addDigit call hides it.
                    binding.tvError.visibility = View.VISIBLE
                }
            }

        } else {

            // Submit is only enabled at six digits, so firstPin is complete here. from and
            // passcode are forwarded so the confirmation step can pick the same presenter.
            binding.btnSubmit.setClickListener {
                Intent(
                    this,
                    ForgotPinInputNewPinActivity::class.java
                ).apply {
                    this.putExtra("is_confirmation", true)
                    this.putExtra("first_pin", firstPin)
                    this.putExtra("key_from", from)
                    this.putExtra("key_passcode", passcode)
                    startActivity(this)
                }
            }

            // The info sheet is attached only on the first step.
            binding.tvTitle.setClickListener {
                val informasiPin = getString(R.string.informasi_pin)
                val pinAnda =
                    getString(R.string.pin_6_digit_anda_akan_digunakan_setiap_kali_melakukan)

                val infoDialog =
                    InfoBottomSheet.newInstance(
                        informasiPin,
                        pinAnda
                    )
                infoDialog.show(supportFragmentManager)
            }
        }

        // Each key and the backspace get their own listener object constructed with this activity.
        binding.btn0.setOnClickListener(PinKey0ClickListener(this))
        binding.btn1.setOnClickListener(PinKey1ClickListener(this))
        binding.btn2.setOnClickListener(PinKey2ClickListener(this))
        binding.btn3.setOnClickListener(PinKey3ClickListener(this))
        binding.btn4.setOnClickListener(PinKey4ClickListener(this))
        binding.btn5.setOnClickListener(PinKey5Listener(this))
        binding.btn6.setOnClickListener(PinKey6Listener(this))
        binding.btn7.setOnClickListener(PinKey7ClickListener(this))
        binding.btn8.setOnClickListener(PinKey8ClickListener(this))
        binding.btn9.setOnClickListener(PinKey9Listener(this))
        binding.backSpace.setOnClickListener(PinBackspaceListener(this))
    }
}
