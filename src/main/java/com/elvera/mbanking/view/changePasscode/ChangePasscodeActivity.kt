/*
 * Lets the user pick a new passcode once the old one is known, and sends both to the presenter.
 * initViews takes the old passcode from the launching intent. The two text listeners keep
 * isNewPasscodeValid and isConfirmPasscodeValid current and refresh the submit button from them.
 * On submit, submitPasscodeChange hashes and wraps both passcodes and passes a
 * ChangePasscodeRequest to the presenter. The presenter reports back through the
 * ChangePasscodeView methods, and resetPasscodeFields opens ChangePasscodeSuccessActivity.
 */
package com.elvera.mbanking.view.changePasscode

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listener.BaseViewBindingActivity
import app.ui.callbacks.CryptoHelper
import com.elvera.mbanking.databinding.PinFormBinding
import app.feature.listener.RequestStatus
import app.passcode.success.ChangePasscodeView
import app.passcode.change.model.ChangePasscodeRequest
import app.passcode.change.ChangePasscodePresenter
import app.passcode.change.ChangePasscodePresenterImpl
import app.passcode.change.repository.ChangePasscodeRepositoryImpl
import app.format.disable
import app.format.enable
import app.format.setClickListener
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import androidx.viewbinding.ViewBinding

class ChangePasscodeActivity : BaseViewBindingActivity<ViewBinding>(),
    ChangePasscodeView {

    /**
     * helper supplies the stored values read in submitPasscodeChange, and cipher does the hashing
     * and key derivation.
     */
    private val helper: RealmHelper by inject()
    private val appTools: AppHelper by inject()
    private val cipher: CryptoHelper by inject()

    // Pattern validation
    var isNewPasscodeValid = false
    /**
     * Submit is enabled only while both flags are true, and both text listeners rewrite them
     * because editing either field can change whether the two fields match.
     */
    var isConfirmPasscodeValid = false
    /**
     * Needs a lowercase letter, an uppercase letter and a digit, only ASCII letters and digits,
     * and at least 8 characters. For example "Abcdefg1" passes, "abcdefg1" has no uppercase,
     * "Abcdef1" has only 7 characters and "Abcdefg1!" contains '!'.
     */
    val passcodePattern =
        "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}${'$'}".toRegex()

    private var oldPasscode: String = ""
    private var newPasscode: String = ""

    /**
     * Built on first use with its own RealmHelper over the app-context preferences rather than the
     * injected one, and with this activity as its view.
     */
    private val presenter: ChangePasscodePresenter by lazy {
        ChangePasscodePresenterImpl(
            ChangePasscodeRepositoryImpl(RealmHelper(RealmHelper.getPreferences(BaseLangguage.appContext))),
            this
        )
    }
    /**
     * The presenter is disposed before the activity is torn down.
     */
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun createBinding() = PinFormBinding.inflate(layoutInflater)

    override fun initListeners() {
        with(binding as PinFormBinding) {
            // Regex patterns
            val validateSecondInput = "^(?=.*[a-z]).+${'$'}".toRegex()
            // Each label rule is tested on its own with contains, so the checklist ticks
            // independently: "Abc" ticks lowercase and uppercase but not number or length.
            val validateFirstInput = "^(?=.*[A-Z]).+${'$'}".toRegex()
            val validateThirdInput = "^(?=.*\\d).+${'$'}".toRegex()
            val validateFourthInput = "^[a-zA-Z0-9]*${'$'}".toRegex()


            // New Passcode
            etPasscodeNew.setOnTextChangeListener { passcode ->
                if (passcode.contains(validateSecondInput)) tvPasscodeLower.applyDoneStyle() else tvPasscodeLower.applyPendingStyle()
                if (passcode.contains(validateFirstInput)) tvPasscodeUpper.applyDoneStyle() else tvPasscodeUpper.applyPendingStyle()
                if (passcode.contains(validateThirdInput)) tvPasscodeNumber.applyDoneStyle() else tvPasscodeNumber.applyPendingStyle()
                if (passcode.length >= 8) tvPasscodeDigit.applyDoneStyle() else tvPasscodeDigit.applyPendingStyle()

                // The button follows the full pattern, not the labels, so a passcode with a symbol
                // can tick all four labels and still leave submit disabled.
                isNewPasscodeValid = passcode.matches(passcodePattern)
                // The confirmation is checked again here so that editing the new passcode after
                // confirming clears a match that no longer holds.
                val confirmPasscode = etPasscodeConfirm.getText()
                isConfirmPasscodeValid = confirmPasscode.isNotEmpty() && confirmPasscode == passcode
                updateSubmitButton()
            }
// Confirm Passcode
            etPasscodeConfirm.setOnTextChangeListener { passcode ->
                isConfirmPasscodeValid = passcode.isNotEmpty() && passcode == etPasscodeNew.getText()
                updateSubmitButton()
            }
            // Back
            imgBack.setClickListener { onBackPressCallback() }

            // If hashing throws either of these exceptions, only the stack trace is printed and no
            // request is sent.
            btnSubmit.setClickListener {
                try {
                    submitPasscodeChange()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: InvalidKeySpecException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Holds the plain text typed on ChangePasscodeInputOldActivity, which puts it under this
        // key.
        oldPasscode = intent.getStringExtra("OLD_PASSCODE").toString()
    }

    /**
     * The done style shows the check icon in colorGrey4 and the pending style shows the plain icon
     * in colorGrey3.
     */
    private fun TextView.applyDoneStyle() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_passcode_done, 0, 0, 0)
        setTextColor(ContextCompat.getColor(this@ChangePasscodeActivity, R.color.colorGrey4))
    }

    private fun TextView.applyPendingStyle() {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_passcode, 0, 0, 0)
        setTextColor(ContextCompat.getColor(this@ChangePasscodeActivity, R.color.colorGrey3))
    }

    /** The two rule-label styles for a label of the form (NewPasscodeHandler marks the rules with them). */
    @JvmName("applyDoneStyleTo")
    fun applyDoneStyle(label: TextView) = label.applyDoneStyle()

    @JvmName("applyPendingStyleTo")
    fun applyPendingStyle(label: TextView) = label.applyPendingStyle()

    /**
     * Each passcode is prefixed with the reversed phone number and hashed to hex. The hash is then
     * passed with the phone to deriveHexKey, and the result is wrapped between a random prefix and
     * suffix. For phone "0812", "Abcdefg1" becomes "2180Abcdefg1" before hashing.
     */
    private fun submitPasscodeChange() {
        val userPhone = helper.getPref("nomorhp")
        val freshId = helper.getPref("6d24")
        // The reversed phone number is prefixed to each passcode before hashing
        val reversedPhone = StringBuffer(helper.getPref("nomorhp")).reverse().toString()
        // The confirm field is read because, while submit is enabled, it equals the new field.
        newPasscode = (binding as PinFormBinding).etPasscodeConfirm.getText()
        val oldPasscode = oldPasscode
        val oldPasscodeString = reversedPhone.plus(oldPasscode)
        val oldPasscodeHash = cipher.hashToHex(oldPasscodeString)
        val passcodeLamaA = cipher.deriveHexKey(oldPasscodeHash, userPhone)
        val passcodeLamaD = passcodeLamaA
        val passcodeLama =
            tools.randomPrefix() + passcodeLamaD + tools.randomSuffix()
        val newPasscodeString = reversedPhone.plus(newPasscode)
        val newPasscodeHash = cipher.hashToHex(newPasscodeString)
        val passcodeBaruA = cipher.deriveHexKey(newPasscodeHash, userPhone)
        val passcodeBaruD = passcodeBaruA
        val passcodeBaru =
            tools.randomPrefix() + passcodeBaruD + tools.randomSuffix()
        // Every field goes through filterInput, with the phone filtered as "integer" and the rest
        // as "string".
        val validPasscodeLama = AppHelper.filterInput(passcodeLama, "string")
        val validPasscodeBaru = AppHelper.filterInput(passcodeBaru, "string")
        val noHp = AppHelper.filterInput(userPhone, "integer")
        val id = AppHelper.filterInput(freshId, "string")

        // Build payload
        val changePasscodeRequest =
            ChangePasscodeRequest(
                oldPasscode = validPasscodeLama,
                newPasscode = validPasscodeBaru,
                noHp = noHp,
                uuid = id
            )

        presenter.changePasscode(changePasscodeRequest)
    }

    /**
     * The plain new passcode is handed to the success screen as the "passcode_new" extra.
     */
    override fun resetPasscodeFields() {
        val intent = Intent(this, ChangePasscodeSuccessActivity::class.java)
        intent.putExtra("passcode_new", newPasscode)
        startActivity(intent)
    }

    /**
     * Both text listeners call this after updating the flags.
     */
    fun updateSubmitButton() {
        val enable = isNewPasscodeValid && isConfirmPasscodeValid
        val button = (binding as PinFormBinding).btnSubmit
        if (enable) button.enable() else button.disable()
    }

    /**
     * Despite the name, this shows the loading dialog when true and dismisses it when false; the
     * submit button is handled by updateSubmitButton.
     */
    override fun setSubmitEnabled(enable: Boolean) {
        if (enable) tools.showLoading(this) else tools.dismissDialog()
    }
    /**
     * Errors and messages from the presenter go to the shared dialog helpers.
     */
    override fun onError(throwable: Throwable, type: RequestStatus) {
        showErrorDialog(tools, throwable)
    }

    override fun onMessage(message: String, type: RequestStatus) {
        showMessageDialog(tools, message, type)
    }
}
