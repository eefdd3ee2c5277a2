/*
 * Runs the pre-video-KYC step. The button gathers customer details and images from two encrypted
 * preference stores and a Realm entry, then hands them to VkycPresenter, which is built with this
 * activity; the ApiCallbackListener overrides handle the results. A SUCCESS or PROCESSING status
 * ends on a thank-you screen. An empty OTP session opens VKYCActivity with the returned URL, and
 * any other session is saved and its status fetched. setUpViews must register the OTP launcher
 * before onReOtpSuccess can launch it.
 */
package com.elvera.mbanking.view.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewToolbar
import com.elvera.mbanking.view.onboarding.kreditpintar.KPThankYouActivity
import app.network.api.TransferApiClient
import app.ui.listener.BindingActivity
import app.ui.binding.ToolbarButtonBinding
import app.transfer.TransferOption
import app.format.setClickListener
import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.VKYCData
import api.model.VKYCDataResponse
import api.model.VKYCRequest
import app.ocr.handler.VkycPresenter
import app.ui.callbacks.CryptoHelper
import app.onboarding.ApiCallbackListener
import app.onboarding.PreVkycNewResultListener
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util3.SecurePrefs
import io.realm.RealmQuery
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import app.util2.saveHelperValue
import app.util2.showErrorDialog
import app.util2.showMessageDialog
open class PreVKYCNewActivity : BindingActivity<ToolbarButtonBinding>(), ApiCallbackListener {

