/*
 * Runs the passcode login screen. It shows the greeting, the language switch and the drawer help
 * menu, and it may try a fingerprint login as soon as the screen opens. A login takes the stored
 * phone number plus either the typed passcode or a stored pref value, hashes it through
 * CryptoHelper, places the result in the shared transactionData, and sends it through
 * DepositoPresenter. The presenter answers through this activity's FavoriteView and AuthCallback
 * methods: showFavoriteList picks the next screen, and the error callbacks post runnables to the
 * UI thread. setUpViews must run first, because it fills intentExtras, which showFavoriteList
 * later reads to choose its route.
 */
package com.elvera.mbanking.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.elvera.mbanking.R
import com.elvera.mbanking.SplashActivity
import com.elvera.mbanking.background.RefreshToken
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity
import app.net.payment.PaymentServiceImpl
import com.elvera.mbanking.databinding.ActivityLoginBinding
import app.format.setClickListener
import app.favorite.view.FavoriteView
import app.feature.listener.RequestStatus
import app.model.NamePair
import app.version.model.LoginRequest
import app.version.model.LoginResult
import app.login.handler.DepositoPresenter
import app.login.handler.DepositoPresenterImpl
import app.ui.callbacks.AuthCallback
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.DialogHelper
import app.ui.listener.BindingActivity
import app.ui.listener.CallHotlineClickListener
import app.ui.listener.DepositSimulationClickListener
import app.ui.listener.FaqClickListener
import app.ui.listener.FingerLoginClickListener
import app.ui.listener.LocationAtmClickListener
import app.ui.listener.LoginAction
import app.ui.listener.LoginActionClickListener
import app.ui.listener.LoginAdditionalInfoClickListener
import app.ui.listener.LoginDismissRunnable
import app.ui.listener.LoginErrorReportRunnable
import app.ui.listener.LoginFailureRunnable
import app.ui.listener.NoOpAction
import app.ui.listener.PasscodeValidator
import app.ui.listener.PrivacyPolicyClickListener
import app.ui.listener.SetEnglishLanguageClickListener
import app.ui.listener.SetIndonesianLanguageClickListener
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.authenticateWithBiometric
import app.util2.firstNameWithInitial
import app.util2.getGreeting
import app.util2.isBiometricReady
import app.util2.verifyFingerprintSupport
import org.koin.android.ext.android.inject
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

/**
 * The activity passes itself to the presenter twice. It is the view that gets the login result and
 * the AuthCallback that gets fingerprint outcomes such as onAuthError and onCancel.
 */
class LoginActivity : BindingActivity<ViewBinding>(), FavoriteView, View.OnClickListener, AuthCallback {

    private val cryptoHelper by inject<CryptoHelper>()
    /**
     * Public so that the companion's tryFingerprintLogin can read the "isFinger" pref through an
     * activity reference.
     */
    val helper by inject<RealmHelper>()

    /**
     * A single instance is shared by both submit paths. Each submit overwrites key and value
     * before sending, so the latest submit decides what goes out.
     */
    private val transactionData by lazy { NamePair() }
    val globals by lazy { GlobalPrefs.getInstance() }
    /**
     * Built on first use with its own RealmHelper, opened separately from the injected helper.
     * onDestroy calls clear and dispose, so if no login was sent, the presenter is first created
     * during onDestroy.
     */
    private val presenter: DepositoPresenter by lazy {
        RealmHelper(RealmHelper.openRealm(applicationContext)).let { realmHelper ->
            DepositoPresenterImpl(
                this,
                PaymentServiceImpl(realmHelper),
                realmHelper,
                this
            )
        }
    }
    /**
     * Captured in setUpViews. When it is null, showFavoriteList picks the next screen by total
     * debit instead of by notification extras.
     */
    private var intentExtras: Bundle? = null
    @JvmField val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    /**
     * Assigned only in tryFingerprintLogin's isBiometricReady branch. It stays null on the
     * verifyFingerprintSupport path, and in that case dismissDialogIfShowing does nothing.
     */
    private var fingerprintDialog: Dialog? = null

