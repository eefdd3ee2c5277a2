/*
 * Collects a six-digit one-time code to complete device activation. setUpViews shows the end of
 * the stored phone number and starts a one-second repeating timer task and a countdown timer.
 * Submit gathers device details and stored values into an ActivationOTPRequest sent through
 * presenter.savePin. Resend clears the input, calls presenter.checkPin and starts a 100 ms polling
 * task. The presenter reports back through the ActivationView callbacks: showError logs analytics,
 * stores the passcode and routes to biometric setup or the success screen, while the message and
 * error callbacks hand runnables to the UI thread.
 */
package com.elvera.mbanking.view.activation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.activation.callbacks.ActivationView
import app.activation.callbacks.OtpCountdownTimer
import app.activation.callbacks.OtpErrorDisplay
import app.activation.callbacks.OtpErrorHandler
import app.activation.callbacks.OtpFailureReporter
import app.activation.callbacks.OtpPollTask
import app.activation.callbacks.OtpResendRunnable
import app.activation.callbacks.OtpTimerTask
import app.feature.listener.RequestStatus
import app.format.disable
import app.format.enable
import app.parse.feed.ProductRemoteApiImpl
import app.pin.PinPresenter
import app.pin.PinPresenterImpl
import app.register.ActivationOTPRequest
import app.register.ActivationOTPResendRequest
import app.ui.binding.OtpActivityBinding
import app.ui.listener.BindingActivity
import app.util2.applySavedLanguage
import app.util2.isBiometricReady
import app.util2.saveHelperValue
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.OTPView
import java.util.Timer
import org.koin.android.ext.android.inject

class OTPActivity : BindingActivity<OtpActivityBinding>(), ActivationView {
    /**
     * Shared singleton fetched in setUpViews; showError reads its pendingData as the analytics
     * campaign reference.
     */
    @JvmField var activationSession: GlobalPrefs? = null
    private val preferences: RealmHelper by inject()

    override fun createBinding(): OtpActivityBinding = OtpActivityBinding.inflate(layoutInflater)

    override fun setUpViews(bundle: Bundle?) {
        // onDestroy dereferences preferenceHelper with !!, so it must be assigned here before the
        // activity can be destroyed.
        preferenceHelper = AppHelper()
        activationSession = GlobalPrefs.getInstance()
        activationSession?.appVersion = ""

        if (preferences.getDecryptedPref("nomorhp") != "")
            with(binding as OtpActivityBinding) {
                val phone = preferences.getDecryptedPref("nomorhp")
                // Only the last four digits of the phone number are shown
                val phones = phone.substring(phone.length - 4, phone.length)
                phoneText.setText(phones)
            }

        // The Timer is kept in otpTimer so onDestroy can cancel it; its task runs at once and then
        // every 1000 ms. The countdown timer is not kept in a field.
        val timer = Timer()
        otpTimer = timer
        val timerTask = OtpTimerTask(this)
        timer.schedule(timerTask, 0, 1000)
        val countDownTimer = OtpCountdownTimer(this)
        countDownTimer.start()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(applySavedLanguage(newBase))
    }

    /**
     * runOnUiThread runs the handler on the main thread, at once if already there and otherwise by
     * posting it, so these callbacks may be invoked from any thread.
     */
    override fun onError(e: Throwable, requestStatus: RequestStatus) {
        runOnUiThread(OtpErrorHandler(this, e))
    }

    override fun onMessage(errorMessage: String, requestStatus: RequestStatus) {
        runOnUiThread(OtpErrorDisplay(this, errorMessage))
    }

    /**
     * The analytics event is logged only when pendingData is non-null and non-empty. The passcode
     * extra is then stored under "98bd", or an empty string if absent. When isBiometricReady
     * returns true the biometric setup screen opens with ACTIVATION; otherwise the success screen
     * opens.
     */
    override fun showError() {
        val orig = activationSession?.pendingData
        if (!orig.isNullOrEmpty()) {
            val bundle = Bundle()
                .also {
                    it.putString("campaign_ref", orig)
                    it.putString(
                        "description",
                        resources.getString(R.string.activation_success)
                    )
                    it.putString(
                        "success",
                        resources.getString(R.string.success_true)
                    )
                }
            analytics.logEvent("aktivasi", bundle)
        }

        saveHelperValue(preferences, "98bd", intent.getStringExtra("key_passcode") ?: "")
        if (isBiometricReady() && (isBiometricReady()))
            startActivity(
                FingerprintActivationActivity.createIntent(
                    this,
                    FingerprintActivationActivity.Destination.ACTIVATION,
                    ""
                )
            )
        else
            startActivity(Intent(this, ActivationSuccessActivity::class.java))
        // Called after startActivity, so the next screen is already launched when every activity
        // in this task below it is finished; back cannot return here.
        ActivityCompat.finishAffinity(this)
    }

