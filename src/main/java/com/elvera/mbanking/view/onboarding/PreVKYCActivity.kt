/*
 * Entry screen for a video identity check. Tapping the start button gathers the customer's stored
 * identity details into a VKYCRequest and submits it through VkycPresenter, which is built with
 * this activity. The ApiCallbackListener methods handle the outcomes. onVkycDataLoaded picks the
 * next step from the returned status and OTP session: a thank-you screen, the video screen with
 * its url, or a status load using that session. onReOtpSuccess stores the session and opens
 * OTPVKYCActivity through the launcher registered in setUpViews, so setUpViews must run before
 * that callback fires.
 */
package com.elvera.mbanking.view.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.kreditpintar.KPThankYouActivity
import app.ui.listener.BindingActivity
import api.model.ReOtpResponse
import api.model.ReOtpModel
import api.model.VKYCDataResponse
import api.model.VKYCRequest
import api.model.VKYCData
import com.elvera.mbanking.databinding.ActivityPreVkycBinding
import app.transfer.TransferOption
import app.format.setClickListener
import app.ocr.handler.VkycPresenter
import app.network.api.TransferApiClient
import app.ui.callbacks.CryptoHelper
import app.onboarding.PreVkycResultListener
import app.onboarding.ApiCallbackListener
import app.util3.RealmHelper
import app.util3.SecurePrefs
import app.util3.AppHelper
import app.util3.GlobalPrefs
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import app.util2.saveHelperValue
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

open class PreVKYCActivity : BindingActivity<ActivityPreVkycBinding>(), ApiCallbackListener {
    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Registered in setUpViews, and PreVkycResultListener receives the OTP screen's result.
     * Launching before registration fails because the lateinit property is still unset.
     */
    lateinit var openOTPVKYCActivity: ActivityResultLauncher<Intent>
    private val prefs: RealmHelper by inject()
    /**
     * Created lazily on first use, with its own RealmHelper over the application-context Realm
     * rather than the injected prefs.
     */
    private val vkycViewModel: VkycPresenter by lazy {
        VkycPresenter(
            this,
            TransferApiClient(
                RealmHelper(RealmHelper.getRealm(applicationContext))
            )
        )
    }
    /**
     * Holds the identity fields read in submitVkycData and the vkyc_kp flag that chooses the
     * thank-you screen.
     */
    val vkycPref: SecurePrefs by lazy { SecurePrefs(this@PreVKYCActivity, "vkycSharePref") }
    /**
     * Its "src" entry is the campaign reference attached to the onboarding analytics event.
     */
    private val sourceLinkPref: SecurePrefs by inject { parametersOf("source_link_pref") }
    private val analytics: FirebaseAnalytics = Firebase.analytics

