/*
 * Shows the outcome of a PDAM bill payment from the BillModel passed under the "BILL_MODEL" intent
 * extra. initViews inflates the customer and payment-detail layouts into their containers and
 * fills them. It then picks the success or pending animation and texts from the bill's
 * messageCode, and observes viewModel.favoriteState, giving each value to PaymentStatusCollector.
 * initListeners sends both close and back to HomeActivity, opens the favourite, tooltip and
 * receipt screens, and toggles details. The favourite toggle ends up checked and disabled either
 * when the bill already is a favourite or when markAsFavorite is called.
 */
package com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.common.helper.format.util.appendWibSuffix
import app.common.helper.format.util.getMotionLanguage
import app.common.helper.format.util.groupWithSpacesDefaults
import app.common.helper.format.util.parseAmountToLong
import app.util3.reformatDate
import app.common.helper.format.util.splitAndJoin
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.PrepaidPaymentStatusBinding
import app.format.CurrencyFormatter
import app.core.main.extension.disable
import app.core.main.extension.playAfterFadeOut
import app.core.main.extension.playAnimationThenRun
import app.format.setClickListener
import app.bill.model.BillModel
import app.pdam.form.callbacks.FavoriteSaveListener
import app.pdam.form.callbacks.PaymentStatusCollector
import app.pdam.form.callbacks.PdamPaymentStatusDetailToggleListener
import app.pdam.form.callbacks.PlayStatusAnimationAction
import pdam.viewmodel.PdamViewModel
import app.core.main.feature.state.observeWithLifecycle
import app.ui.sheet.AddFavoriteSheet2
import app.ui.sheet.InfoBottomSheet
import app.util3.DateFormats
import app.util3.RealmHelper
import org.koin.android.ext.android.inject

class PdamPaymentStatusActivity : BaseViewBindingActivity<ViewBinding>(){
    /**
     * Injected lazily by Koin; only its favoriteState flow is used here, collected in initViews.
     */
    val viewModel: PdamViewModel by inject()
    val preferences: RealmHelper by inject()

    /**
     * Set in initViews; "en" selects the ...En bill and period names, and any other value selects
     * the ...Id ones.
     */
    private var language = ""

    /**
     * Stays null if the extra is absent; every read below is null-safe, so the views then get
     * empty or null text.
     */
    var bill: BillModel? = null
    @JvmField var favoriteChecked = false

    /**
     * Every "binding as PrepaidPaymentStatusBinding" cast in this class relies on this returning
     * that type.
     */
    override fun createBinding(): ViewBinding = PrepaidPaymentStatusBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding as PrepaidPaymentStatusBinding

