/*
 * Runs a registration screen that collects a card number, birth date, phone number and email, and
 * enables the submit button only when validateForm's checks all pass. setUpViews opens the
 * Realm-backed store, and setUpListeners wires each field to a separate callback class that is
 * handed this activity. Those classes reach back through the public showDatePicker, validateForm
 * and showPhoneError. viewModel builds a PasswordPresenterImpl on first use, with this activity as
 * the RegisterView receiving results, and disposes it in onDestroy. Each result callback posts its
 * work through runOnUiThread so views are touched on the main thread.
 */
package com.elvera.mbanking.view.activation

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.elvera.mbanking.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.util2.addAfterTextChangedListener
import app.util2.applySavedLanguage
import app.parse.feed.TransferRemoteApiImpl
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.TypefaceStyleSpan
import app.activation.callbacks.BirthDateCancelListener
import app.activation.callbacks.BirthDateSetListener
import app.activation.callbacks.CardNumberChangeHandler
import app.activation.callbacks.CardNumberHelpListener
import app.activation.callbacks.CloseClickListener
import app.activation.callbacks.CountryPickerClick
import app.activation.callbacks.EmailValidator
import app.activation.callbacks.FocusHighlightListener
import app.activation.callbacks.HintTextSizeHandler
import app.activation.callbacks.PhoneNumberWatcher
import app.activation.callbacks.RegisterDateValidateListener
import app.activation.callbacks.RegisterErrorDialogRunnable
import app.activation.callbacks.RegisterErrorHandler
import app.activation.callbacks.RegisterErrorRunnable
import app.activation.callbacks.RegisterFragmentOpener
import app.activation.callbacks.RegisterTermsRunnable
import app.activation.callbacks.RegisterView
import app.activation.callbacks.SubmitRegistrationClick
import app.feature.listener.RequestStatus
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.RegisterBinding
import app.format.setButtonEnabled
import app.format.setOnDoneAction
import app.util3.RealmHelper
import app.util3.SecurePrefs
import app.pin.PasswordPresenter
import app.pin.PasswordPresenterImpl
import io.realm.Realm

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RegisterActivity : BindingActivity<ViewBinding>(), RegisterView {
    /**
     * Assigned in setUpViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tncHelper: CryptoHelper
    lateinit var prefStore: Realm
    lateinit var sharedPrefs: RealmHelper
    /**
     * Resolved lazily by Koin on first access, with the preference name passed as the injection
     * parameter.
     */
    val emailPrefs: SecurePrefs by inject { parametersOf("email_verification_share_pref") }

    lateinit var dialogInflater: LayoutInflater
    /**
     * Built on first access; the same RealmHelper goes to both the remote API and the presenter.
     * It opens its Realm through applicationContext rather than reusing prefStore.
     */
    val viewModel: PasswordPresenter by lazy {
        with(RealmHelper(RealmHelper.getRealm(applicationContext))) {
            PasswordPresenterImpl(this@RegisterActivity,
                    TransferRemoteApiImpl(this),
                    this)
        }
    }
    lateinit var dialogBuilder: AlertDialog.Builder
    lateinit var rootView: View
    lateinit var dialog: AlertDialog

    override fun createBinding(): ViewBinding = RegisterBinding.inflate(layoutInflater)

    override fun setUpViews(bundle: Bundle?) {
        tncHelper = CryptoHelper()
        // Prepares the terms and conditions preference store
        SecurePrefs(this, "tncSharePref")
        // prefStore must be assigned before sharedPrefs, which wraps it.
        prefStore = RealmHelper.getRealm(this)
        sharedPrefs = RealmHelper(prefStore)
    }

    override fun setUpListeners() {
        with(getBinding() as RegisterBinding) {
            linearNegara.setOnClickListener(CountryPickerClick(this@RegisterActivity))
            txtTelp.setOnDoneAction()
            edtKartu.setOnTitleTextClickCallback(CardNumberHelpListener(this@RegisterActivity))
            edtTglLahir.setOnEditTextClickCallback(RegisterDateValidateListener(this@RegisterActivity))
            edtKartu.setOnTextChangeListener(CardNumberChangeHandler(this, this@RegisterActivity))
            edtEmail.setOnTextChangeListener(EmailValidator(this, this@RegisterActivity))
            // Re-spans the phone hint so it is drawn in the regular Avenir face.
            val hintTypeFace = Typeface.createFromAsset(assets, "fonts/avenir_regular.otf")
            val customTypefaceSpan = TypefaceStyleSpan(hintTypeFace)
            val hinttt = (getBinding() as RegisterBinding).txtTelp.hint
            val str = SpannableString(hinttt)
            // The span runs from 0 to the hint's full length, so every hint character gets the
            // font.
            str.setSpan(customTypefaceSpan, 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            (getBinding() as RegisterBinding).txtTelp.hint = str
            // An empty phone field starts at 12sp; HintTextSizeHandler then receives later edits.
            if ((getBinding() as RegisterBinding).txtTelp.text.isEmpty()) {
                (getBinding() as RegisterBinding).txtTelp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            (getBinding() as RegisterBinding).txtTelp.addAfterTextChangedListener(HintTextSizeHandler(this@RegisterActivity))
            txtTelp.setOnFocusChangeListener(FocusHighlightListener(this, this@RegisterActivity))
            btnSubmit.setOnClickListener(SubmitRegistrationClick(this@RegisterActivity))
            imgBack.setOnClickListener(CloseClickListener(this@RegisterActivity))
            // Added after the done action, focus and size handlers, so the phone field carries
            // several listeners at once.
            txtTelp.addTextChangedListener(PhoneNumberWatcher(this, this@RegisterActivity))
        }
    }

    /**
     * Opens a date picker at the current birth date, or at today when the field is empty.
     */
    @Throws(java.text.ParseException::class)
    fun showDatePicker() {
        val today = if ((getBinding() as RegisterBinding).edtTglLahir.text == "") Calendar.getInstance() else {
            Calendar.getInstance().apply {
                // The field must hold dd/MM/yyyy, so "05/03/1990" becomes day 5, month index 2 and
                // year 1990. Text in any other shape makes parse throw ParseException, as the
                // @Throws declares.
                time = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse((getBinding() as RegisterBinding).edtTglLahir.text)!!
            }
        }
        val day = today.get(Calendar.DAY_OF_MONTH)
        val month = today.get(Calendar.MONTH)
        val year = today.get(Calendar.YEAR)
        // The chosen date goes to BirthDateSetListener, and dismissing by cancel goes to
        // BirthDateCancelListener.
        DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, BirthDateSetListener(this), year, month, day)
                .apply {
                    // A ColorDrawable of 0 is fully transparent, so only the Holo dialog content
                    // shows.
                    window?.setBackgroundDrawable(ColorDrawable(0))
                    setOnCancelListener(BirthDateCancelListener(this@RegisterActivity))
                }.show()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context with the saved language so resources resolve in that locale.
        super.attachBaseContext(newBase.applySavedLanguage())
    }

    override fun onDestroy() {
        // Disposes the presenter before the activity is torn down.
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // DELETED_ACCOUNT goes to RegisterErrorRunnable with the request type, and every other
        // status shows the message through RegisterErrorDialogRunnable.
        when (requestType) {
            RequestStatus.DELETED_ACCOUNT -> runOnUiThread(RegisterErrorRunnable(this@RegisterActivity, errorMessage, requestType))
            else -> runOnUiThread(RegisterErrorDialogRunnable(this@RegisterActivity, errorMessage))
        }
    }

    override fun onError(error: Throwable, requestType: RequestStatus) {
        runOnUiThread(RegisterErrorHandler(this@RegisterActivity, error))
    }

    override fun showLoading() {

    }

    /**
     * Hiding the loader also posts RegisterTermsRunnable on the UI thread.
     */
    override fun hideLoading() = runOnUiThread(RegisterTermsRunnable(this@RegisterActivity))

    override fun onRegisterSuccess() = runOnUiThread(RegisterFragmentOpener(this))

    override fun showErrorDialog() {}

    /**
     * Re-evaluates the whole form and toggles btnSubmit. The card number, with spaces removed,
     * must be exactly 16 characters. The birth date must be non-empty, and the phone must be at
     * least 9 characters. When isd reads "+62" the phone must not start with "62", and the email
     * must match the pattern. For example, "1234 5678 9012 3456" passes the card check, while
     * "+62" with "62812345678" disables submit.
     */
    fun validateForm() {
        val b = (getBinding() as RegisterBinding).btnSubmit
        val cardNumberValid = (getBinding() as RegisterBinding).edtKartu.text.replace(Regex(" "), "")
        val dateOfBirthValid = (getBinding() as RegisterBinding).edtTglLahir.text
        val phoneNumberValid =(getBinding() as RegisterBinding).txtTelp.text.toString()
        val emailValid = (getBinding() as RegisterBinding).edtEmail.text
        // matches() tests the whole string: a local part of letters, digits and ._%+-, then "@", a
        // domain, a dot and a 2–64 letter suffix.
        val reg = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")
        if (!cardNumberValid.isEmpty() && cardNumberValid != null && cardNumberValid.length>=16 && cardNumberValid.length<=16) {
            if (!dateOfBirthValid.isNullOrEmpty()&& phoneNumberValid!=null && !phoneNumberValid.isEmpty() && phoneNumberValid!=null && phoneNumberValid.length>=9 && !((getBinding() as RegisterBinding).isd.text.toString() == "+62" && phoneNumberValid.startsWith("62")) && phoneNumberValid!=null && !emailValid.isNullOrEmpty() && emailValid.matches(reg)) {
                b?.setButtonEnabled(true)
            } else {
                b?.setButtonEnabled(false)
            }
        } else {
            b?.setButtonEnabled(false)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * A non-empty message shows the error row with a red border and error-colored line. An
         * empty message hides the row and restores the yellow border and brownish-orange line, so
         * passing "" clears the error.
         */
        fun showPhoneError(activity: RegisterActivity, message: String) {
            with(activity.getBinding() as RegisterBinding) {
                if (message.isNotEmpty()) {
                    relaErrorTelp.visibility = View.VISIBLE
                    txtErrorTelp.text = message
                    llTelp.background = ContextCompat.getDrawable(
                            activity, R.drawable.background_rounded_red_no_fill)
                    viewLine.background = ContextCompat.getDrawable(
                            activity, R.color.colorTextError)
                } else {
                    relaErrorTelp.visibility = View.GONE
                    llTelp.background = ContextCompat.getDrawable(
                            activity, R.drawable.background_rounded_yellow_no_fill)
                    viewLine.background = ContextCompat.getDrawable(
                            activity, R.color.colorBrownishOrange2)
                }
            }
        }
    }
}
