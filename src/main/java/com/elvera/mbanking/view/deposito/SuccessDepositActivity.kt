/*
 * Shows the screen that confirms a new deposito was created. The confirmation model arrives as
 * JSON in the intent extra "deposito_confirmation_model" and is parsed lazily once, so initViews
 * and the receipt button share the same instance. initViews turns off the window transition, plays
 * a Lottie transition, schedules a follow-up runnable, and fills the detail labels from the model.
 * createBinding inflates the layout and checks each required view in a fixed order, and the
 * activity casts the result to SuccessDepositBinding wherever it uses it. When the model is null,
 * the labels keep their layout values and the receipt button does nothing.
 */
package com.elvera.mbanking.view.deposito

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import app.util2.getSavedLanguage
import app.ui.adapter.DepositTenorBackground
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.SuccessDepositBinding
import app.deposit.click.SuccessAnimationRunnable
import app.deposit.click.SuccessDetailClickListener
import app.format.CurrencyFormatter
import app.format.setClickListener
import app.ui.callbacks.JsonHelper
import app.deposito.model.DepositoConfirmationModel
import app.util3.AppHelper
import app.util3.DateFormats
import com.elvera.mbanking.R

/**
 * Activity for displaying successful Deposito creation confirmation.
 *
 * This activity:
 * - Plays a transition animation before the content
 * - Displays the details of the successfully created deposit
 * - Formats financial information according to API data and locale
 * - Allows access to view full receipt
 * - Adapts the category background to the deposit type
 */
class SuccessDepositActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Lazily deserializes the deposit confirmation model from the intent extras
     * using the shared JsonHelper instance.
     */
    private val confirmationModel: DepositoConfirmationModel? by lazy {
        // Double-checked locking: the outer check skips the lock once a shared JsonHelper exists.
        // The inner check, made under the class lock, stops two threads that both saw null from
        // each creating and assigning a new instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    // The instance is stored in JsonHelper's shared field, so later callers of
                    // JsonHelper.instance reuse it rather than building their own.
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        // Normally non-null at this point, because the block above assigns an instance whenever
        // the field is empty; the !! throws only if the field is reset to null after that
        // assignment.
        val jsonHelper = JsonHelper.instance!!
        // A missing extra is passed to fromJson as an empty string. The property is nullable, and
        // every reader here goes through ?.let, so a null result skips the whole detail and
        // receipt logic.
        jsonHelper
            .fromJson(
                intent.getStringExtra("deposito_confirmation_model") ?: "",
                DepositoConfirmationModel::class.java
            )
    }

    /**
     * Initializes views and starts the animation.
     *
     * This method:
     * - Plays the transition animation
     * - Schedules SuccessAnimationRunnable after a delay
     * - Populates the deposit details if available
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Zero for both enter and exit animations suppresses the default activity transition, so
        // the Lottie transition is the only visible entry effect.
        overridePendingTransition(0, 0)
        
        // binding is typed as the plain ViewBinding, so it is cast to SuccessDepositBinding, the
        // type createBinding returns; any other binding type here would throw ClassCastException.
        with(binding as SuccessDepositBinding) {
            // Start with the transition animation
            successLottie.setAnimation(R.raw.transition_yellow)
            // The raw transition_yellow animation starts now. The runnable posted next on the same
            // view runs on the main thread about 1500 ms later, after this method has returned.
            successLottie.playAnimation()

            // Run SuccessAnimationRunnable after 1.5 seconds
            successLottie.postDelayed(SuccessAnimationRunnable(this), 1500)

            // Populate deposit details if available
            confirmationModel?.let { data ->
                // Set deposit number
                tvNomorDeposito.text = data.depositoNumber
                
                // Format and display principal amount
                tvNominal.text = data.amount?.let { CurrencyFormatter.formatCurrency(it, "IDR") }
                
                // Format and display maturity date
                tvTglJatuhTempo.text = AppHelper.reformatDate(
                    data.dueDate,
                    DateFormats.isoDateTime24,
                    DateFormats.fullDayMonthAlt)
                    
                // Display interest rate and tenor
                tvBunga.text = data.interestRate
                // The localized month word from R.string.bulan is appended after a space, so a
                // tenor of "12" shows as 12 followed by that word.
                tvPeriod.text = data.tenor + " ${getString(R.string.bulan)}"
                
                // Format and display creation date and time
                val creationDate = AppHelper.reformatDate(
                    data.createdDate,
                    DateFormats.isoDateTime24,
                    DateFormats.shortMonthShortYear)
                    
                // The same createdDate string is parsed twice with the isoDateTime24 pattern, once
                // for the short date and once for the 24-hour time. Both parts therefore come from
                // one timestamp.
                val creationTime = AppHelper.reformatDate(
                    data.createdDate,
                    DateFormats.isoDateTime24,
                    DateFormats.time24)
                // Date and time are placed on separate lines. The " WIB" suffix is literal text
                // appended to the formatted time, and no time zone conversion happens in this
                // method.
                tvDateTime.text = creationDate + "\n" + creationTime + " WIB"
                
                // Display maturity name based on language
                val maturityName = if (getSavedLanguage() == "en") {
                    // The English maturity name is used only when the saved language is exactly
                    // "en".
                    data.maturityNameEn
                } else {
                    // Every other saved language value, including none, falls back to the
                    // Indonesian name.
                    data.maturityNameId
                }
                // If the chosen name field is null, the TextView is set to empty text.
                tvType.text = maturityName
                
                // Display deposit type name
                tvCategory.text = data.depoTypeName
                
                // Set background styling based on deposit type
                val code = data.depoTypeName ?: ""
                // Matching is exact and case sensitive against four names. A null depoTypeName
                // becomes "" first, so null, "", "gold" and any unknown name all reach the else
                // branch and get the bronze drawables, the same as "Bronze". For example,
                // "Diamond" selects the diamond pair, while "diamond" selects bronze.
                val style = when (code) {
                    "Silver" -> DepositTenorBackground(
                        R.drawable.ic_rect_silver,
                        R.drawable.bg_item_deposit_silver
                    )
                    "Diamond" -> DepositTenorBackground(
                        R.drawable.ic_rect_diamond,
                        R.drawable.bg_item_deposit_diamond
                    )
                    "Gold" -> DepositTenorBackground(
                        R.drawable.ic_rect_gold,
                        R.drawable.bg_item_deposit_gold
                    )
                    "Bronze" -> DepositTenorBackground(
                        R.drawable.ic_rect_bronze,
                        R.drawable.bg_item_deposit_bronze
                    )
                    else -> DepositTenorBackground(
                        R.drawable.ic_rect_bronze,
                        R.drawable.bg_item_deposit_bronze
                    )
                }
                // Of the two drawables in the selected pair, only backgroundRes is applied, and
                // only to the category label.
                tvCategory.setBackgroundResource(style.backgroundRes)
            }
        }
    }

    /**
     * Creates the view binding for this activity.
     *
     * @return SuccessDepositBinding instance
     * @throws NullPointerException if a required view is missing from the layout
     */
    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent and attachToParent false. Its root is later cast
        // to RelativeLayout, so a different root type in the layout would throw
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_success_deposit, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_view_receipt
        // Each lookup first records its id in missingId and descends only if the view is found. A
        // null therefore leaves missingId holding the id of the first absent view. For example, if
        // tv_period is missing, every earlier check passes, missingId is R.id.tv_period, and the
        // exception names that view.
        val btnViewReceipt = view.findViewById<Button>(R.id.btn_view_receipt)
        if (btnViewReceipt != null) {
            missingId = R.id.checklistLottie
            val checklistLottie = view.findViewById<LottieAnimationView>(R.id.checklistLottie)
            if (checklistLottie != null) {
                missingId = R.id.cv_holder
                val cvHolder = view.findViewById<CardView>(R.id.cv_holder)
                if (cvHolder != null) {
                    missingId = R.id.iv_back
                    val ivBack = view.findViewById<ImageView>(R.id.iv_back)
                    if (ivBack != null) {
                        missingId = R.id.iv_peek
                        val ivPeek = view.findViewById<ImageView>(R.id.iv_peek)
                        if (ivPeek != null) {
                            missingId = R.id.ll_nomor_deposito
                            val llNomorDeposito = view.findViewById<RelativeLayout>(R.id.ll_nomor_deposito)
                            if (llNomorDeposito != null) {
                                missingId = R.id.ll_success
                                val llSuccess = view.findViewById<LinearLayout>(R.id.ll_success)
                                if (llSuccess != null) {
                                    missingId = R.id.ly_detail
                                    val lyDetail = view.findViewById<LinearLayout>(R.id.ly_detail)
                                    if (lyDetail != null) {
                                        missingId = R.id.ly_utama_detail
                                        val lyUtamaDetail = view.findViewById<CardView>(R.id.ly_utama_detail)
                                        if (lyUtamaDetail != null) {
                                            missingId = R.id.rl_content
                                            val rlContent = view.findViewById<LinearLayout>(R.id.rl_content)
                                            if (rlContent != null) {
                                                missingId = R.id.successLottie
                                                // This is the view that initViews animates and that
                                                // carries the delayed SuccessAnimationRunnable.
                                                val successLottie = view.findViewById<LottieAnimationView>(R.id.successLottie)
                                                if (successLottie != null) {
                                                    missingId = R.id.sv_container
                                                    val svContainer = view.findViewById<ScrollView>(R.id.sv_container)
                                                    if (svContainer != null) {
                                                        missingId = R.id.tv_bunga
                                                        val tvBunga = view.findViewById<TextView>(R.id.tv_bunga)
                                                        if (tvBunga != null) {
                                                            missingId = R.id.tv_category
                                                            val tvCategory = view.findViewById<TextView>(R.id.tv_category)
                                                            if (tvCategory != null) {
                                                                missingId = R.id.tv_date_time
                                                                val tvDateTime = view.findViewById<TextView>(R.id.tv_date_time)
                                                                if (tvDateTime != null) {
                                                                    missingId = R.id.tv_nominal
                                                                    val tvNominal = view.findViewById<TextView>(R.id.tv_nominal)
                                                                    if (tvNominal != null) {
                                                                        missingId = R.id.tv_nomor_deposito
                                                                        val tvNomorDeposito = view.findViewById<TextView>(R.id.tv_nomor_deposito)
                                                                        if (tvNomorDeposito != null) {
                                                                            missingId = R.id.tv_period
                                                                            val tvPeriod = view.findViewById<TextView>(R.id.tv_period)
                                                                            if (tvPeriod != null) {
                                                                                missingId = R.id.tv_start_using_fingerprint
                                                                                val tvStartUsingFingerprint = view.findViewById<TextView>(R.id.tv_start_using_fingerprint)
                                                                                if (tvStartUsingFingerprint != null) {
                                                                                    missingId = R.id.tv_tgl_jatuh_tempo
                                                                                    val tvTglJatuhTempo = view.findViewById<TextView>(R.id.tv_tgl_jatuh_tempo)
                                                                                    if (tvTglJatuhTempo != null) {
                                                                                        missingId = R.id.tv_type
                                                                                        val tvType = view.findViewById<TextView>(R.id.tv_type)
                                                                                        if (tvType != null) {
                                                                                            missingId = R.id.view_divider
                                                                                            val viewDivider = view.findViewById<View>(R.id.view_divider)
                                                                                            if (viewDivider != null) {
                                                                                                // Arguments are positional and must follow the
                                                                                                // SuccessDepositBinding constructor's parameter
                                                                                                // order. Several neighbours share a type (ImageView,
                                                                                                // LinearLayout, CardView, TextView), so swapping two
                                                                                                // of them would still compile but would bind the
                                                                                                // wrong views.
                                                                                                return SuccessDepositBinding(
                                                                                                    view as RelativeLayout, btnViewReceipt,
                                                                                                    checklistLottie, cvHolder, ivBack, ivPeek, llNomorDeposito,
                                                                                                    llSuccess, lyDetail, lyUtamaDetail, rlContent, successLottie,
                                                                                                    svContainer, tvBunga, tvCategory, tvDateTime, tvNominal,
                                                                                                    tvNomorDeposito, tvPeriod, tvStartUsingFingerprint, tvTglJatuhTempo, tvType,
                                                                                                    viewDivider
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some findViewById returned null. getResourceName turns the
        // recorded id into its package:type/entry form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        // The exception propagates out of createBinding, so a layout that lacks any of these views
        // fails screen creation rather than producing a partial binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets up click listeners and event handlers.
     *
     * This method:
     * - Configures the click listener of the peek icon
     * - Sets up back navigation
     * - Configures the view receipt button to navigate to the deposit receipt
     */
    override fun initListeners() {
        // Listeners use the same cast binding as initViews. ivBack and btnViewReceipt go through
        // the setClickListener extension, while ivPeek gets a SuccessDetailClickListener built
        // with the binding.
        with(binding as SuccessDepositBinding) {
            // Set up peek icon listener
            ivPeek.setOnClickListener(SuccessDetailClickListener(this))
            
            // Back button - close activity
            ivBack.setClickListener { finish() }
            
            // View receipt button - open deposit receipt activity
            btnViewReceipt.setClickListener {
                // The lazy model is reused here and not parsed again. If it is null, the click is
                // ignored. The false and "4" arguments are passed unchanged to
                // DepositoReceiptActivity.createConfirmationIntent.
                confirmationModel?.let { data ->
                    val intent = DepositoReceiptActivity.createConfirmationIntent(
                        this@SuccessDepositActivity,
                        data,
                        false,
                        "4"
                    )
                    
                    // This activity is not finished here, so it stays on the back stack beneath
                    // the receipt screen.
                    startActivity(intent)
                }
            }
        }
    }
    
    companion object {
        const val EMPTY_FLAG = 0
    }
}