    override fun createBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        // These three flags are reset each time the screen is set up. showFavoriteList may change
        // the from-rek flag again after a login succeeds.
        globals.setEyeCreditClosed(false, this)
        globals.setEyeRekeningClosed(false, this)
        globals.setFromRek(true, this)
        with(binding as ActivityLoginBinding) {
            intentExtras = intent.extras

            imgMenu.setOnClickListener(this@LoginActivity)
            btnLogin.setOnClickListener(this@LoginActivity)
            txtForgot.setOnClickListener(this@LoginActivity)
            // The button starts disabled, and nothing in this class enables it again.
            btnLogin.isEnabled = false

            val nama: String = firstNameWithInitial(helper.getPref("NamaNasabah"))

            // An empty formatted name selects the greeting string filled with getGreeting(). Any
            // other name fills the named greeting. Both strings are parsed as compact HTML.
            txtGreeting.text =
                if ("" == nama)
                    HtmlCompat.fromHtml(
                        getString(
                            R.string.login_greeting2,
                            this@LoginActivity.getGreeting()
                        ), HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                else
                    HtmlCompat.fromHtml(
                        getString(
                            R.string.login_greeting,
                            nama
                        ), HtmlCompat.FROM_HTML_MODE_COMPACT
                    )

            linFinger.setClickListener(action = FingerLoginClickListener(this@LoginActivity))
            edtPasscodeLogin.setOnTextChangeListener(PasscodeValidator(this))
            val usedVersionName = "2.6.8"

            layoutDrawer.layoutVersion.txtVersionName.text =
                getString(R.string.name_version_path_side_bar, usedVersionName)

            txtEn.setClickListener(action = SetEnglishLanguageClickListener(this@LoginActivity))
            txtId.setClickListener(action = SetIndonesianLanguageClickListener(this@LoginActivity))

            run {
                // When biometrics are not enabled, the user is sent to SplashActivity with
                // CLEAR_TOP and the notification extras, and this activity finishes. finish() does
                // not return early, so the rest of this setup still runs.
                if (globals.isBiometricEnabled.not()) {

                    val intent = Intent(this@LoginActivity, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    AppHelper.copyNotificationExtras(this@LoginActivity, intent)
                    startActivity(intent)
                    finish()
                }
            }
            // The automatic fingerprint attempt is skipped after a logout or while
            // globals.isLoading is true. isLoading is cleared only after this check, so a true
            // value blocks exactly one attempt.
            if (!intent.getBooleanExtra("isLogout", false) && globals.isLoading == false) {
                tryFingerprintLogin(this@LoginActivity, true, NoOpAction)
            }
            updateLanguageColors()
            onClickHelpMenu()
            globals.isLoading = false

            stopService(Intent(this@LoginActivity, RefreshToken::class.java))
            val intent = intent
            // Both extras default to 2, which shows no dialog. For REGIVASI, 0 shows the
            // register-success text and 1 shows the activation-success text.
            val isActivation = intent.getIntExtra("REGIVASI", 2)
            val ppSwitch = intent.getIntExtra("PPBLOCK", 2)
            val title = intent.getStringExtra("title")
            val message = intent.getStringExtra("body")

            if (isActivation == 0) tools.showRegisterSuccessDialog(
                this@LoginActivity,
                getString(R.string.register_berhasil)
            ) else if (isActivation == 1) tools.showRegisterSuccessDialog(
                this@LoginActivity,
                getString(R.string.activasi_berhasil)
            )

            // The title and body extras may be null if the intent lacks them. They are passed to
            // the failure dialog as they are.
            if (ppSwitch == 0) tools.showDismissibleFailedDialog(
                this@LoginActivity,
                R.drawable.cross_ic, title, message
            )
        }
    }

    override fun setUpListeners() {
    }

    /**
     * Handles only the three views registered in setUpViews. Any other id falls through the when
     * without effect.
     */
    override fun onClick(view: View) {
        with(binding as ActivityLoginBinding) {
            when (view.id) {
                btnLogin.id -> {
                    try {
                        // The two checked crypto exceptions are caught here with empty handlers,
                        // so the click ends with no request sent and nothing shown.
                        submitPasscodeLogin()
                    } catch (e: NoSuchAlgorithmException) {
                    } catch (e: InvalidKeySpecException) {
                    }
                }
                txtForgot.id -> startActivity(
                    Intent(
                        this@LoginActivity,
                        ForgotPasscodeFormActivity::class.java
                    )
                )
                // The drawer is only opened here. A tap while it is open does nothing.
                imgMenu.id -> if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        }
    }

    /**
     * Compares deviceId with "en", ignoring case, and colours the active label dark slate blue and
     * the other grayish blue. For example, "EN" highlights txtEn, and any other value highlights
     * txtId.
     */
    fun updateLanguageColors() {

        with(binding as ActivityLoginBinding) {
            if (deviceId.equals("en", true)) {
                txtEn.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.colorDarkSlateBlue))
                txtId.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.colorGrayishBlue))
            } else {
                txtEn.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.colorGrayishBlue))
                txtId.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.colorDarkSlateBlue))
            }
        }
    }

    private fun onClickHelpMenu() {

        with(binding as ActivityLoginBinding) {
            layoutDrawer.apply {
                imgSimulasi.setClickListener(action = DepositSimulationClickListener(this@LoginActivity))
                imgFind.setClickListener(action = LocationAtmClickListener(this@LoginActivity))
                imgCallCenter.setClickListener(action = CallHotlineClickListener(this@LoginActivity))
                imgAdditionalInfo.setOnClickListener(LoginAdditionalInfoClickListener(this@LoginActivity))
                imgPrivacyPolicy.setClickListener(action = PrivacyPolicyClickListener(this@LoginActivity))
                imgFAQ.setClickListener(action = FaqClickListener(this@LoginActivity))

                // This view is found by id through drawerLayout, not through the layoutDrawer
                // binding used by the lines above.
                drawerLayout.findViewById<TextView>(R.id.imgWhatsapp).setOnClickListener(LoginActionClickListener(this@LoginActivity))
            }
        }
    }


    /**
     * The progress dialog is dismissed and the presenter is cleared and disposed before
     * super.onDestroy, so no later callback reaches the finished activity through it.
     */
    override fun onDestroy() {
        tools.dismissDialog()
        presenter.clear()
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * accounttotaldebit is parsed with Integer.parseInt. A null value keeps totalDebit at 0, and a
     * non-numeric value throws NumberFormatException. For example, "0" or null sets debit-empty
     * and adds flag_credit, while "3" gives a plain HomeActivity intent. This debit check runs
     * only when intentExtras is null.
     */
    override fun showFavoriteList(response: LoginResult) {
        tools.dismissDialog()
        var model = Intent()
        var totalDebit: Int? = 0
        if (response.results?.accounttotaldebit != null) {
            totalDebit = Integer.parseInt(response.results?.accounttotaldebit!!)
        }
        if (intentExtras != null) {
            // The comparison is case-sensitive, and a missing key becomes "" through orEmpty. Any
            // other channel goes to HomeActivity with flag_transfer. On the extras path the
            // from-rek and debit-empty flags are not changed.
            if (intentExtras!!.getString("notificationChannelKey").orEmpty()
                    .equals("Request_Money")
            ) {
                val id = intentExtras?.getString("notification_id")
                model = Intent(
                    this,
                    RequestMoneyDetailRequestInOutActivity::class.java
                )
                model.putExtra("Intent From", "From Notification")
                model.putExtra("Is From Background", true)
                model.putExtra("Id Detail", id)
            } else {
                val flag: String? = intentExtras?.getString("flag_transfer")
                model = Intent(application, HomeActivity::class.java)
                model.putExtra("flag_transfer", flag)
                AppHelper.copyNotificationExtras(this@LoginActivity, model)

            }
        } else {
            if (totalDebit == 0) {
                globals.setFromRek(false, this)
                globals.setDebitEmpty(true, this)
                model = Intent(application, HomeActivity::class.java)
                model.putExtra("flag_credit", "flag_credit")
            } else {
                globals.setFromRek(true, this)
                globals.setDebitEmpty(false, this)
                model = Intent(this, HomeActivity::class.java)
            }

            AppHelper.copyNotificationExtras(this@LoginActivity, model)
        }

        startActivity(model)

        // Runs after startActivity, so the next screen is already queued when this activity and
        // those below it in the task are finished.
        ActivityCompat.finishAffinity(this)

        val sourceCode = globals.getPendingData()
        // The login event is logged only for a non-null, non-empty pending value, which is sent as
        // campaign_ref with the success texts.
        if (sourceCode != null && sourceCode != "") {
            val eventValue = Bundle()
            eventValue.putString("campaign_ref", sourceCode)
            val desc = resources.getString(R.string.login_success)
            eventValue.putString("description", desc)
            val success = resources.getString(R.string.success_true)
            eventValue.putString("success", success)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, eventValue)
        }
    }

    override fun onError(error: Throwable, requestType: RequestStatus) {
        // Posts to the UI thread, so the failure handling works whichever thread the presenter
        // calls from.
        runOnUiThread(
            LoginFailureRunnable(
                this
            )
        )
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        runOnUiThread(
            LoginErrorReportRunnable(
                this,
                errorMessage,
                requestType
            )
        )
    }

    /**
     * This overload shows a short toast directly, without posting to the UI thread.
     */
    override fun onMessage(message: String) {
        tools.showInfoToastWithDuration(this, message, Toast.LENGTH_SHORT)
    }

    override fun onAuthError() {
        // A fingerprint failure falls back to the stored-value login instead of asking for the
        // passcode.
        submitAlternateLogin()
    }

    private fun submitPasscodeLogin() {
        // The reversed phone number is prepended to the passcode before hashing
        val hashedPin =
            StringBuffer(helper.getPref("nomorhp")).reverse()
                .toString()

        with(binding as ActivityLoginBinding) {
            // The typed text is appended to the reversed phone number before hashing. For example,
            // phone "0812" and passcode "123456" hash "2180123456". The hex hash is then passed to
            // deriveHexKey with the unreversed phone number.
            val rawPasscode = edtPasscodeLogin.getText()
            val hashedPasscode = cryptoHelper.hashToHex(
                "${hashedPin}${rawPasscode}"
            )

            val hashedKey = cryptoHelper.deriveHexKey(hashedPasscode, helper.getPref("nomorhp"))
            val mandatoryKey = helper.getPref("6d24")
            // The derived key is wrapped between a random prefix and a random suffix from tools.
            // The "6d24" pref is sent as the value.
            transactionData.key =
                "${tools.randomPrefix()}${hashedKey}${tools.randomSuffix()}"
            transactionData.value = mandatoryKey
            sendLoginRequest(transactionData)
        }
    }

    /**
     * Follows the same pipeline as submitPasscodeLogin, except that the "98bd" pref takes the
     * place of the typed passcode. No exceptions are caught here.
     */
    fun submitAlternateLogin() {
        val hashedPin =
            StringBuffer(helper.getPref("nomorhp")).reverse()
                .toString()
        val hashedPasscode = helper.getPref("98bd")

        val encryptedKey =
            cryptoHelper.hashToHex("${hashedPin}${hashedPasscode}")
        val hashedKey = cryptoHelper.deriveHexKey(encryptedKey, helper.getPref("nomorhp"))
        val mandatoryKey = helper.getPref("6d24")
        transactionData.key =
            "${tools.randomPrefix()}${hashedKey}${tools.randomSuffix()}"
        transactionData.value = mandatoryKey
        sendLoginRequest(transactionData)
    }

    private fun sendLoginRequest(namePair: NamePair?) {
        // LoginDismissRunnable is posted only when no dialog is currently showing.
        if (!tools.isDialogShowing()) {
            runOnUiThread(LoginDismissRunnable(this))
        }

        // The request sends the pref value as uuid and the wrapped key as passcode, each passed
        // through AppHelper.filterInput with "string".
        presenter.loadDeposito(
            LoginRequest(
                uuid = AppHelper.filterInput(namePair?.value, "string"),
                passcode = AppHelper.filterInput(namePair?.key, "string")
            )
        )
    }

    companion object {
        const val initialFlag = 0

        /**
         * Checks run in this order. On API 23 and above with isFinger "true", it calls
         * verifyFingerprintSupport. Otherwise, if biometrics are ready and isFinger is "true", it
         * creates the dialog. Otherwise it runs defaultAction. For example, if biometrics are
         * ready but isFinger is "false", nothing happens and defaultAction is not called.
         */
        fun tryFingerprintLogin(
            activity: LoginActivity,
            isLogin: Boolean = false,
            defaultAction: () -> Unit = NoOpAction
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.helper
                    .getPref("isFinger") == "true"
            )
                activity.verifyFingerprintSupport(LoginAction(activity, isLogin))
            else if (activity.isBiometricReady()) {
                if (activity.helper.getPref("isFinger") == "true")
                    activity.fingerprintDialog = DialogHelper.createFingerprintDialog(activity, activity)
            } else defaultAction()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is handled, and it does not look at grantResults.
        // submitAlternateLogin is handed over as the callback.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) this@LoginActivity.authenticateWithBiometric(onSuccess = { submitAlternateLogin() })
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the fingerprint dialog when the activity stops. The same helper serves
        // onCancel.
        dismissDialogIfShowing()
    }

    override fun onCancel() {
        dismissDialogIfShowing()
    }

    private fun dismissDialogIfShowing() {
        // Dismisses only a dialog that is showing, has an owner activity, and whose owner is not
        // already finishing.
        if (fingerprintDialog?.isShowing == true && fingerprintDialog?.ownerActivity != null) {
            val dialogActivity: Activity? = fingerprintDialog?.ownerActivity

            if (dialogActivity?.isFinishing == false) {
                fingerprintDialog?.dismiss()
            }
        }
    }

    /**
     * Only dismisses the dialog; the presenter is disposed in onDestroy, so a login sent after a resume still runs.
     */
    override fun onPause() {
        tools.dismissDialog()
        super.onPause()
    }
}
