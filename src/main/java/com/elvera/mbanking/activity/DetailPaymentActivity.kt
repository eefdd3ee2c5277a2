/*
 * Shows a credit-card bill summary received as JSON and collects a payment amount before handing
 * off to a confirmation screen. createBinding inflates the layout and wraps its views in an
 * ActionFormBinding, throwing if any required view is absent. initViews reads the intent extras,
 * parses the inquiry result into paymentData and fills in the total, due date and minimum amount.
 * initListeners routes the back image and the submit button to onClick, which validates the
 * entered amount and forwards the parsed data, the amount and the account names as extras.
 * initViews, initListeners and onClick all cast getBinding() to ActionFormBinding, so they rely on
 * the binding that createBinding returns.
 */
package com.elvera.mbanking.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.ui.binding.ActionFormBinding
import app.ui.binding.AppBarHeaderBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.AmountTextWatcher
import app.ui.listener.PaymentAmountCallback
import app.feature.listener.TextDebouncer
import app.util.AppUtils
import app.util3.AppHelper
import m.i.a.w.payment.PaymentCCResponseInq

class DetailPaymentActivity : BaseViewBindingActivity<ViewBinding>(), View.OnClickListener {

    /**
     * Inquiry result parsed from the "result" extra; onClick serializes it again with Gson so the
     * confirmation screen receives the same data.
     */
    private var paymentData: PaymentCCResponseInq? = null
    /**
     * Set through toString() on a nullable value, so a missing "sourceaccname" extra becomes the
     * text "null" rather than null.
     */
    private var sourceAccountName: String = ""
    /**
     * Forwarded as it is to the confirmation screen; it is null if the "acc_prod_name" extra is
     * missing.
     */
    private var accountProductName: String? = ""
    /** The screen's dialog helper ([tools]). */
    private val appTools: AppHelper get() = tools


    /**
     * Looks up each required view in turn; missingId always holds the id being looked up, so the
     * exception names the first view that is not found.
     */
    override fun createBinding(): ViewBinding {
        val binding = layoutInflater.inflate(R.layout.activity_detail_payment, null, false)
        var missingId = R.id.btnSubmit
        val submitButton = binding.findViewById<Button>(R.id.btnSubmit)
        if (submitButton != null) {
            missingId = R.id.etPaymentAmount
            val inputField = binding.findViewById<EditText>(R.id.etPaymentAmount)
            if (inputField != null) {
                missingId = R.id.layout_custom_title_bar
                val titleBar = binding.findViewById<View>(R.id.layout_custom_title_bar)
                if (titleBar != null) {
                    // The title bar root must itself be an AppBarLayout, otherwise this cast
                    // throws ClassCastException; it is passed to AppBarHeaderBinding twice.
                    val barLayout = titleBar as AppBarLayout
                    // Title-bar children have their own id tracker because their resource names
                    // are resolved through titleBar rather than through the main layout.
                    var missingTitleBarId = R.id.imgBack
                    val backImage = titleBar.findViewById<ImageView>(R.id.imgBack)
                    if (backImage != null) {
                        missingTitleBarId = R.id.txtTitle
                        val titleText = titleBar.findViewById<TextView>(R.id.txtTitle)
                        if (titleText != null) {
                            val headerBinding = AppBarHeaderBinding(
                                barLayout,
                                barLayout,
                                backImage,
                                titleText
                            )
                            missingId = R.id.tvDueDate
                            val hintText = binding.findViewById<TextView>(R.id.tvDueDate)
                            if (hintText != null) {
                                missingId = R.id.tvMinimumPay
                                val labelText = binding.findViewById<TextView>(R.id.tvMinimumPay)
                                if (labelText != null) {
                                    missingId = R.id.tv_title_nominal
                                    val valueText = binding.findViewById<TextView>(R.id.tv_title_nominal)
                                    if (valueText != null) {
                                        missingId = R.id.tv_title_nova
                                        val secondLabelText = binding.findViewById<TextView>(R.id.tv_title_nova)
                                        if (secondLabelText != null) {
                                            missingId = R.id.tvTotalBill
                                            val secondHintText = binding.findViewById<TextView>(R.id.tvTotalBill)
                                            if (secondHintText != null) {
                                                return ActionFormBinding(
                                                    binding as LinearLayout,
                                                    submitButton,
                                                    inputField,
                                                    headerBinding,
                                                    hintText,
                                                    labelText,
                                                    valueText ,
                                                    secondLabelText ,
                                                    secondHintText ,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // A view of the main layout is missing, not one of the title bar
                            val resourceName = binding.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                    }
                    // Reached only when imgBack or txtTitle is missing inside the title bar.
                    val resourceName = titleBar.resources.getResourceName(missingTitleBarId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            }
        }
        // Reached when the submit button, the input field or the title bar itself is missing.
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val extras = intent.extras
        val paymentResult = extras?.getString("result")
        sourceAccountName =
            extras?.getString("sourceaccname").toString()
        paymentData = AppUtils.parseJson(
            paymentResult, PaymentCCResponseInq::class.java
        ) as PaymentCCResponseInq?
        accountProductName = extras?.getString("acc_prod_name")

        paymentData?.results.toString()
        val binding = (getBinding() as ActionFormBinding)
        // Each amount is turned into a string before formatIdr, so a null field arrives as the
        // text "null".
        binding.hintText.setText(
            AppHelper.formatIdr(paymentData?.results?.totalAmountDue.toString())
        )
        binding.labelText.setText(paymentData?.results?.paymentDueDate.toString())
        binding.valueText.setText(
            AppHelper.formatIdr(paymentData?.results?.minimumPaymentDue.toString())
        )

        binding.inputField.requestFocus()

        (getBinding() as ActionFormBinding).headerPanel.textView.text = getString(R.string.detail_payment)

        // The formatting watcher and the debounced callback observe the same input field, and each
        // is given the whole binding.
        binding.inputField.addTextChangedListener(AmountTextWatcher(binding))

        TextDebouncer.observeFields(
            listener = PaymentAmountCallback(
                binding = binding
            ),
            ( binding.inputField ),
        )

    }

    override fun initListeners() {
        (getBinding() as ActionFormBinding).headerPanel.imageView.setOnClickListener(this)
        val submitButton =  (getBinding() as ActionFormBinding).submitButton
        submitButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                finish()
            }
            R.id.btnSubmit -> {

                val payment_amount = (getBinding() as ActionFormBinding)
                     .inputField.text.toString()
                var payment =
                    payment_amount.replace("[,.]".toRegex(), "")

                if(payment=="")
                {
                    appTools.showInfoToast(
                        this,
                        this.getString(R.string.nominal_tidak_boleh_kosong)
                    )
                    return
                }

                // Amounts up to 9999 are rejected with the minimum-payment toast; 10000 is the
                // smallest amount that opens the confirmation screen.
                if (payment.toLong() <= 9999) {
                    appTools.showInfoToast(
                        this,
                        this.getString(R.string.minimum_payment_amount_cc)
                    )
                } else {
                    val intent = Intent(this, PaymentConfirmationActivity::class.java)
                    // The confirmation screen receives the same extra keys this screen read, plus
                    // pay_amount as the digits-only string.
                    intent.putExtra("result", Gson().toJson(paymentData))
                    intent.putExtra("pay_amount", payment)
                    intent.putExtra("sourceaccname", sourceAccountName)
                    intent.putExtra("acc_prod_name", accountProductName)
                    startActivity(intent)
                }
            }
        }

    }

}
