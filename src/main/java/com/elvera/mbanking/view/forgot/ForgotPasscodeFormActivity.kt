/*
 * Runs the forgot-passcode form, which collects an email, a card number, a date of birth and a
 * phone number with a country code. It checks each field as the user types, shows an error inline,
 * and enables the submit button only when updateSubmitButton finds the whole form valid.
 * Submitting shows a loading dialog, builds a DeciderRequest from the fields, device data and a
 * hash, and passes it to the presenter. onRegisterSuccess, onError and onMessage each close that
 * loading dialog. The first then opens the OTP screen, and the other two show a dialog. The
 * country picker and date picker dialogs are built only when their fields are clicked.
 */
package com.elvera.mbanking.view.forgot

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.elvera.mbanking.R

import app.activation.callbacks.RegisterView
import app.feature.forgot.CardNumberHelpListener
import app.feature.forgot.CountryCodeSelectListener
import app.feature.forgot.DateDialogCancelListener
import app.feature.forgot.DateFieldClickListener
import app.feature.forgot.DatePickedListener
import app.feature.forgot.FocusBackgroundListener
import app.feature.forgot.HintTextSizeUpdater
import app.feature.listener.RequestStatus
import app.util3.DebouncedClickListener
import app.format.setButtonEnabled
import app.format.setClickListener
import app.format.setOnDoneAction
import app.parse.feed.TransferRemoteApiImpl
import app.pin.PasswordPresenter
import app.pin.PasswordPresenterImpl
import app.register.DeciderRequest
import com.elvera.mbanking.databinding.FormSectionsBinding
import app.ui.callbacks.CryptoHelper
import app.ui.callbacks.TypefaceStyleSpan
import app.ui.listener.BindingActivity
import app.util.AppUtils
import app.util2.addAfterTextChangedListener
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util3.RealmHelper
import `in`.melverio.countrypicker.custom.CountryPickerView

