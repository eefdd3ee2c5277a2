/*
 * Runs the credit card activation screen: the user picks a birth date, submit sends a validation
 * request, and a passcode or biometric step then sends a passcode request before the activation
 * request goes out. Every network step goes through the Koin-injected presenter, which reports
 * back through the overridden view methods. initViews fills the shared fields cardType and
 * creditCardModel from the intent extras, and the submit and activation paths read them
 * afterwards. The birth date field holds text in the "dd MMMM yyyy" pattern, and it is converted
 * to dd/MM/yyyy for the picker and to yyyyMMdd for requests. fingerprintDialog is shared between
 * the biometric branch of the passcode sheet and dismissFingerprintDialog.
 */
package com.elvera.mbanking.view.torlevia

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.ui.callbacks.DialogHelper
import app.ui.callbacks.FingerprintCallback
import app.transfer.TransferOption as PrefEntry
import com.elvera.mbanking.databinding.ActivityCcActivateBinding
import app.torlevia.ActivationCloseListener
import app.torlevia.ActivationDialogAction
import app.torlevia.ActivationDismissListener
import app.torlevia.BirthDateSetListener
import app.torlevia.CreditCardActivationView
import app.torlevia.DateDismissListener
import app.torlevia.DateFieldClickListener
import app.torlevia.model.RequestActivateCardCC
import app.torlevia.model.RequestCCValidateActivation
import app.torlevia.model.RequestPasscodeCC
import app.torlevia.presenter.TorleViaPresenter
import app.feature.listener.RequestStatus
import app.format.setButtonEnabled
import app.format.setClickListener
import app.model.CardInfo
import app.ui.sheet.FingerprintSheet
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.showPasscodeSheet
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.util2.authenticateWithBiometric
import app.util2.hasBiometricHardware
import app.util2.isBiometricReady
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.verifyFingerprintSupport

/**
 * Serves both as the presenter's view and as the fingerprint callback, so server responses and
 * biometric outcomes both arrive as calls on this class.
 */
