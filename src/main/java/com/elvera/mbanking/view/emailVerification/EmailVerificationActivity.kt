/*
 * Shows one email form in either a change mode or a verify mode, picked from a boolean read from a
 * SecurePrefs store when the views are set up. initViews fills the labels for the chosen mode.
 * initListeners wires the back button, the next button and email text changes to action and
 * validator objects that are each given this activity. applyEmailState is the one place that sets
 * the field error and whether Next is enabled. In change mode, an email equal to the current one
 * is refused.
 */
package com.elvera.mbanking.view.emailVerification

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.FieldRowBinding
import app.format.setClickListener
import app.emailverification.EmailInputValidator
import app.emailverification.EmailVerificationBackAction
import app.emailverification.EmailVerificationPasscodeAction
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util3.SecurePrefs
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EmailVerificationActivity : BaseViewBindingActivity<ViewBinding>(){

    private val prefHelper: RealmHelper by inject()
    private val flagHelper: SecurePrefs by inject { parametersOf("email_verification_share_pref") }
    /**
     * Set once in initViews. applyEmailState branches on it, so it must be read before any
     * validation runs.
     */
    var isChangeMode = false

    override fun createBinding(): ViewBinding = FieldRowBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        isChangeMode = flagHelper.getBoolean("email_verification_key")
        with(binding as FieldRowBinding) {
            if (isChangeMode) displayChange() else displayVerify()
        }
    }

    override fun initListeners() {
        val viewBinding = binding as FieldRowBinding
        viewBinding.imgBack.setClickListener(action = EmailVerificationBackAction(this))
        viewBinding.btnNext.setClickListener(action = EmailVerificationPasscodeAction(this))
        // The validator is given the stored decrypted email along with this activity.
        viewBinding.edtEmail.setOnTextChangeListener(EmailInputValidator(this,
            prefHelper.getDecryptedPref("email")))
    }

    /**
     * Next needs both a passing check and non-blank text. For example, a valid result on a blank
     * field still leaves Next disabled. In change mode, a valid email that matches the current one
     * still shows emailMessage and keeps Next disabled.
     */
    fun applyEmailState(isValid: Boolean, isSameAsCurrent: Boolean,
                        emailMessage: String) = with(binding as FieldRowBinding) {
        val showTyping = edtEmail.text.isNotBlank()
        if (isChangeMode) {
            edtEmail.setErrorMessage(
                if (isValid && !isSameAsCurrent) null else emailMessage)
            btnNext.isEnabled = isValid && showTyping && !isSameAsCurrent
        } else {
            edtEmail.setErrorMessage(
                if (isValid) null else emailMessage)
            btnNext.isEnabled = isValid && showTyping
        }
    }

    private fun FieldRowBinding.displayChange() {
        txvTitle.text = getString(R.string.change_your_email)
        tvEmailVerificationTitle.text = getString(R.string.new_email_hint)
        tvEmailVerificationBody.text = getString(R.string.change_your_email_info)
        edtEmail.setFieldTitle(getString(R.string.new_email))
        edtEmail.setFieldHint(getString(R.string.label_input_new_email))
        btnNext.text = getString(R.string.change_email)
        // No validation has run yet at this point, so Next is turned off up front when the field
        // starts empty.
        if (edtEmail.text.isEmpty()) btnNext.isEnabled = false
    }

    private fun FieldRowBinding.displayVerify() {
        txvTitle.text = getString(R.string.label_verify_email)
        tvEmailVerificationTitle.text = getString(R.string.label_input_email)
        tvEmailVerificationBody.text = getString(R.string.verify_email_info)
        edtEmail.setFieldTitle(getString(R.string.email))
        edtEmail.text = prefHelper.getDecryptedPref("email")
        edtEmail.setFieldHint(getString(R.string.masukkan_email_anda2))
        btnNext.text = getString(R.string.verify)
        // Verify mode fills in the stored email and checks it straight away with an empty message.
        // A valid stored address enables Next without any typing, while an invalid one shows an
        // empty error text.
        applyEmailState(AppHelper.isValidEmail(edtEmail.text),
            false, "")
    }
}