import org.koin.android.ext.android.inject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ForgotPasscodeFormActivity : BindingActivity<FormSectionsBinding>(), RegisterView {

    /**
     * Set only inside the first-section click handler, so reading it before the first click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countryInflater: LayoutInflater
    private var countryPickerLayout: View? = null
    /**
     * Replaced with a new dialog on every first-section click.
     */
    @JvmField var countryDialog: AlertDialog? = null
    private val preferenceManager: RealmHelper by inject()
    private val encryptor: CryptoHelper by lazy { CryptoHelper() }
    private var dialogBuilder: AlertDialog.Builder? = null
    /**
     * Built on first access with its own RealmHelper read from the app preferences, separate from
     * the injected preferenceManager. The dispose call in onDestroy also counts as an access.
     */
    private val presenter: PasswordPresenter by lazy {
        val realmHelper = RealmHelper(RealmHelper.getPreferences(applicationContext))
        PasswordPresenterImpl(
            this,
            TransferRemoteApiImpl(realmHelper),
            realmHelper
        )
    }

    companion object {
        private const val NO_VALUE = 0

        fun getBinding(context: ForgotPasscodeFormActivity): FormSectionsBinding {
            return context.binding
        }

        /**
         * A non-empty message shows the header with that text and turns the phone section's
         * outline and divider to the error style. An empty string means no error: it hides the
         * header and restores the yellow outline and brownish-orange divider.
         */
        fun showPhoneError(
            context: ForgotPasscodeFormActivity,
            message: String
        ) {
            val binding = getBinding(context)

            if(message.isNotEmpty()){
                binding.headerContainer.visibility = View.VISIBLE
                binding.titleText.text = message
                binding.thirdSection.background = ContextCompat.getDrawable(
                    context.applicationContext,
                    R.drawable.background_rounded_red_no_fill
                )
                binding.divider.background = ContextCompat.getDrawable(
                    context.applicationContext,
                    R.color.colorTextError
                )
            } else {
                binding.headerContainer.visibility = View.GONE
                binding.thirdSection.background = ContextCompat.getDrawable(
                    context.applicationContext,
                    R.drawable.background_rounded_yellow_no_fill
                )
                binding.divider.background = ContextCompat.getDrawable(
                    context.applicationContext,
                    R.color.colorBrownishOrange2
                )
            }

        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return AppUtils.createIntent(context, "context", context, ForgotPasscodeFormActivity::class.java)
        }
    }

    /**
     * Closes the loading dialog opened on submit. It passes only the typed number, without the
     * country code, as the phone extra.
     */
    override fun onRegisterSuccess() {
        preferenceHelper.dismissDialog()
        val intent = Intent(this, ForgotPinInputOTPActivity::class.java)
        intent.putExtra("key_destination", ForgotPinInputOTPActivity.Destination.PASSCODE)
        intent.putExtra("key_phone", binding.inputText.text.toString())
        startActivity(intent)
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun createBinding(): FormSectionsBinding{
        return FormSectionsBinding.inflate(layoutInflater)
    }

    override fun setUpViews(savedInstanceState: Bundle?) {

    }

    override fun setUpListeners() {
        binding.badgeImage.setClickListener { finish() }

        // Each debounced click builds a fresh builder, layout and dialog.
        // CountryCodeSelectListener, which receives this activity, handles the chosen country.
        binding.firstSection.setOnClickListener(object : DebouncedClickListener(){
            override fun onSafeClick(v: View?) {
                dialogBuilder = AlertDialog.Builder(this@ForgotPasscodeFormActivity)
                countryInflater = this@ForgotPasscodeFormActivity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                countryPickerLayout =
                    countryInflater.inflate(R.layout.country_picker, null)
                dialogBuilder?.setView(countryPickerLayout)
                dialogBuilder?.setCancelable(true)
                val view =
                    countryPickerLayout?.findViewById<View>(R.id.countryPickerView) as CountryPickerView
                view.setCountrySelectListener(CountryCodeSelectListener(this@ForgotPasscodeFormActivity))
                countryDialog = dialogBuilder?.create()
                countryDialog?.window?.let { window -> AppUtils.setWindowBackground(NO_VALUE, window) }
                countryDialog?.show()
            }

        })

        val editText = binding.inputText
        editText.setOnDoneAction()

        binding.secondField.setOnTitleTextClickCallback(CardNumberHelpListener(this))
        binding.thirdField.setOnEditTextClickCallback(DateFieldClickListener(this))

        // The empty-field error takes priority over the short-number error. A null error clears
        // the message.
        binding.secondField.setOnTextChangeListener { charSequence: String ->
            val cardNumberError = if(charSequence.isEmpty()){
                R.string.no_kartu_kosong
            } else {
                // Spaces are ignored, so "1234 5678 9012 345" counts as 15 digits and is still too
                // short.
                if (charSequence.replace(" ", "").length < 16) {
                    R.string.no_kartu_kurang_16
                } else {
                    null
                }
            }

            binding.secondField.showErrorMessage(cardNumberError, false)
            updateSubmitButton()

            // Regroups the digits in blocks of four, so "12345678" becomes "1234 5678". setText
            // fires this listener again, but the second pass finds sb equal to the text and stops.
            // The cursor is then moved to the end.
            val sb = charSequence.replace( " ", "").chunked(4).joinToString(" ")

            if (sb != charSequence) {
                binding.secondField.setText(sb)
                binding.secondField.setEditTextSelection(sb.length)
            }

            // Card brand icon is chosen from the first six digits
            val cardDigits = charSequence.replace(" ", "")
            var cardImage = 0
            if (cardDigits.length >= 6) {
                // With fewer than six digits or an unlisted prefix, cardImage stays 0, which
                // clears any icon shown earlier.
                cardImage = when (cardDigits.substring(0, 6)) {
                    "511875", "512630" -> R.drawable.ic_mastercard
                    "601780" -> R.drawable.ic_gpn
                    "432443", "426750" -> R.drawable.ic_visa
                    else -> 0
                }
            }
            binding.secondField.setEditTextDrawableEnd(cardImage)
        }

        binding.firstField.setOnTextChangeListener { charSequence : String ->
            val errorMessage =  if(charSequence.isEmpty()){
                R.string.email_kosong
            } else {
                if (charSequence.matches(Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"))) {
                    null
                } else {
                    R.string.email_format_salah
                }
            }
            binding.firstField.showErrorMessage(errorMessage, false)
            updateSubmitButton()
        }

        // The span changes only the hint's font. The 12sp size is applied once, here, and only
        // when the field starts out empty.
        val tf = Typeface.createFromAsset(this.assets, "fonts/avenir_regular.otf")
        val span = TypefaceStyleSpan(tf)
        val spannablePlaceholder = SpannableString(binding.inputText.hint)
        spannablePlaceholder.setSpan(span, 0, spannablePlaceholder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.inputText.hint = spannablePlaceholder
        if(binding.inputText.text.isEmpty()){
            binding.inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        binding.inputText.addAfterTextChangedListener(HintTextSizeUpdater(binding))
        binding.inputText.onFocusChangeListener = FocusBackgroundListener(binding, this)

        //remove "0"
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Under 9 characters, or any number starting with "62" or "+62", gives
                // invalid_number. For example, "81234567" has 8 characters and fails. A null
                // result falls through the elvis operator and clears the error by passing an empty
                // message.
                val phoneNumberError = s.toString().let {
                    when {
                        it.isEmpty() -> R.string.no_handphone_kosong
                        it.length >= 9 && !it.startsWith("+62") && !it.startsWith("62") -> null
                        else -> R.string.invalid_number
                    }
                }?.also {
                    showPhoneError(this@ForgotPasscodeFormActivity, this@ForgotPasscodeFormActivity.getString(it))
                } ?: showPhoneError(this@ForgotPasscodeFormActivity, "")
                // A lone "0" under +62 is cleared. Otherwise a leading zero is removed with
                // setText, which runs this watcher again on the shortened text, so "0812345678"
                // becomes "812345678". A "62" start under +62 shows invalid_number again.
                if(binding.subtitleText.text.toString() == "+62" && s.toString().length == 1 && s.toString().startsWith("0")){
                    s.clear()
                } else if(s.toString().startsWith("0")){
                    binding.inputText.setText(binding.inputText.text.toString().replaceFirst(Regex("0"), ""))
                } else if (binding.subtitleText.text.toString() == "+62" && s.toString().startsWith("62")) {
                    val invalidPhoneErrorMessage = this@ForgotPasscodeFormActivity.getString(R.string.invalid_number)
                    showPhoneError(this@ForgotPasscodeFormActivity, invalidPhoneErrorMessage)
                }
                updateSubmitButton()
            }
        })

        binding.button.setClickListener {
            preferenceHelper.showLoading(this@ForgotPasscodeFormActivity)
            // Joins the country-code label and the number, then drops the first character. "+62"
            // and "81234567890" give "6281234567890".
            val noHp = ( "" + binding.subtitleText.text + binding.inputText.text).substring(1)
            val os = "android ${Build.VERSION.RELEASE}"
            val manufacture = Build.MANUFACTURER
            val model = Build.MODEL
            val product = Build.PRODUCT
            val androidId = preferenceManager.getDecryptedPref("androidID")
            // The device identifier is a hex hash of the full phone number joined with the
            // decrypted stored androidID. The same number on the same device always gives the same
            // value.
            val uuidGen = encryptor.hashToHex(noHp + androidId)
            // The card number is sent without spaces, and "forgot-passcode" labels the request
            // type.
            presenter.changePassword(
                DeciderRequest(
                    product,
                    os,
                    getBinding(this).secondField.getText().replace(" ", ""),
                    model,
                    uuidGen,
                    noHp,
                    getBinding(this).thirdField.getText(),
                    getBinding(this).firstField.getText(),
                    manufacture,
                    "forgot-passcode"
                )
            )
        }
    }

    /**
     * Returns early on the first failing rule in order. It requires exactly 16 card digits, a
     * non-empty date of birth, a phone number of at least 9 characters that does not start with
     * "62" under +62, and an email matching the same pattern the email listener uses.
     */
    fun updateSubmitButton() {
        val submitBtn = binding.button

        val email = getBinding(this).firstField.getText()
        val cardNumber = getBinding(this).secondField.getText().replace(" ", "")
        val dateOfBirth = getBinding(this).thirdField.getText()
        val nohp = binding.inputText.getText().toString()

        val isFormValid = when {
            cardNumber == "" -> false
            cardNumber.length < 16 -> false
            cardNumber.length > 16 -> false
            dateOfBirth == null -> false
            dateOfBirth == "" -> false
            nohp == null -> false
            nohp == "" -> false
            nohp.length < 9 -> false
            binding.subtitleText.text.toString() == "+62" && nohp.startsWith("62") -> false
            email == null -> false
            email == "" -> false
            else -> {
                email.matches(Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"))
            }
        }
        submitBtn.setButtonEnabled(isFormValid)
    }

    /**
     * With an empty date field the picker opens on today's date. Otherwise it parses the field as
     * dd/MM/yyyy, and text in any other form throws ParseException to the caller.
     */
    @Throws(ParseException::class)
    fun showDatePicker() {
        val dateDobSplit : Calendar
        if(binding.thirdField.getText() == ""){
            dateDobSplit = Calendar.getInstance()
        } else {
            dateDobSplit = Calendar.getInstance()
            dateDobSplit.time = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(getBinding(this).thirdField.getText())
        }

        val day = dateDobSplit[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        val month = dateDobSplit[Calendar.MONTH]
        val year= dateDobSplit[Calendar.YEAR]

        val datePickerDialog = DatePickerDialog(this@ForgotPasscodeFormActivity, android.R.style.Theme_Holo_Light_Dialog, DatePickedListener(this), year, month, day)
        val view = datePickerDialog.window!!
        // Makes the dialog window's background transparent so only the Holo dialog content shows.
        view.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // DatePickedListener and DateDialogCancelListener both receive this activity to handle the
        // picked date and a cancellation.
        datePickerDialog.setOnCancelListener(DateDialogCancelListener(this))
        datePickerDialog.show()
    }

    /**
     * Left empty. Loading for the submit request is shown and closed through preferenceHelper
     * instead.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun showErrorDialog() {

    }

    /**
     * Closes the submit loading dialog before showing the error, so the two do not stack.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        preferenceHelper.dismissDialog()
        showErrorDialogDefaults(preferenceHelper, e)
    }

    /**
     * Closes the loading dialog and then shows the server's message text through the default
     * dialog helper.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        preferenceHelper.dismissDialog()
        showMessageDialogDefaults(preferenceHelper, errorMessage)
    }
}