    override fun showOtpScreen() {

    }

    /**
     * Lazy, so Realm is opened only on first use; if neither button was pressed, the dispose call
     * in onDestroy creates the presenter first.
     */
    private val presenter: PinPresenter by lazy {
        val helper = RealmHelper(RealmHelper.openRealm(applicationContext))
        PinPresenterImpl(
            view = this,
            repository = ProductRemoteApiImpl(helper),
            realmHelper = helper
        )
    }
    /**
     * Latest text from the OTP view, updated on every change and sent on submit.
     */
    private var otpCode: String = ""
    private var otpTimer: Timer? = null

    @JvmField val analytics = Firebase.analytics

    override fun showMessage(message: String) {
        runOnUiThread(OtpFailureReporter(this, message))
    }

    override fun setUpListeners() {
        with(binding as OtpActivityBinding) {
            otpView.onOTPChangeListener = object : OTPView.OnOTPChangeListener {

                override fun onOTPChange(otp: String) {
                    otpCode = otp

                    // Exactly six characters enables submit; for example, five characters keep it
                    // disabled and six enable it.
                    if (otp.length == 6) {
                        btnSubmit.enable()
                    } else {
                        btnSubmit.disable()
                    }
                }
            }

            btnSubmit.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // All values are read at click time, so a token or session value stored after
                    // the screen opened is still picked up.
                    val idPel = preferences.getDecryptedPref("d54b")
                    val os = "android " + Build.VERSION.RELEASE
                    val manufacturer = Build.MANUFACTURER
                    val versionRelease = Build.MODEL
                    val model = Build.PRODUCT
                    val imei = preferences.getDecryptedPref("6d24")
                    val fcm = preferences.getDecryptedPref("firebase_token")

                    // The click handler already runs on the main thread, so this runnable executes
                    // immediately, before savePin is called.
                    runOnUiThread(OtpResendRunnable(this@OTPActivity))
                    // versionRelease holds Build.MODEL and goes to model, model holds
                    // Build.PRODUCT and goes to product, imei goes to uuid, and fcm goes to
                    // instanceId.
                    presenter.savePin(
                        ActivationOTPRequest(
                            otpSession = idPel, os = os, instanceId = fcm,
                            otp = otpCode, model = versionRelease, uuid = imei,
                            product = model, manufacturer = manufacturer
                        )
                    )
                }
            })

            resendText.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // Resending is only possible once the countdown has switched the text colour
                    if (resendText.currentTextColor == ContextCompat.getColor(
                            this@OTPActivity,
                            R.color.colorBrownishOrange2
                        )
                    ) {
                        otpView.setText("")
                        // The resend request carries the same "d54b" value that submit sends as
                        // otpSession.
                        presenter.checkPin(
                            ActivationOTPResendRequest(
                                preferences.getDecryptedPref("d54b")
                            )
                        )
                        // This timer is not stored in otpTimer, so onDestroy does not cancel it.
                        // It is handed to OtpPollTask with the activity and runs the task at once
                        // and then every 100 ms.
                        val timer = Timer()
                        val timerTask = OtpPollTask(timer, this@OTPActivity)
                        timer.schedule(timerTask, 0, 100)
                    }
                }
            })

            backImage.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    finish()
                }
            })
        }
    }

    /**
     * Cleanup runs before super.onDestroy: dismiss the helper's dialog, dispose the presenter,
     * then cancel the one-second timer, which is null-safe if setUpViews never ran.
     */
    override fun onDestroy() {
        preferenceHelper!!.dismissDialog()
        presenter.dispose()
        otpTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
