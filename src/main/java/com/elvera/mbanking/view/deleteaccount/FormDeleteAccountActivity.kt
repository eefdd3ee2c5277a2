/*
 * Hosts the account-deletion request form. setUpListeners attaches handler objects to each field,
 * and validateForm enables the submit button only when every field passes its checks. A passcode
 * sheet or a fingerprint prompt then leads to submitDeletion, which builds a DeleteRequestModel
 * from the field values and two decrypted stored preferences and hands it to the Koin-injected
 * DeleteAccountPresenter. The presenter reports back through the DeleteAccountView callbacks for
 * loading, errors, messages and the result. The companion helpers take the activity as an argument
 * so outside handler classes can reach its binding, its error row and the passcode sheet.
 */
package com.elvera.mbanking.view.deleteaccount

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import app.ui.listener.BindingActivity
import app.ui.callbacks.FingerprintCallback
import app.ui.callbacks.TypefaceStyleSpan
import com.elvera.mbanking.databinding.FormFullBinding
import app.format.setButtonEnabled
import app.format.setClickListener
import app.format.setOnDoneAction
import app.deleteaccount.ui.CardNumberHandler
import app.deleteaccount.ui.CloseActivityHandler
import app.deleteaccount.ui.CountryPickerHandler
import app.deleteaccount.ui.DeleteAccountCallback
import app.deleteaccount.ui.DeleteAccountCancelListener
import app.deleteaccount.ui.DeleteAccountCardInfoClickListener
import app.deleteaccount.ui.DeleteAccountClickAction
import app.deleteaccount.ui.DeleteAccountCloseListener
import app.deleteaccount.ui.DeleteAccountDateSetListener
import app.deleteaccount.ui.DeleteAccountFocusChangeListener
import app.deleteaccount.ui.DeleteAccountInputSizer
import app.deleteaccount.ui.DeleteAccountSubmitListener
import app.deleteaccount.ui.DeleteAccountView
import app.deleteaccount.ui.EmailValidationHandler
import app.deleteaccount.ui.NavigateBackHandler
import app.deleteaccount.ui.PhoneNumberWatcher
import app.deleteaccount.ui.ValidateInputHandler
import app.deleteaccount.model.DeleteRequestModel
import app.deleteaccount.model.GenericObjectResponse
import app.deleteaccount.model.TNCDeleteModel
import app.deleteaccount.presenter.DeleteAccountPresenter
import app.feature.listener.RequestStatus
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.addAfterTextChangedListener
import app.util2.authenticateWithDefaults
import app.util2.removeWhitespace
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.ui.listener2.ReasonLengthValidator
import com.androidnetworking.error.ANError
import app.ui.sheet.FingerprintSheet
import app.ui.sheet.PasscodeFingerprintSheet
import app.util3.AppHelper
import app.util3.RealmHelper
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Form for requesting the deletion of the customer's account.
 * BindingActivity -> Base activity using viewbinding
 * */
class FormDeleteAccountActivity : BindingActivity<FormFullBinding>(), FingerprintCallback, DeleteAccountView {

    /**
     * Resolved lazily through Koin on the first getConstants call; submitDeletion and
     * onAuthSucceeded read stored values through it.
     */
    private val constantsLazy = inject<RealmHelper>()
    /**
     * The presenter receives this activity through parametersOf as its view. It is created on
     * first access to value, so onDestroy creates it just to dispose it if nothing used it
     * earlier.
     */
    private val serviceLazy = inject<DeleteAccountPresenter> { parametersOf(this) }
    var inflater: LayoutInflater? = null
    var view: View? = null
    var alertDialog: AlertDialog? = null
    /**
     * dismissDialog reads this field when the fingerprint sheet reports an error or a cancel.
     */
    var dialog: Dialog? = null
    var dialogBuilder: AlertDialog.Builder? = null
    /**
     * Holds the encrypted passcode of the latest submitDeletion call, not the plain input.
     */
    private var passcode = ""

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Helper method
         * Show/Hide Text of error
         * @param activity is parent for ui extension
         * @param message is message for error
         * */
        fun applyErrorState(activity: FormDeleteAccountActivity, message: String) {
            val colorError: Int
            val divider: View

            // A non-empty message shows the error row in red. An empty string hides the row and
            // restores the yellow outline, so passing "" clears an earlier error.
            if (message.isNotEmpty()) {
                colorError = R.color.colorTextError
                activity.binding.relativeLayout.visibility = View.VISIBLE
                activity.binding.textFirst.text = message
                activity.binding.layoutThird.background = ContextCompat.getDrawable(activity,
                        R.drawable.background_rounded_red_no_fill)
                divider = activity.binding.divider
            } else {
                colorError = R.color.colorBrownishOrange2
                activity.binding.relativeLayout.visibility = View.GONE
                activity.binding.layoutThird.background = ContextCompat.getDrawable(activity,
                        R.drawable.background_rounded_yellow_no_fill)
                divider = activity.binding.divider
            }

            // The divider gets a colour resource as its background, red for an error and brownish
            // orange otherwise.
            divider.background = ContextCompat.getDrawable(activity, colorError)
        }

