/*
 * Restores and saves the payment step of the card application: a radio group picks automatic or
 * manual payment, automatic payment needs a source account and a payment type, and a checkbox sets
 * the e-statement email. onCreate takes the draft from the session, onActivityCreated puts its
 * saved values back on screen, and the Next button writes the choices into that draft before
 * moving to the confirmation step. The chosen mode, payment-type key and email flag are kept in
 * fields, not read from the views at save time; only the account number is read from its view on
 * Next.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.app.core.ui.helper.getSwitchLanguageCode
import com.elvera.mbanking.R
import app.api2.ViewBindingFragment
import com.elvera.mbanking.databinding.FragmentStepSixCcBinding
import app.format.setClickListener
import app.model.AccountDetail
import app.util3.GlobalPrefs
import app.util3.pickPart
import app.qualebex.listeners.PaymentModeCheckListener
import app.qualebex.listeners.StepSixBackListener
import app.qualebex.listeners.TermsCheckListener2
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp
import org.koin.android.ext.android.inject

class StepSixCCFragment : ViewBindingFragment<FragmentStepSixCcBinding>() {
    val sessionLazy: GlobalPrefs by inject()

    /**
     * Draft shared across the steps; when it is null nothing is restored or written, though Next
     * still navigates.
     */
    var userData: UserDataSaveTemp? = null
    /**
     * Radio id of the chosen mode; 0 means no automatic choice, and any value other than
     * R.id.rbAuto is saved as manual.
     */
    var selectedPaymentId: Int = 0
    val options = ArrayList<AccountDetail>()
    var unusedText: String = ""
    /**
     * Stored payment-type key, kept apart from the localized label that edtPaymentType shows
     * through pickPart.
     */
    var paymentType: String = ""
    /**
     * The string "true" when the e-statement box counts as checked; copied into the draft
     * unchanged on Next.
     */
    var emailStatement: String = ""

    // The names the payment-mode listener and the pickers read: the debit accounts (the same list
    // as options), the one picked, the session data that holds accountsJson, the app language.
    @JvmField val accounts = options
    @JvmField var selectedAccount: String? = null
    fun getSharedViewModel() = sessionLazy
    val languageCode: String get() = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = sessionLazy.tempUserData
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        userData?.let {
            binding?.let { b ->
                b.chSendEmail.isChecked = it.email_estatement == "true"
                emailStatement = it.email_estatement

                // Only the exact strings "true" and "false" restore a mode; any other value, such
                // as an empty one, leaves the radio group and Next as they are.
                when (it.automatic_payment) {
                    "true" -> {
                        selectedPaymentId = R.id.rbAuto
                        b.rg.check(R.id.rbAuto)
                        b.edtSourceAcc.setText(it.account_number)
                        paymentType = it.automatic_payment_type
                        b.edtPaymentType.setText(
                            it.automatic_payment_type.pickPart(requireActivity().getSwitchLanguageCode())
                        )
                        // Checked again because the draft may hold an empty account or type; Next
                        // turns on only when both are filled.
                        b.btnNext.isEnabled = isNextEnabled()
                    }

                    "false" -> {
                        // selectedPaymentId is not set here, so it keeps its value (0 by default),
                        // which Next treats as manual.
                        b.rg.check(R.id.rbManual)
                        b.btnNext.isEnabled = true
                    }
                }
            }
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.let { b ->
            b.imgBack.setOnToolbarDrawableStartClick(StepSixBackListener(this))
            b.rg.setOnCheckedChangeListener(PaymentModeCheckListener(this, b))
            b.chSendEmail.setOnCheckedChangeListener(TermsCheckListener2(this))

            // Disabled until something turns it on, such as the restore in onActivityCreated.
            b.btnNext.isEnabled = false
            b.btnNext.setClickListener {
                userData?.let {
                    if (selectedPaymentId == R.id.rbAuto) {
                        it.automatic_payment = "true"
                        it.automatic_payment_type = paymentType
                        it.account_number = b.edtSourceAcc.text
                    } else {
                        it.automatic_payment = "false"
                        it.automatic_payment_type = ""
                        it.account_number = ""
                    }
                    it.email_estatement = emailStatement
                }

                // The flag reset and navigation run even when userData is null, so Next always
                // leaves this step.
                sessionLazy.notifiedFlag = false
                findNavController().navigate(R.id.action_nav_step_six_to_nav_step_confirmation)
            }
        }
    }

    /**
     * True only in automatic mode with both account and type filled, and false with no binding;
     * for example automatic mode with an account but an empty type gives false.
     */
    fun isNextEnabled() =
        binding?.let { b ->
            selectedPaymentId == R.id.rbAuto && b.edtSourceAcc.text.isNotEmpty() && b.edtPaymentType.text.isNotEmpty()
        } ?: false

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStepSixCcBinding =
        FragmentStepSixCcBinding::inflate
}
