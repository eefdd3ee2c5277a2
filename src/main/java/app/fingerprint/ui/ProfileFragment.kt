/*
 * Runs the profile screen: it fills the inflated views from stored preferences, wires each row to
 * its click handler, and reacts to callbacks from the referral, terms, account-deletion and
 * account-linking presenters it receives through Koin. On resume it reads the email-verification
 * flags from secure preferences and either animates the progress bar or toggles the verification
 * group directly. On pause it cancels a running animation and clears the success flag, so the
 * animation plays once. Referral handling passes through sendReferralRequest and
 * onReferralCodeReceived, which cache the code and link in RealmHelper and build the sheet the
 * referral row opens.
 */
package app.fingerprint.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.api2.ViewBindingFragment
import app.ui.callbacks.JsonHelper
import com.elvera.mbanking.databinding.ActivityProfileBinding
import app.util2.normalizePhoneNumber
import app.util2.isSelectedLanguageEnglish
import app.util2.saveHelperValue
import app.util2.showMessageDialog
import app.util2.showFragmentErrorDefaults
import app.util2.toInitials
import zalrirel.ui.ZalriRelInputPasscodeView
import app.zalrirel.passcode.model.CheckStatusModelResponse
import zalrirel.observers.AccountPresenterContract
import app.feature.listener.RequestStatus
import app.deleteaccount.ui.DeleteAccountView
import app.deleteaccount.model.GenericObjectResponse
import app.deleteaccount.model.TNCDeleteModel
import app.deleteaccount.presenter.DeleteAccountPresenter
import app.feature.listener.ResponseListener
import app.tnc.view.TncView
import app.tnc.model.TNCModel
import app.kvision.transaction.list.TncPresenter
import app.login.model.ReferralCodeRequest
import app.format.click
import app.format.hide
import app.format.show
import m.i.a.w.referral.ReferralCodeProfileResp
import m.i.a.w.referral.ReferralCodeProfileResult
import app.presenter.referral.RefCodeContract
import app.ui.callback.ResultCallback
import app.ui.sheet.ConfirmationBottomSheet
import app.ui.sheet.ShareReferralSheet
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util3.SecurePrefs
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.view.zalriRel.ZalriRelActivity
import com.elvera.mbanking.view.zalriRel.AccountThingsToNoteActivity
import com.elvera.mbanking.view.deleteaccount.StatusDeletionActivity
import com.elvera.mbanking.view.deleteaccount.TNCDeleteAccountActivity
import com.elvera.mbanking.view.tnc.TNCListActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ProfileFragment : ViewBindingFragment<ActivityProfileBinding>(),
    ResponseListener,
    TncView,
    DeleteAccountView,
    ZalriRelInputPasscodeView,
    ResultCallback {

    val realmHelper: RealmHelper by inject()

    /**
     * by lazy caches its first result, so if context is null on first access the property stays
     * null for the fragment's lifetime and every refCodePref?. call does nothing.
     */
    private val refCodePref: SecurePrefs? by lazy { context?.let { SecurePrefs(it, "refCodeSharePref") } }

    /**
     * Rebuilt by onSuccessMessage, onErrorMessage and the cached branch of onReferralCodeReceived;
     * the referral row shows whichever sheet is current, and nothing while it is null.
     */
    private var shareSheet: ShareReferralSheet? = null
    private var isLanguageEnglish: Boolean = false
    /**
     * Kept so onPause can cancel an animation that onResume started.
     */
    private var verificationAnimator: ObjectAnimator? = null
    var isEmailVerified: Boolean = false
    /**
     * Loaded from verification_success_extra in onResume; onPause checks it to decide whether to
     * stop the animation and clear the stored flag.
     */
    private var isVerificationSuccess: Boolean = false
    @JvmField var fingerprintActive: Boolean = false

    /**
     * Set to en or id in onViewReady; the share-sheet builders treat only id as Indonesian, so any
     * other value, including the empty default, selects message_en.
     */
    var languageCode: String = ""

    val securePrefs: SecurePrefs by inject { parametersOf("email_verification_share_pref") }

    /**
     * Koin resolves these on first access, and parametersOf(this) passes the fragment to each
     * presenter as its callback target.
     */
    private val referralService: RefCodeContract by inject { parametersOf(this) }

    val profileViewModel: TncPresenter by inject { parametersOf(this) }

    val deleteAccountViewModel: DeleteAccountPresenter by inject { parametersOf(this) }

    val zalriRelViewModel: AccountPresenterContract by inject { parametersOf(this) }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started; results go to FingerprintSwitchListener.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FingerprintSwitchListener(this)
    )

    companion object {
        const val NO_REQUEST = 0
    }

    override fun onPause() {
        super.onPause()
        // Only a pending success animation needs cleanup: it is cancelled, the final verified
        // state is applied, and the stored flag is cleared so the next onResume takes the plain
        // toggle branch.
        if (isVerificationSuccess) {
            val animator = verificationAnimator
            animator?.cancel()
            toggleVerificationView(isEmailVerified)
            securePrefs.putBoolean("verification_success_extra", false)
        }
    }

    override fun createBindingInflater(): (inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) -> ActivityProfileBinding {
        return ProfileBindingInflater
    }

    override fun onResume() {
        super.onResume()
        // Fills the text before the verification state is applied.
        populateProfile()
        isEmailVerified = securePrefs.getBoolean("email_verification_key")
        isVerificationSuccess = securePrefs.getBoolean("verification_success_extra")
        if (isVerificationSuccess) {
            binding?.let { b ->
                val animator = ObjectAnimator.ofInt(b.progressBar, "progress", 50, 100)
                // Stored before start so onPause can cancel it; each frame is reported to
                // PercentAnimatorListener together with the binding.
                verificationAnimator = animator
                animator?.apply {
                    duration = 1500
                    addUpdateListener(PercentAnimatorListener(b, this@ProfileFragment))
                    start()
                }
            }
        } else {
            toggleVerificationView(isEmailVerified)
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Without a binding the method returns early, and no click handlers are attached.
        val b = binding ?: return
        b.txvShow.show()
        b.txvValueReferralCode.hide()

        languageCode = if (isSelectedLanguageEnglish(context)) "en" else "id"
        // Only the exact string true checks the switch; any other stored value leaves it off.
        b.btnSwitch.isChecked = realmHelper.getPref("isFinger") == "true"

        // No profile request is sent when the part of the stored code before the first dash is
        // empty.
        if (getReferralCode().isNotEmpty()) sendReferralRequest()
        b.run {
            // Each pair binds a view to its handler through click; FingerPrintSwitchClick also
            // receives the binding.
            listOf<Pair<View, (View) -> Unit>>(
                btnSwitch to FingerPrintSwitchClick(this@ProfileFragment, this),
                rlResetAppPin to ResetPinClick(this@ProfileFragment),
                rlChangePasscode to ChangePasscodeClick(this@ProfileFragment),
                rlChangeLang to ChangeLanguageClick(this@ProfileFragment),
                rlGeneralInformation to LanguageToggleClick(this@ProfileFragment),
                rlDeleteAccount to ResultEventClick(this@ProfileFragment),
                rlZalriRel to PhoneNumberVerifyClick(this@ProfileFragment),
                btnChange to EditProfileClick(this@ProfileFragment),
                txvVerifyNow to EmailVerificationClick(this@ProfileFragment),
                txvShow to SettingsRefreshClick(this@ProfileFragment)
            ).forEach { (v, l) -> v.click(clicker = l) }
        }
    }

    fun sendReferralRequest() {
        val uuid = realmHelper.getPref("6d24")
        // Creates the shared JsonHelper under a class lock if none exists yet; showUpdateResult
        // reuses the same instance.
        synchronized(JsonHelper::class.java) {
            JsonHelper.instance ?: JsonHelper().also { JsonHelper.instance = it }
        }.apply {
            val payload = ReferralCodeRequest(
                AppHelper.sanitizeData(realmHelper.getPref("c318"), "string"),
                AppHelper.sanitizeData(uuid, "string"),
                "Example Android"
            )
            // The serialized request is parsed back into a JSONObject and wrapped by
            // AppHelper.globalReq before it reaches the referral presenter.
            referralService.loadRefCodeProfile(
                AppHelper.globalReq(JSONObject(toJson(payload)))
            )
        }
    }

    /**
     * true means verified, so the verification group is hidden and the divider shown; false does
     * the reverse, and nothing happens without a binding.
     */
    fun toggleVerificationView(show: Boolean) {
        binding?.run {
            if (show) {
                clVerif.hide()
                line.show()
            } else {
                clVerif.show()
                line.hide()
            }
        }
    }

    fun populateProfile() {
        // getString and Glide both need a context, so without one the views are left unchanged.
        if (context == null) return
        val photoString = realmHelper.getPrefData("image_profile")

        binding?.let { b ->
            val nameCustomer = realmHelper.getPref("NamaNasabah")
            b.txvName.text = nameCustomer
            val cleanedPhone = realmHelper.getPref("nomorhp").normalizePhoneNumber()
            b.txvPhone.text = getString(R.string.phone_number, cleanedPhone)
            b.txvValueVersion.text = "2.6.8"
            b.txvValueLastLogin.text = realmHelper.getPref("last_login")
            b.txvValueModel.text = Build.MODEL
            b.txvEmail.text = realmHelper.getPref("email")
            // An empty stored photo shows initials; any other value is treated as Base64 image
            // data.
            if (photoString == "") {
                b.txvInitName.text = nameCustomer.toInitials()
                b.txvInitName.show()
            } else {
                b.txvInitName.hide()
                // Base64.decode throws IllegalArgumentException on malformed input; Glide shows
                // the placeholder until the decoded bytes load.
                val imageBytes = Base64.decode(photoString, Base64.DEFAULT)
                context?.let {
                    Glide.with(it).load(imageBytes).placeholder(R.drawable.ic_profilprofil).into(b.imgProfile)
                }
            }
        }
    }

    override fun onDestroy() {
        // Presenters are released before super.onDestroy; touching one that was never used makes
        // Koin create it at this point.
        referralService.clearSubscriptions()
        profileViewModel.dispose()
        deleteAccountViewModel.dispose()
        zalriRelViewModel.dispose()
        super.onDestroy()
    }

    override fun showCheckStatusResult(resp: CheckStatusModelResponse) {}
    override fun showCreateResult(resp: CheckStatusModelResponse) {}
    override fun showUpdateResult(resp: CheckStatusModelResponse) {
        // A linked account opens ZalriRelActivity with the response serialized as data and
        // from_passcode false; otherwise AccountThingsToNoteActivity opens with no extras.
        if (resp.isLinked) {
            val statusString = synchronized(JsonHelper::class.java) {
                JsonHelper.instance ?: JsonHelper().also { JsonHelper.instance = it }
            }.toJson(resp)
            val intent = Intent(context, ZalriRelActivity::class.java)
                .apply {
                    putExtra("from_passcode", false)
                    putExtra("data", statusString)
                }
            startActivity(intent)
        } else {
            startActivity(Intent(context, AccountThingsToNoteActivity::class.java))
        }
    }

    override fun showDeleteResult(resp: CheckStatusModelResponse) {}

    override fun onSuccess(data: ReferralCodeProfileResp) {
        util.hideLoading()
        val messageKey = util.pickLocalizedText(context, data.message)
        val title = util.extractMessage(context, messageKey, "t")
        val message = util.extractMessage(context, messageKey, "b")
        // Message code M11 shows the failure dialog; every other code shows the cross_ic dialog
        // with the same title and body.
        if (data.messageCode == "M11") {
            AppHelper.showFailedDialog(activity, title, message)
        } else {
            util.showRegisterSuccessDialog(activity, R.drawable.cross_ic, title, message)
        }
    }

    override fun onException(e: Throwable) {
        util.hideLoading()
        showFragmentErrorDefaults(util, e)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        // Only an ANError whose cause text contains 404 gets the request-failed message; a null
        // cause prints as null and falls through to the default handling.
        if (e is com.androidnetworking.error.ANError && e.cause.toString().contains("404")) {
            showMessageDialog(util, getString(R.string.info_request_failed))
        } else {
            showFragmentErrorDefaults(util, e)
        }
    }

    override fun showLoading(loading: Boolean) {
        if (loading) util.showLoading(context) else util.hideLoading()
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // A deletion in progress opens StatusDeletionActivity marked as coming from the profile;
        // the non-null assertion requires an attached context.
        if (requestType == RequestStatus.DELETED_ACCOUNT_PROCESS) {
            val intent =
                context?.let {
                    Intent(it, StatusDeletionActivity::class.java).apply {
                        putExtra("IS_FROM_PROFILE", true)
                    }
                }
            startActivity(intent!!)
        } else {
            showMessageDialog(util, errorMessage, requestType, R.drawable.icon_error_broken_heart)
        }
    }

    override fun onSuccessMessage(refCode: String, dynamicLink: String) {
        util.hideLoading()
        // Caching the link and setting the flag lets onReferralCodeReceived rebuild the sheet
        // later without a new load while the code is unchanged.
        realmHelper.saveHelperValue("generated_dynamic_link", dynamicLink)
        refCodePref?.putBoolean("generated_dynamic_link", true)

        shareSheet = if (languageCode == "id") {
            ShareReferralSheet(
                refCode,
                dynamicLink,
                realmHelper.getPref("message_id")
            )
        } else {
            ShareReferralSheet(
                refCode,
                dynamicLink,
                realmHelper.getPref("message_en")
            )
        }
        showReferralCode(refCode)
        setupReferralRipple()
    }

    override fun onErrorMessage(refCode: String, e: Throwable) {
        util.hideLoading()
        // The sheet still gets the code, paired with a fixed fallback link, and the error is shown
        // after the code is displayed.
        shareSheet = if (languageCode == "id") {
            ShareReferralSheet(
                refCode,
                "links.example/download-app",
                realmHelper.getPref("message_id")
            )
        } else {
            ShareReferralSheet(
                refCode,
                "links.example/download-app",
                realmHelper.getPref("message_en")
            )
        }
        showReferralCode(refCode)
        setupReferralRipple()
        showFragmentErrorDefaults(util, e)
    }

    private fun setupReferralRipple() {
        val b = binding ?: return
        // Resolves the theme's selectableItemBackground; getResourceId returns 0 when the
        // attribute is unresolved, which clears the background, and resId is null only without an
        // activity.
        val typedArray = activity?.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
        val resId = typedArray?.getResourceId(0, 0)
        typedArray?.recycle()
        if (resId != null) {
            b.rlReferralCode.setBackgroundResource(resId)
        }
        b.rlReferralCode.isClickable = true
        b.rlReferralCode.isFocusable = true
        // A click shows the current shareSheet, or does nothing if none has been built.
        b.rlReferralCode.click(clicker = {
            this@ProfileFragment.shareSheet?.show(parentFragmentManager)
        })
    }

    private fun showReferralCode(code: String) {
        val b = binding ?: return
        b.txvShow.hide()
        b.txvValueReferralCode.show()
        b.txvValueReferralCode.text = code
    }

    // The stored value is the code followed by "-" and the customer key
    private fun getReferralCode(): String {
        // A stored value of ABC12-9876 splits into ABC12 and 9876, and ABC12 is returned; a value
        // without a dash is returned whole.
        val parts = realmHelper.getPref("referral_code").split(Regex("-")).toTypedArray()
        return parts[0]
    }

    override fun onReferralCodeReceived(item: ReferralCodeProfileResult) {
        // Localized share texts are saved first, so every sheet built afterwards reads the latest
        // text.
        realmHelper.saveHelperValue("message_id", item.descriptionId.toString())
        realmHelper.saveHelperValue("message_en", item.descriptionEn.toString())
        // A changed code is stored with the c318 value appended after a dash, flagged in
        // refCodePref, and sent to loadReferral; this branch does not enable the referral row
        // itself.
        if (item.referralCode != getReferralCode()) {
            realmHelper.saveHelperValue(
                "referral_code",
                "${item.referralCode}-${realmHelper.getPref("c318")}"
            )
            refCodePref?.putBoolean("referral_code", true)
            item.referralCode?.let { referralService.loadReferral(it) }
        } else {
            // For an unchanged code, the cached link is reused if one was generated, otherwise a
            // new one is requested; either way the row is made clickable.
            if (refCodePref?.getBoolean("generated_dynamic_link") == true) {
                util.hideLoading()
                shareSheet = if (languageCode == "id") {
                    ShareReferralSheet(
                        getReferralCode(),
                        realmHelper.getPref("generated_dynamic_link"),
                        realmHelper.getPref("message_id")
                    )
                } else {
                    ShareReferralSheet(
                        getReferralCode(),
                        realmHelper.getPref("generated_dynamic_link"),
                        realmHelper.getPref("message_en")
                    )
                }
                showReferralCode(getReferralCode())
            } else {
                referralService.loadReferral(getReferralCode())
            }
            setupReferralRipple()
        }
    }

    override fun updateTncList(list: List<TNCModel>) {
        val intent =
            context?.let { ctx ->
                val jsonList = Gson().toJson(list)
                Intent(ctx, TNCListActivity::class.java).apply { putExtra("DATA_LIST", jsonList) }
            }
        // The whole list travels to TNCListActivity as Gson JSON under DATA_LIST; a detached
        // fragment fails the non-null assertion.
        startActivity(intent!!)
    }

    override fun showTncList(list: List<TNCModel>) {}

    override fun showError(model: GenericObjectResponse?) {}

    override fun showDetail(status: GenericObjectResponse?) {
        val title = getString(R.string.asking_delete_account)
        val desc = getString(R.string.delete_account_desc)
        val confirmBtn = getString(R.string.delete_account)
        val cancelBtn = getString(R.string.cancel_delete)
        // The confirmation outcome is handled by DeleteConfirmListener, attached after show.
        ConfirmationBottomSheet(
            R.drawable.icon_error_broken_heart,
            title,
            desc,
            confirmBtn,
            cancelBtn
        ).show(parentFragmentManager).setOutlineListener(DeleteConfirmListener(this))
    }

    override fun showItems(list: List<TNCDeleteModel>) {
        // Only the first element is serialized, so the list must not be empty.
        val intent =
            context?.let { ctx ->
                val jsonList = Gson().toJson(list[0])
                Intent(ctx, TNCDeleteAccountActivity::class.java).apply {
                    putExtra("TNC_DESC", jsonList)
                }
            }
        startActivity(intent!!)
    }
}