    /**
     * Resolved from Koin on first use and used only to store OTP session values under the shared
     * helper key.
     */
    private val realmHelper: RealmHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RealmHelperProvider(this, null, null))
    /**
     * Builds its own RealmHelper over a fresh Realm lookup instead of reusing realmHelper, and
     * passes this activity, which implements ApiCallbackListener, into the presenter.
     */
    private val vkycPresenter: VkycPresenter by lazy {
        val helper = RealmHelper(RealmHelper.getRealm(applicationContext))
        VkycPresenter(this, TransferApiClient(helper))
    }
    /**
     * Assigned in setUpViews; since it is lateinit, onReOtpSuccess throws if it runs before that.
     */
    lateinit var openOTPVKYCActivity: ActivityResultLauncher<Intent>
    /**
     * Looks the required views up in a fixed order and keeps the id being checked in missingId, so
     * the exception names the first absent view; e.g. if btn_start_video is found but ll_info is
     * missing, the message names ll_info.
     */
    override fun createBinding(): ToolbarButtonBinding {
        val view = layoutInflater.inflate(R.layout.activity_pre_vkyc_new, null, false)
        var missingId = R.id.btn_start_video
        val button = view.findViewById<Button>(R.id.btn_start_video)
        if (button != null) {
            missingId = R.id.ll_info
            val layout = view.findViewById<LinearLayout>(R.id.ll_info)
            if (layout != null) {
                missingId = R.id.toolbar
                val toolbar = view.findViewById<MNCNewToolbar>(R.id.toolbar)
                if (toolbar != null) {
                    return ToolbarButtonBinding(view as LinearLayout, button, layout, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @get:JvmName("vkycPrefsDelegate")
    private val vkycPrefs by lazy { SecurePrefs(this, "vkycSharePref") }
    fun getVkycPrefs() = vkycPrefs

    private val ekycPrefs by lazy { SecurePrefs(this, "ekycSharePref") }

    /**
     * Koin-resolved SecurePrefs built with the source_link_pref parameter; its src entry holds the
     * partner id that is logged to analytics.
     */
    private val sourceLinkPrefs: SecurePrefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SharePrefProvider(this, null, SourceLinkPrefProvider))

    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Stores the new OTP session, when present, under the shared helper key, then opens
     * OTPVKYCNewActivity through the launcher whose result goes to PreVkycNewResultListener.
     */
    override fun onReOtpSuccess(items: ReOtpResponse) {
        tools.dismissDialog()
        val reOtpData = items.results
        val requestKey = reOtpData?.otpSession
        requestKey?.let { saveHelperValue(realmHelper, "d54b", it) }
        openOTPVKYCActivity.launch(Intent(this, OTPVKYCNewActivity::class.java), null)
    }

    /**
     * Both finished statuses pick one thank-you screen; the kp flag is checked before taspen, so
     * with both set the KP screen wins.
     */
    override fun onVkycDataLoaded(items: VKYCData) {
        if (items.status == "SUCCESS" || items.status == "PROCESSING") {
            tools.dismissDialog()
            val intent = when {
                vkycPrefs.getBoolean("vkyc_kp") -> Intent(this, KPThankYouActivity::class.java)
                vkycPrefs.getBoolean("vkyc_taspen") -> Intent(this, ThankYouNewActivity::class.java)
                else -> {
                    // The onboarding analytics event is logged only on this default path, and only
                    // when a non-empty source partner id was stored.
                    val partnerId = sourceLinkPrefs.getDecodedString("src")
                    if (partnerId != "") {
                        val bundle = Bundle()
                        bundle.putString("campaign_ref", partnerId)
                        val description = resources.getString(R.string.onboarding_pending)
                        bundle.putString("description", description)
                        val success = resources.getString(R.string.success_true)
                        bundle.putString("success", success)
                        analytics.logEvent("onboarding", bundle)
                    }
                    Intent(this, ThankYouActivity::class.java)
                }
            }
            startActivity(intent)
        } else {
            // For any other status, a null or empty OTP session means the video call starts
            // directly at items.url; otherwise the session is stored and its status is requested.
            val vkycReqKey = items.otpSession
            if (vkycReqKey == null || vkycReqKey == "") {
                tools.dismissDialog()
                val vkycIntent = Intent(this, VKYCActivity::class.java)
                vkycIntent.putExtra("url", items.url)
                startActivity(vkycIntent)
            } else {
                saveHelperValue(realmHelper, "d54b", vkycReqKey)
                vkycPresenter.loadVkycStatus(ReOtpModel(vkycReqKey))
                // Returning skips finish() and leaves the loading dialog showing, so this screen
                // stays open while the status request runs.
                return
            }
        }
        // Reached after starting either a thank-you screen or VKYCActivity, so this activity
        // leaves the back stack.
        finish()

    }

    override fun onVkycDataResponse(response: VKYCDataResponse) {
        tools.dismissDialog()
        showMessageDialog(tools, response.message, null, 0, null, null)
    }

    override fun onError(e: Throwable) {
        tools.dismissDialog()
        showErrorDialog(tools, e)
    }

    override fun onOtpReceived(item: ReOtpResponse) {
        tools.dismissDialog()
        showMessageDialog(tools, item.message, null, 0, null, null)
    }

    override fun onFailure(e: Throwable) {
        tools.dismissDialog()
        showErrorDialog(tools, e)
    }

    override fun setUpViews(bundle: Bundle?) {
        binding.toolbar.setDrawableStartVisibility(false)
        // Registration has to happen here, during setup and before the activity starts, as the
        // Activity Result API requires.
        openOTPVKYCActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PreVkycNewResultListener(this))
    }

    override fun setUpListeners() {
        binding.button.setClickListener {
            submitCustomerData()
        }
    }

    /**
     * Shows the loading dialog that most result callbacks dismiss, builds a VKYCRequest and
     * submits it.
     */
    fun submitCustomerData() {
        tools.showLoading(this)
        val realm = RealmHelper.getRealm(this)
        val crypto = CryptoHelper()
        val storedValue: String
        if ("6d24" === "363a") {
            storedValue = GlobalPrefs.getInstance().cachedValue ?: ""
        } else {
            // Reads the encrypted preference entry straight from Realm
            var pref: TransferOption? = null
            // Looks the row up by its encrypted key; a missing row or a NoSuchAlgorithmException
            // leaves pref null, and storedValue falls back to an empty value.
            try {
                pref = realm.where(TransferOption::class.java)
                    .equalTo("key", crypto.encrypt("6d24"))
                    .findFirst()
            } catch (e: NoSuchAlgorithmException) {
                AppHelper.recordException(RuntimeException("RealmHelper_getPref() : " + e.message))
            }
            storedValue = if (pref != null) crypto.decrypt(pref.value.toString()) else ""
        }
        val userName = vkycPrefs.getDecodedString("name")
        val gender = vkycPrefs.getDecodedString("gender")
        var dob = vkycPrefs.getDecodedString("dob")
        // Converts the stored date from yyyyMMdd to ddMMyyyy, so 19900521 becomes 21051990; on a
        // ParseException the stored text is sent unchanged.
        try {
            val sourceDateFormat = SimpleDateFormat("yyyyMMdd")
            val sdf = SimpleDateFormat("ddMMyyyy")
            val dt = sourceDateFormat.parse(dob)
            dob = sdf.format(dt!!)
        } catch (e: ParseException) {
            // keeps the unformatted date
        }
        val mothersName = vkycPrefs.getDecodedString("mother")
        val placeOfBirth = vkycPrefs.getDecodedString("pob")
        val nik = vkycPrefs.getDecodedString("id")
        val address = vkycPrefs.getDecodedString("addr")
        // Prefixes the stored base64 image data with a JPEG data-URI header.
        val fileSelfie = "data:image/jpeg;base64," + ekycPrefs.getDecodedString("ekyc_selfie_taspen")
        val fileKTP = "data:image/jpeg;base64," + ekycPrefs.getDecodedString("ekyc_ktp_taspen")
        val request = VKYCRequest(storedValue,
                userName,
                gender,
                dob,
                mothersName,
                placeOfBirth,
                nik,
                address,
                fileSelfie,
                fileKTP)
        vkycPresenter.submitVkyc(request)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