class CreditCardActivationActivity : BaseViewBindingActivity<ActivityCcActivateBinding>(), FingerprintCallback,
    CreditCardActivationView {

    /**
     * Assigned only in the biometric branch of the passcode sheet and otherwise stays null, which
     * dismissFingerprintDialog checks for before touching it.
     */
    var fingerprintDialog: Dialog? = null

    companion object {
        const val DEFAULT_VALUE = 0
        var timestamp: Long = DEFAULT_VALUE.toLong()
        /**
         * Serializes the card with Gson so it can travel as a String extra; initViews parses it
         * back into creditCardModel and reads relation into cardType.
         */
        fun createIntent(context: Context?, relation: String, model: CardInfo): Intent =
            Intent(
                context,
                CreditCardActivationActivity::class.java
            ).apply {
                putExtra("", relation)
                putExtra("MODEL_CREDIT", Gson().toJson(model))
            }
    }

    private val prefHelper: RealmHelper by inject()
    private var cardType: String = ""
    private var creditCardModel: CardInfo? = null

    /**
     * Koin builds the presenter with this activity as its parameter, which is how its results
     * reach the view methods below.
     */
    private val presenter: TorleViaPresenter by inject { parametersOf(this) }

    /**
     * Seeds the picker with the date already in the field, or with today when the field is empty.
     */
    @Throws(java.text.ParseException::class)
    fun showDatePicker() {
        val c = if (binding.edtTglLahir.text == "") {
            Calendar.getInstance()
        } else {
            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val currentDate = binding.edtTglLahir.text
            val numberString = try {
                // Reformats field text such as "05 March 1990" to "05/03/1990" so that sdf below
                // can parse it into the calendar.
                val correctFormat = if (!currentDate.isNullOrEmpty()) {
                    val mSimpleDateFormat = SimpleDateFormat("dd MMMM yyyy")
                    val dataMSimple = mSimpleDateFormat.parse(currentDate)
                    val correctDate = dataMSimple?.let { SimpleDateFormat("dd/MM/yyyy").format(it) }
                    correctDate.toString()
                } else {
                    ""
                }
                correctFormat
            } catch (e: ParseException) {
                AppHelper.recordException(e)
                currentDate.toString()
            }
            cal.time = sdf.parse(numberString) as Date
            cal
        }
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March is passed as 2 with
        // no adjustment.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            this,
            android.R.style.Theme_Holo_Light_Dialog,
            BirthDateSetListener(this),
            year,
            month,
            day
        )
        datePickerDialog.setOnDismissListener(DateDismissListener(this))
        datePickerDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        datePickerDialog.show()
    }

    /**
     * Builds the activation request from the PAN kept in decrypted preferences, the card number of
     * the intent model (empty when the model is null) and the birth date as yyyyMMdd, e.g. "05
     * March 1990" becomes "19900305".
     */
    override fun showSuccess() {
        val pan = prefHelper.getDecryptedPref("c318")

        val panStore = creditCardModel?.cardNumber ?: ""
        val sdf = SimpleDateFormat("yyyyMMdd")
        val currentDate = binding.edtTglLahir.text
        val birthDate = try {
            val correctFormat = if (!currentDate.isNullOrEmpty()) {
                val mSimpleDateFormat = SimpleDateFormat("dd MMMM yyyy")
                val dataMSimple = mSimpleDateFormat.parse(currentDate)
                dataMSimple?.let { sdf.format(it) }
                    .toString()
            } else {
                ""
            }
            correctFormat
        } catch (e: ParseException) {
            // A field that fails to parse is sent as its raw text instead of yyyyMMdd.
            AppHelper.recordException(e)
            currentDate.toString()
        }
        val activateCard = RequestActivateCardCC(pan, panStore, birthDate)
        presenter.activateCard(activateCard)
    }

    override fun onAuthSucceeded() {
        dismissFingerprintDialog()
        val sheet = FingerprintSheet(
            getString(R.string.label_title_failed_fingerprint),
            getString(R.string.label_desc_failed_fingerprint),
            getString(R.string.try_again),
            R.drawable.ic_fingerprint_orange_failed,
            ActivationCloseListener(this)
        )
        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * Shows or hides the shared loading dialog that preferenceHelper owns.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            preferenceHelper.showLoading(this)
        } else {
            preferenceHelper.dismissDialog()
        }
    }

    override fun onMessage(message: String) {
    }

    override fun createBinding(): ActivityCcActivateBinding {
        return ActivityCcActivateBinding.inflate(layoutInflater)
    }

    /**
     * Also called at the start of initViews, so the button starts disabled while the date field is
     * empty.
     */
    fun updateSubmitButton() {
        binding.btnSubmit.setButtonEnabled(binding.edtTglLahir.text != "")
    }

    /**
     * Chooses the icon and the dialog action from the ordinal of the request type. Ordinal 20
     * shows the wrong-passcode image and reopens the passcode sheet through the action. Ordinals
     * 17 and 28 only change the image. Any other ordinal shows no image and no action.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        var imageRes = 0
        var action: (() -> Unit)? = null
        // mask of the dialog parameters that keep their default values
        var defaults = 56
        when (requestType.ordinal) {
            20 -> {
                imageRes = R.drawable.ic_passcode_wrong
                action = { showPasscodeSheet() }
                defaults = 16
            }
            17 -> {
                imageRes = R.drawable.group_15
                defaults = 48
            }
            28 -> {
                imageRes = R.drawable.ic_calendar_broken_heart
                defaults = 48
            }
            else -> {
                imageRes = 0
                action = null
                defaults = 56
            }
        }
        showMessageDialog(preferenceHelper, errorMessage, requestType, imageRes, null, action)
    }

    /**
     * Opens the passcode sheet with three callbacks, in this order: typed passcode, biometric
     * login and forgot passcode.
     */
    internal fun showPasscodeSheet() {
        // Passcode
        showPasscodeSheet(
            getString(R.string.passcode),
            getString(R.string.body_activate_pin_cc_bottom_sheet),
            getString(R.string.lanjut),
            { passcode: String ->
                val pan = prefHelper.getDecryptedPref("c318")
                // The typed passcode is encrypted with the phone key before it goes into
                // RequestPasscodeCC together with the stored PAN.
                val randomKey = preferenceHelper.encryptWithPhoneKey(passcode, this)
                val request = RequestPasscodeCC(pan, randomKey)
                presenter.requestPasscode(request)
            },
            // Biometric
            biometric@{
                // On Android M and later, when the "isFinger" preference is "true", the check goes
                // to verifyFingerprintSupport and the rest of this lambda is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (prefHelper.getDecryptedPref("isFinger") == "true") {
                        verifyFingerprintSupport(ActivationDialogAction(this))
                        return@biometric
                    }
                }
                // On the remaining path, a ready biometric with "isFinger" set opens the
                // fingerprint dialog, and a toast is shown first if no hardware is reported. Ready
                // but not enabled shows the non-active sheet. Not ready shows a failed dialog.
                if (isBiometricReady()) {
                    if (prefHelper.getDecryptedPref("isFinger") == "true") {
                        if (!this@CreditCardActivationActivity.hasBiometricHardware()) {
                            preferenceHelper.showInfoToast(
                                applicationContext,
                                resources.getString(R.string.finger_toast_1)
                            )
                        }
                        if (isBiometricReady()) {
                            fingerprintDialog = DialogHelper.createFingerprintDialogNew(this, this)
                        }
                    } else {
                        val sheet = FingerprintSheet(
                            getString(R.string.label_fingerprint_nonactive),
                            getString(R.string.label_fingerprint_nonactive_desc),
                            getString(R.string.ok),
                            R.drawable.ic_fingerprint_nonactive,
                            ActivationDismissListener(this)
                        )
                        sheet.show(supportFragmentManager, sheet.tag)
                    }
                } else {
                    preferenceHelper.showDismissibleFailedDialog(
                        this,
                        R.drawable.finger_ss,
                        getString(R.string.gagal),
                        getString(R.string.finger_toast_1)
                    )
                }
            },
            {
                // The third callback leaves the flow for the forgot-passcode form.
                startActivity(ForgotPasscodeFormActivity.createIntent(this@CreditCardActivationActivity))
            })
    }

    /**
     * Sends the same request as the sheet's passcode callback, but uses the passcode kept in
     * decrypted preferences instead of typed input. onRequestPermissionsResult also reaches this
     * method after a successful biometric check.
     */
    override fun onAuthError() {
        val pan = prefHelper.getDecryptedPref("c318")
        val passcode = prefHelper.getDecryptedPref("98bd")
        val randomKey = preferenceHelper.encryptWithPhoneKey(passcode, this)
        val request = RequestPasscodeCC(pan, randomKey)
        presenter.requestPasscode(request)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialog(preferenceHelper, e)
    }

    /**
     * Saves the session key to preferences, then shows the card-activated message, whose action
     * returns RESULT_OK to the caller and finishes the activity.
     */
    override fun showError(sessionKey: String) {
        prefHelper.savePref(PrefEntry("363a", sessionKey))
        showMessageDialog(
            preferenceHelper,
            getString(R.string.cc_card_activated),
            RequestStatus.NO_TYPE,
            R.drawable.ic_success_card,
            null,
            {
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            })
    }

    /**
     * The presenter asks for confirmation here, and the passcode sheet is where that step begins.
     */
    override fun showActivationForm() {
        showPasscodeSheet()
    }

    /**
     * The presenter is disposed before super.onDestroy so its pending work is released while the
     * activity still exists.
     */
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the biometric permission request code is handled; a successful authentication sends
        // the passcode request through onAuthError.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) {
            authenticateWithBiometric( onSuccess = {
                    onAuthError()
                })
        }
    }

    /**
     * Cancelling biometric authentication only closes the fingerprint dialog.
     */
    override fun onCancel() {
        dismissFingerprintDialog()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        updateSubmitButton()
        binding.apply {
            // getStringExtra returns null when the extra is absent, and toString turns that into
            // "null", so such a card takes the non-"P" branch.
            cardType = intent.getStringExtra("").toString()
            creditCardModel =
                Gson().fromJson(intent.getStringExtra("MODEL_CREDIT"), CardInfo::class.java)

            if (cardType == "P") {
                tvTitle.text = getString(R.string.title_activate_main_card_cc)
                tvDescription.text = getString(R.string.body_activate_main_card_cc)
            } else {
                tvTitle.text = getString(R.string.title_activate_supplement_card_cc)
                tvDescription.text = getString(R.string.body_activate_supplement_card_cc)

                // Only for non-"P" cards is the field hint replaced with
                // hint_input_primary_birthdate.
                edtTglLahir.setFieldHint(getString(R.string.hint_input_primary_birthdate))
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            imgBack.setClickListener {
                finish()
            }
            edtTglLahir.setOnEditTextClickCallback(DateFieldClickListener(this@CreditCardActivationActivity))
            // Submit sends the validation request with the card number of the intent model, the
            // birth date converted to yyyyMMdd as in showSuccess, the phone number from decrypted
            // preferences and a true flag.
            btnSubmit.setClickListener {
                val pan = creditCardModel?.cardNumber ?: ""
                val sdf = SimpleDateFormat("yyyyMMdd")
                val currentDate = edtTglLahir.text
                val birthDate = try {
                    val correctFormat = if (!currentDate.isNullOrEmpty()) {
                        val mSimpleDateFormat = SimpleDateFormat("dd MMMM yyyy")
                        val dataMSimple = mSimpleDateFormat.parse(currentDate)
                        dataMSimple?.let { sdf.format(it) }.toString()
                    } else {
                        ""
                    }
                    correctFormat
                } catch (e: ParseException) {
                    AppHelper.recordException(e)
                    currentDate.toString()
                }
                val phoneNumber = prefHelper.getDecryptedPref("6d24")
                val request = RequestCCValidateActivation(pan, birthDate, phoneNumber, true)
                presenter.validateActivation(request)
            }
        }
    }

    /**
     * Dismisses the dialog only when it is showing and attached to an owner activity that isn't
     * finishing; otherwise the dialog is left as it is.
     */
    internal fun dismissFingerprintDialog() {
        if (fingerprintDialog != null && fingerprintDialog!!.isShowing) {
            if (fingerprintDialog?.ownerActivity != null) {
                if (fingerprintDialog?.ownerActivity?.isFinishing == false) {
                    fingerprintDialog!!.dismiss()
                }
            }
        }
    }
}