        /**
         * Helper method
         * Show dialog with passcode input
         * @param activity is parent for ui extension
         * */
        fun showPasscodeDialog(activity: FormDeleteAccountActivity) {
            val labelPasscode = activity.getString(R.string.passcode)
            val bodyPasscode = activity.getString(R.string.input_passcode_for_delete_account)
            val buttonTitle = activity.getString(R.string.ok)
            // DeleteAccountCallback wraps the activity, so the passcode the user types is handled
            // outside this class. onMessage reopens this sheet after a wrong-passcode reply.
            PasscodeFingerprintSheet(labelPasscode, bodyPasscode, buttonTitle, DeleteAccountCallback(activity)).apply {
                show(activity.supportFragmentManager, tag)
            }
        }

        /**
         * Getter for our main binding
         * @param activity is parent for ui extension
         * */
        fun getBinding(activity: FormDeleteAccountActivity): FormFullBinding {
            return activity.binding
        }
    }

    /**
     * Createbinding is like inflating layout using viewbinding
     * */
    override fun createBinding(): FormFullBinding {
        return FormFullBinding.inflate(this.layoutInflater)
    }

    /**
     * Setting up initial parameter
     * */
    override fun setUpViews(savedInstanceState: Bundle?) {
        // showLoading, onError, onMessage and submitDeletion all go through preferenceHelper, so
        // they rely on it having been assigned here first.
        preferenceHelper = AppHelper()
    }

    /**
     * This is for init all ui & its listeners
     * */
    override fun setUpListeners() {
        val first = binding.layoutFirst
        first.setClickListener(action = CountryPickerHandler(this))
        binding.editText.setOnDoneAction()
        binding.inputSecond.setOnTitleTextClickCallback(DeleteAccountCardInfoClickListener(this))
        binding.inputThird.setOnEditTextClickCallback(DeleteAccountSubmitListener(this))
        binding.inputSecond.setOnTextChangeListener(CardNumberHandler(this))
        binding.inputFirst.setOnTextChangeListener(EmailValidationHandler(this))

        // The hint is drawn in the asset font through a span covering its whole length, so the
        // hint text can use a different face from the typed text.
        val typeface = Typeface.createFromAsset(assets, "fonts/avenir_regular.otf")
        val tf = TypefaceStyleSpan(typeface)
        val spannable = SpannableString(binding.editText.hint)
        spannable.setSpan(tf, 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.editText.hint = spannable
        binding.editText.apply {
            // An empty phone field starts at 12sp. Later changes are passed to
            // DeleteAccountInputSizer after each edit.
            if (this.text.isEmpty()) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            }
        }
        binding.editText.addAfterTextChangedListener(DeleteAccountInputSizer(this))
        binding.editText.setOnFocusChangeListener(DeleteAccountFocusChangeListener(this))
        binding.textArea.apply {
            // the minimum length check runs on the text area's inner edit field
            this.binding.edtFieldBody.addAfterTextChangedListener(
                    ReasonLengthValidator(8, NavigateBackHandler(this@FormDeleteAccountActivity), this))
        }
        // Any change in the reason text goes to ValidateInputHandler, alongside the length check
        // on the inner field above.
        binding.textArea.setOnTextChangeListener(ValidateInputHandler(this))
        binding.button.setClickListener(action = DeleteAccountClickAction(this))
        binding.imageView.setClickListener(action = CloseActivityHandler(this))
        // This watcher is added next to the after-change listener on the same field, so both run
        // on every edit.
        binding.editText.addTextChangedListener(PhoneNumberWatcher(this))
    }

    /**
     * For checking if form complete
     * */
    fun validateForm() {
        binding.button.apply {
            // Spaces are stripped before the length check, so "1234 5678 9012 3456" counts as 16
            // digits and passes.
            val cardNumber = binding.inputSecond.text.replace(" ", "")
            val date = binding.inputThird.text
            val telp = binding.editText.text.toString()
            val email = binding.inputFirst.text
            val reason = binding.textArea.text

            // The button is enabled only if none of these hold. The card must be exactly 16
            // digits, the phone at least 9 characters and the reason at least 8, the same minimum
            // given to ReasonLengthValidator. The date must be set and the email must pass
            // AppHelper.isValidEmail. The phone is also rejected when the country code reads "+62"
            // and the number itself starts with "62", so "+62" with "62812345678" disables the
            // button.
            setButtonEnabled(!(cardNumber == "" || cardNumber.length < 16 || cardNumber.length > 16
                    || reason == "" ||
                    date == "" || telp == "" || telp.length < 9 || email == "" ||
                    (binding.textSecond.text.toString() == "+62" && telp.startsWith("62")) ||
                    reason.length < 8 || !AppHelper.isValidEmail(email)))
        }
    }

    /**
     * get util
     * */
    fun getConstants(): RealmHelper {
        return constantsLazy.value
    }

    /**
     * Dismisses the dialog while it is showing and its owner activity is not finishing
     * */
    fun dismissDialog() {
        // Dismissal is skipped when there is no dialog, when it is not showing, or when its owner
        // activity is missing or finishing. Either auth callback can therefore call this at any
        // time.
        if (dialog != null && dialog!!.isShowing &&
                dialog!!.ownerActivity != null && !dialog!!.ownerActivity!!.isFinishing)
            dialog!!.dismiss()
    }

    /**
     * Override result for fingerprint sheet
     * */
    override fun onAuthSucceeded() {
        // The stored passcode is encrypted here and sent with isEncrypted true, so submitDeletion
        // does not encrypt it a second time.
        val passcode = getConstants().getDecryptedPref("98bd")
        submitDeletion(preferenceHelper.encryptWithPhoneKey(passcode, this), true)
    }

    /**
     * Override result for fingerprint sheet
     * */
    override fun onAuthError() {
        dismissDialog()
        val title = getString(R.string.label_title_failed_fingerprint)
        val description = getString(R.string.label_desc_failed_fingerprint)
        val buttonTitle = getString(R.string.try_again)
        // On failure the fingerprint sheet is shown again with the failed icon and a retry button.
        // Its close action goes to DeleteAccountCloseListener.
        FingerprintSheet(title, description, buttonTitle, R.drawable.ic_fingerprint_orange_failed,
                DeleteAccountCloseListener()).apply { show(supportFragmentManager, tag) }
    }

    /**
     * This is where we handle the progress indicator
     * */
    override fun showLoading(show: Boolean) {
        if (show)
            preferenceHelper.showLoading(this)
        else
            preferenceHelper.dismissDialog()
    }

    /**
     * This is where we handle all errors of failed requests
     * */
    override fun onError(throwable: Throwable, secureHeader: RequestStatus) {
        when {
            // Only an ANError whose cause text contains "404" gets the generic request-failed
            // message. Every other throwable goes to the default error dialog.
            throwable is ANError && throwable.cause.toString().contains("404") ->
                showMessageDialogDefaults(preferenceHelper, getString(R.string.info_request_failed))

            else -> showErrorDialogDefaults(preferenceHelper, throwable)
        }
    }

    /**
     * This is where we show the error message returned for a request
     * */
    override fun onMessage(errorMessage: String, secureHeaderSwitch: RequestStatus) {
        when (secureHeaderSwitch) {
            // Wrong data and wrong passcode get their own icons. Dismissing the wrong-passcode
            // dialog reopens the passcode sheet, which lets the user retry at once.
            RequestStatus.WRONG_DATA -> showMessageDialogDefaults(preferenceHelper, errorMessage,
                    secureHeaderSwitch, R.drawable.ic_data_not_found)
            RequestStatus.WRONG_PASSCODE -> showMessageDialogDefaults(preferenceHelper, errorMessage,
                    secureHeaderSwitch, R.drawable.ic_passcode_wrong,
                    onDismiss = { showPasscodeDialog(this) })
            else -> showMessageDialogDefaults(preferenceHelper, errorMessage, secureHeaderSwitch)
        }
    }

    /**
     * onRequestPermissionsResult handler for fingerprint permission,
     * retries the fingerprint authentication
     * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Fingerprint authentication is retried whenever the biometric request code comes back,
        // whatever grantResults holds. Success goes to onAuthSucceeded, the same path as the
        // sheet.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) this.authenticateWithDefaults { onAuthSucceeded() }
    }

    /**
     * onCancel handler for fingerprint sheet
     * */
    override fun onCancel() {
        dismissDialog()
    }

    /**
     * Status handled by presenter, nothing to do here
     * @param status deletion status
     * */
    override fun showDetail(status: GenericObjectResponse?) {
    }

    /**
     * Take action after success's handled by presenter
     * @param messageResponse (object, string, etc)
     * */
    override fun showError(messageResponse: GenericObjectResponse?) {
        // When the presenter calls this, the user is sent on to StatusDeletionActivity with
        // IS_FROM_PROFILE set to false.
        val intent = Intent(this, StatusDeletionActivity::class.java).apply {
            putExtra("IS_FROM_PROFILE", false)
        }
        startActivity(intent)
    }

    /**
     * Message handled by presenter, nothing to do here
     * */
    override fun onMessage(message: String) {
    }

    /**
     * Items handled by presenter, nothing to do here
     * @param list most of the time list from server
     * */
    override fun showItems(list: List<TNCDeleteModel>) {

    }

    /**
     * this is final request accept to server
     * @param input for validated passcode
     * @param isEncrypted whether input is already encrypted, otherwise it is encrypted here
     * */
    fun submitDeletion(input: String, isEncrypted: Boolean) {
        // With isEncrypted false the plain input is encrypted with the phone key, so the request
        // always receives an encrypted value.
        passcode = if (!isEncrypted) preferenceHelper.encryptWithPhoneKey(input, this) else input
        // birth date is sent as yyyyMMdd, the raw input is kept if it cannot be parsed
        val birthDate = binding.inputThird.text
        val formattedBirthDate = try {
            if (!birthDate.isNullOrEmpty()) {
                // A date entered as "05/03/1990" is parsed as day/month/year and sent as
                // "19900305". An empty field sends "".
                val date = SimpleDateFormat("dd/MM/yyyy").parse(birthDate)
                date?.let { SimpleDateFormat("yyyyMMdd").format(it) }.toString()
            } else {
                ""
            }
        } catch (e: ParseException) {
            AppHelper.logException(e)
            // On a parse failure the exception is logged and the field text is sent unchanged
            // instead of aborting the request.
            birthDate.toString()
        }
        // The first two fields come from decrypted stored preferences. The phone value is the
        // country-code text passed through AppHelper.filterInput with "integer", followed directly
        // by the typed number. The card number is sent without whitespace.
        val request = DeleteRequestModel(getConstants().getDecryptedPref("c318"),
                getConstants().getDecryptedPref("6d24"),
                passcode,
                binding.inputFirst.text,
                AppHelper.filterInput(binding.textSecond.text.toString(), "integer").plus(binding.editText.text),
                binding.inputSecond.text.removeWhitespace(),
                formattedBirthDate,
                binding.textArea.text)
        // The presenter sends the request, then reports loading, errors, messages and the result
        // back through the view callbacks above.
        serviceLazy.value.deleteByCustomer(request)
    }

    /**
     * onDestroy disposes the presenter
     * */
    override fun onDestroy() {
        // The presenter is disposed before the base class tears down, while this activity is still
        // its live view.
        serviceLazy.value.dispose()
        super.onDestroy()
    }

    /**
     * set datepicker when each click on text input
     * */
    @Throws(ParseException::class)
    fun showDatePicker() {
        val myCalendar: Calendar
        // With no date set, the picker opens on today. Otherwise it opens on the stored dd/MM/yyyy
        // value, and text that cannot be parsed throws ParseException out of this method.
        if (binding.inputThird.text == "") {
            myCalendar = Calendar.getInstance()
        } else {
            myCalendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val timeFromServer = sdf.parse(binding.inputThird.text)
            if (timeFromServer != null) {
                myCalendar.time = timeFromServer
            }
        }

        val day = myCalendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based, which is also what DatePickerDialog expects, so the
        // value passes through unchanged.
        val month = myCalendar.get(Calendar.MONTH)
        val year = myCalendar.get(Calendar.YEAR)

        val datePickerDialog =  DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog,
                DeleteAccountDateSetListener(this), year, month, day)
        // The Holo dialog window gets a transparent background. The chosen date goes to
        // DeleteAccountDateSetListener and a cancel goes to DeleteAccountCancelListener.
        datePickerDialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
        datePickerDialog.setOnCancelListener(DeleteAccountCancelListener(this))
        datePickerDialog.show()
    }

}