        bill = intent.getParcelableExtra("BILL_MODEL")
        language = getMotionLanguage(this)
        // The operator string must hold at least two "|"-separated parts: for "A|B", part 0 ("A")
        // goes to the area view and part 1 ("B") to the name view.
        val additionalInfoNominal = bill?.additionalInfoPdamOperator?.split("|")
        // Calling toString() on a null field yields the literal text "null" rather than an empty
        // string.
        val additionalInfoBillName = if (language == "en") bill?.additionalInfoBillNameEn.toString() else bill?.additionalInfoBillNameId.toString()
        val additionalInfoPeriodeName = if (language == "en") bill?.additionalInfoPeriodeNameEn.toString() else bill?.additionalInfoPeriodeNameId.toString()
        binding.layoutCustomerInformation.apply {
            // Inflated without attaching, then the container is cleared before adding, so running
            // this again leaves exactly one child.
            val layout =
                layoutInflater.inflate(R.layout.pdam_confirmation_customer_information, this, false)
            removeAllViews()
            addView(layout)

            // Each lookup fails at once with the resource name if the inflated layout lacks the
            // view, instead of failing later at the first text assignment.
            val tvNameInformation = layout.findViewById<TextView>(R.id.tv_name_information)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_name_information))
            val tvNumberInformation = layout.findViewById<TextView>(R.id.tv_number_information)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_number_information))
            val tvPdam = layout.findViewById<TextView>(R.id.tv_pdam)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_pdam))
            val tvPdamArea = layout.findViewById<TextView>(R.id.tv_pdam_area)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_pdam_area))

            tvNameInformation.text = bill?.customerName
            tvNumberInformation.text = bill?.customerId
            tvPdam.text = additionalInfoNominal?.get(1)
            tvPdamArea.text = additionalInfoNominal?.get(0)
        }

        binding.layoutPaymentDetail.apply {
            val layout = layoutInflater.inflate(R.layout.pdam_payment_status_detail, this, false)
            removeAllViews()
            addView(layout)

            val tvAdministrationFee = layout.findViewById<TextView>(R.id.tv_administration_fee)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_administration_fee))
            val tvAmountTopUp = layout.findViewById<TextView>(R.id.tv_amount_top_up)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_amount_top_up))
            val tvBillPeriod = layout.findViewById<TextView>(R.id.tv_bill_period)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_bill_period))
            val tvTransactionId = layout.findViewById<TextView>(R.id.tv_transaction_id)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_transaction_id))

            // Period name first, bill name in brackets: period "X" and bill name "Y" give "X (Y)".
            tvBillPeriod.text = additionalInfoPeriodeName + " (${additionalInfoBillName})"
            // The amount string is parsed to a Long before CurrencyFormatter formats it; a null
            // amount leaves the text null.
            tvAmountTopUp.text =
                bill?.amount?.let { CurrencyFormatter.format(it.parseAmountToLong()) }
            tvAdministrationFee.text = bill?.fee?.let {
                CurrencyFormatter.format(it.parseAmountToLong())
            }
            tvTransactionId.text = bill?.transactionId
        }

        // Without a bill, no animation plays and the status title, description and summary keep
        // their layout defaults.
        if (bill != null) binding.apply {
            // Any code other than "00" is shown as pending
            when (bill?.messageCode) {
                "00" -> playAnimationThenRun(lottieStatusTransition, this@PdamPaymentStatusActivity, R.raw.transition_yellow, PlayStatusAnimationAction(this))
                else -> playPendingAnimation()
            }

            // Title and description key on the same messageCode as the animation, so all three
            // always agree.
            tvStatusTitle.text = resources.getString(
                when (bill?.messageCode) {
                    "00" -> R.string.success_mnc_cc_title
                    else -> R.string.pending_payment_on_process_title
                }
            )
            tvStatusDescription.text = resources.getString(
                when (bill?.messageCode) {
                    "00" -> R.string.your_transaction_is_complete
                    else -> R.string.pending_data_prepaid_body
                }
            )

            tvCustomerName.text = bill?.customerName?.splitAndJoin()
            tvCustomerNumber.text = bill?.customerId?.groupWithSpacesDefaults()

            imgProduct.setImageResource(R.drawable.ic_pdam_blue)
            tvTotalLabel.text = getString(R.string.total_payment)
            tvTotalAmount.text = bill?.totalAmount?.let { CurrencyFormatter.format(it.parseAmountToLong()) }
            // Date and time are each reformatted from their BEFORE pattern to their AFTER pattern,
            // and the time also gets appendWibSuffix applied.
            tvDate.text = bill?.date?.reformatDate(
                DateFormats.TRANSFER_DATE_BEFORE_FORMAT,
                DateFormats.TRANSFER_DATE_AFTER_FORMAT
            )
            tvTime.text = bill?.time?.reformatDate(
                DateFormats.TRANSFER_TIME_BEFORE_FORMAT,
                DateFormats.TRANSFER_TIME_AFTER_FORMAT
            )?.appendWibSuffix()

            // A bill that is already a favourite starts with the toggle checked and locked.
            if (bill?.isFavorite == true)
                playFavoriteChecked()
        }

        // Collection runs only while the activity is at least STARTED; each emitted value gets a
        // new PaymentStatusCollector bound to this activity.
        viewModel.favoriteState.observeWithLifecycle(this, Lifecycle.State.STARTED) { PaymentStatusCollector(it, this).collect() }
    }

    override fun initListeners() {
        val binding = binding as PrepaidPaymentStatusBinding

        binding.btnDetail.setOnClickListener(PdamPaymentStatusDetailToggleListener(this, binding))

        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes the activities
        // above it instead of stacking a new one; finish() then closes this screen.
        binding.imgClose.setClickListener {
            val intent = Intent(this, HomeActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
            startActivity(intent)
            finish()
        }

        binding.btnFavorite.setClickListener {
            // The click has already checked the box, so it is unchecked again here; it only
            // becomes checked through playFavoriteChecked.
            if (binding.btnFavorite.isChecked) {
                binding.btnFavorite.isChecked = false
                AddFavoriteSheet2(
                    "",
                    FavoriteSaveListener(this)
                ).show(supportFragmentManager)
            }
        }

        binding.tvFavorite.setClickListener {
            InfoBottomSheet.newInstance(
                getString(R.string.save_favorite),
                getString(R.string.save_as_favorite_tooltip_transfer)
            )
                .show(supportFragmentManager)
        }

        // Back behaves exactly like the close icon, so it never returns to the earlier payment
        // screens.
        this.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent(this@PdamPaymentStatusActivity, HomeActivity::class.java).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                }
                startActivity(intent)
                finish()
            }
        })

        // Opens the receipt for the same bill with "IS FROM HISTORY" false; this activity is not
        // finished and stays underneath.
        binding.btnViewReceipt.setClickListener {
            startActivity(Intent(this, PdamReceiptActivity::class.java).apply {
                putExtra("BILL_MODEL", bill)
                putExtra("IS FROM HISTORY", false)
            })
        }
    }

    /**
     * Plays the pending transition in lottieStatusTransition, then passes lottieStatus,
     * layoutStatusTransition and R.raw.pending to playAfterFadeOut.
     */
    private fun playPendingAnimation() {
        val binding = binding as PrepaidPaymentStatusBinding

        playAnimationThenRun(binding.lottieStatusTransition, this@PdamPaymentStatusActivity, R.raw.transition_pending) {
            playAfterFadeOut(binding.lottieStatus, binding.layoutStatusTransition, R.raw.pending)
        }
    }

    /**
     * Checks the toggle, swaps its label to the saved text and disables it, so a saved favourite
     * cannot be clicked into the save sheet again.
     */
    private fun playFavoriteChecked() {
        val binding = binding as PrepaidPaymentStatusBinding
        binding.btnFavorite.isChecked = true
        binding.tvFavorite.text = getString(R.string.saved_as_favorite)
        binding.btnFavorite.disable()
    }

    /** The favourite is saved: the box shows it, as [playFavoriteChecked] does. */
    fun markAsFavorite() = playFavoriteChecked()

    companion object{
        const val DEFAULT_FLAG = 0
    }
}