    override fun createBinding(): ActivityPreVkycBinding = ActivityPreVkycBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {
        openOTPVKYCActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PreVkycResultListener(this)
        )
    }

    override fun setUpListeners() {
        binding.btnStartVideo.setClickListener {
            submitVkycData()
        }
    }

    override fun onError(e: Throwable) {
        tools.hideLoading()
        showErrorDialog(tools, e)
    }

    override fun onFailure(e: Throwable) {
        tools.hideLoading()
        showErrorDialog(tools, e)
    }

    /**
     * The session is saved only when both results and otpSession are non-null, but the OTP screen
     * is launched either way.
     */
    override fun onReOtpSuccess(items: ReOtpResponse) {
        tools.hideLoading()
        items.results?.let {
            it.otpSession?.let { token -> prefs.saveHelperValue("d54b", token) }
        }
        // The screen launched here is OTPVKYCActivity, and its result goes to
        // PreVkycResultListener.
        openOTPVKYCActivity.launch(
            Intent(
                this@PreVKYCActivity,
                OTPVKYCActivity::class.java
            )
        )
    }

    /**
     * The branches are checked in order, so a SUCCESS or PROCESSING status goes to a thank-you
     * screen even if otpSession is set. Otherwise a null or empty session opens the video screen,
     * and any other session triggers a status load.
     */
    override fun onVkycDataLoaded(items: VKYCData) {
        if (items.status == "SUCCESS" || items.status == "PROCESSING") {
            tools.hideLoading()
            // When vkyc_kp is true, KPThankYouActivity opens and no analytics event is logged.
            val intent = if (vkycPref.getBoolean("vkyc_kp")) {
                Intent(this, KPThankYouActivity::class.java)
            } else {
                val sourceLinkCampaignRef = sourceLinkPref.getString("src")
                // The onboarding event is logged only when the stored campaign reference differs
                // from an empty string.
                if (sourceLinkCampaignRef != "") {
                    val bundle = Bundle().apply {
                        putString("campaign_ref", sourceLinkCampaignRef)
                        putString(
                            "description",
                            resources.getString(R.string.onboarding_pending)
                        )
                        putString(
                            "success",
                            resources.getString(R.string.success_true)
                        )
                    }
                    analytics.logEvent("onboarding", bundle)
                }
                Intent(this, ThankYouActivity::class.java)
            }
            startActivity(intent)
            // finish() takes this screen off the back stack, so back does not return to the start
            // button.
            finish()
        } else if (items.otpSession == null || items.otpSession == "") {
            tools.hideLoading()
            val intent = Intent(this, VKYCActivity::class.java)
            intent.putExtra("url", items.url)
            startActivity(intent)
            finish()
        } else {
            // The session is stored before the status load so the OTP screen's resend can read it.
            // The loader stays visible here because this branch does not hide it.
            prefs.saveHelperValue("d54b", items.otpSession)
            vkycViewModel.loadVkycStatus(ReOtpModel(items.otpSession))
        }
    }

    override fun onVkycDataResponse(response: VKYCDataResponse) {
        tools.hideLoading()
        showMessageDialog(tools, response.message)
    }

    override fun onOtpReceived(items: ReOtpResponse) {
        tools.hideLoading()
        showMessageDialog(tools, items.message)
    }

    /**
     * Shows the loader and sends the request. The loader stays until one of the callbacks hides
     * it.
     */
    fun submitVkycData() {
        tools.showLoading(this)
        val realmInstance = RealmHelper.getRealm(this)
        val encryption = CryptoHelper()
        // Stored value is looked up in Realm by its encrypted key and decrypted
        val custId = if ("6d24" == "363a") {
            GlobalPrefs.getInstance().cachedValue.orEmpty()
        } else {
            var realmPref: TransferOption? = null
            // If encrypting the key throws NoSuchAlgorithmException, the error is logged,
            // realmPref stays null and custId becomes an empty string.
            try {
                realmPref = realmInstance.where(TransferOption::class.java)
                    .equalTo("key", encryption.encrypt("6d24"))
                    .findFirst()
            } catch (e: NoSuchAlgorithmException) {
                AppHelper.logException(RuntimeException("RealmHelper_getPref() : ${e.message}"))
            }
            if (realmPref != null) encryption.decrypt(realmPref.value.toString()) else ""
        }
        val name = vkycPref.getString("name")
        val gender = vkycPref.getString("gender")
        // Reorders the stored date of birth from yyyyMMdd to ddMMyyyy, e.g. "19900215" becomes
        // "15021990". A value that fails to parse is sent unchanged.
        val birthDate = vkycPref.getString("dob").let {
            try {
                val inputFormat = SimpleDateFormat("yyyyMMdd")
                val outputFormat = SimpleDateFormat("ddMMyyyy")
                val date = inputFormat.parse(it)
                outputFormat.format(date!!)
            } catch (e: ParseException) {
                it
            }
        }
        val maidenName = vkycPref.getString("mother")
        val pob = vkycPref.getString("pob")
        val idNumber = vkycPref.getString(
            "id"
        )
        val address = vkycPref.getString("addr")
        // The stored photos are wrapped as JPEG data URIs, so the preference must hold bare base64
        // without a prefix.
        val selfie = "data:image/jpeg;base64,${vkycPref.getString("selfie")}"
        val idPhoto = "data:image/jpeg;base64,${vkycPref.getString("ktp")}"
        // Arguments are positional, so their order must match the VKYCRequest constructor.
        val vkycRequest = VKYCRequest(
            custId,
            name,
            gender,
            birthDate,
            maidenName,
            pob,
            idNumber,
            address,
            selfie,
            idPhoto
        )
        vkycViewModel.submitVkyc(vkycRequest)
    }
}
