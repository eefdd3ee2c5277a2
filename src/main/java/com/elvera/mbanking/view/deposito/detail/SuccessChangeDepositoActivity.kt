/*
 * Shows the success screen after a deposito change. It builds a binding of twenty-two child views
 * plus the root by hand, plays a Lottie transition, and fills a detail card from a
 * DepositoConfirmationModel passed as a JSON intent extra. initViews reads the model first, so
 * parsing happens during setup and the later button tap reuses the cached result. Dates arrive in
 * DateFormats.isoDateTime24 and are reformatted for display, and the tier name picks the badge
 * drawable. Taps on ivPeek go to ChangeDepositDetailToggle, and both the back icon and the receipt
 * button can close the screen.
 */
package com.elvera.mbanking.view.deposito.detail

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
import com.elvera.mbanking.R
import app.ui.listener.BaseViewBindingActivity
import app.deposito.model.DepositoConfirmationModel
import app.ui.binding.ChangeDepositBinding
import app.format.formatCurrency
import app.format.setClickListener
import app.ui.callbacks.JsonHelper
import app.ui.adapter.DepositTenorBackground
import app.util3.DateFormats
import app.util3.reformatDate
import app.deposit.ui.ChangeDepositDetailToggle
import app.deposit.ui.SuccessChangeDepositAnimator
import app.util2.isSelectedLanguageEnglish

class SuccessChangeDepositoActivity : BaseViewBindingActivity<ChangeDepositBinding>() {

    /**
     * Parsed on the first read of value and cached; lazy's default mode synchronizes that first
     * read. A missing extra reaches fromJson as an empty string, and the result is nullable, so
     * both initViews and the receipt button check for null.
     */
    val confirmationModel: Lazy<DepositoConfirmationModel?> = lazy {
        // Double-checked creation of the shared JsonHelper: the second check inside the lock stops
        // two threads from each creating an instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        jsonHelper.fromJson(intent.getStringExtra("deposito_confirmation_model").orEmpty(), DepositoConfirmationModel::class.java)
    }

    /**
     * Views are looked up in a fixed order, and the nesting means the constructor runs only when
     * every one is non-null. Adding a view to ChangeDepositBinding means adding another level to
     * this chain and passing the view in the constructor's argument order.
     */
    override fun createBinding(): ChangeDepositBinding {
        val view = layoutInflater.inflate(R.layout.activity_success_change_deposito, null, false)
        // Tracks the view id being looked up so a missing view can be reported
        var id = R.id.btn_view_receipt
        val btnViewReceipt = view.findViewById<Button>(R.id.btn_view_receipt)
        if (btnViewReceipt != null) {
            id = R.id.checklistLottie
            val checklistLottie = view.findViewById<LottieAnimationView>(R.id.checklistLottie)
            if (checklistLottie != null) {
                id = R.id.cv_holder
                val cvHolder = view.findViewById<CardView>(R.id.cv_holder)
                if (cvHolder != null) {
                    id = R.id.iv_back
                    val ivBack = view.findViewById<ImageView>(R.id.iv_back)
                    if (ivBack != null) {
                        id = R.id.iv_peek
                        val ivPeek = view.findViewById<ImageView>(R.id.iv_peek)
                        if (ivPeek != null) {
                            id = R.id.ll_nomor_deposito
                            val llNomorDeposito = view.findViewById<RelativeLayout>(R.id.ll_nomor_deposito)
                            if (llNomorDeposito != null) {
                                id = R.id.ll_success
                                val llSuccess = view.findViewById<LinearLayout>(R.id.ll_success)
                                if (llSuccess != null) {
                                    id = R.id.ly_detail
                                    val lyDetail = view.findViewById<LinearLayout>(R.id.ly_detail)
                                    if (lyDetail != null) {
                                        id = R.id.ly_utama_detail
                                        val lyUtamaDetail = view.findViewById<CardView>(R.id.ly_utama_detail)
                                        if (lyUtamaDetail != null) {
                                            id = R.id.rl_content
                                            val rlContent = view.findViewById<LinearLayout>(R.id.rl_content)
                                            if (rlContent != null) {
                                                id = R.id.successLottie
                                                val successLottie = view.findViewById<LottieAnimationView>(R.id.successLottie)
                                                if (successLottie != null) {
                                                    id = R.id.sv_container
                                                    val svContainer = view.findViewById<ScrollView>(R.id.sv_container)
                                                    if (svContainer != null) {
                                                        id = R.id.tv_bunga
                                                        val tvBunga = view.findViewById<TextView>(R.id.tv_bunga)
                                                        if (tvBunga != null) {
                                                            id = R.id.tv_category
                                                            val tvCategory = view.findViewById<TextView>(R.id.tv_category)
                                                            if (tvCategory != null) {
                                                                id = R.id.tv_date_time
                                                                val tvDateTime = view.findViewById<TextView>(R.id.tv_date_time)
                                                                if (tvDateTime != null) {
                                                                    id = R.id.tv_nominal
                                                                    val tvNominal = view.findViewById<TextView>(R.id.tv_nominal)
                                                                    if (tvNominal != null) {
                                                                        id = R.id.tv_nomor_deposito
                                                                        val tvNomorDeposito = view.findViewById<TextView>(R.id.tv_nomor_deposito)
                                                                        if (tvNomorDeposito != null) {
                                                                            id = R.id.tv_period
                                                                            val tvPeriod = view.findViewById<TextView>(R.id.tv_period)
                                                                            if (tvPeriod != null) {
                                                                                id = R.id.tv_start_using_fingerprint
                                                                                val tvStartUsingFingerprint = view.findViewById<TextView>(R.id.tv_start_using_fingerprint)
                                                                                if (tvStartUsingFingerprint != null) {
                                                                                    id = R.id.tv_tgl_jatuh_tempo
                                                                                    val tvTglJatuhTempo = view.findViewById<TextView>(R.id.tv_tgl_jatuh_tempo)
                                                                                    if (tvTglJatuhTempo != null) {
                                                                                        id = R.id.tv_type
                                                                                        val tvType = view.findViewById<TextView>(R.id.tv_type)
                                                                                        if (tvType != null) {
                                                                                            id = R.id.view_divider
                                                                                            val viewDivider = view.findViewById<View>(R.id.view_divider)
                                                                                            if (viewDivider != null) {
                                                                                                // The root of activity_success_change_deposito must
                                                                                                // be a RelativeLayout or this cast throws; the
                                                                                                // arguments follow the lookup order above.
                                                                                                return ChangeDepositBinding(view as RelativeLayout, btnViewReceipt,
                                                                                                        checklistLottie, cvHolder, ivBack, ivPeek, llNomorDeposito,
                                                                                                        llSuccess, lyDetail, lyUtamaDetail, rlContent, successLottie,
                                                                                                        svContainer, tvBunga, tvCategory, tvDateTime, tvNominal,
                                                                                                        tvNomorDeposito, tvPeriod, tvStartUsingFingerprint, tvTglJatuhTempo, tvType,
                                                                                                        viewDivider)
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
        // id still holds the lookup that failed, so the message names the first missing view: if
        // everything up to tv_type exists but view_divider does not, it names view_divider.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            // A value of zero for both resources turns off the enter and exit animations for this
            // activity switch.
            overridePendingTransition(NONE, NONE)
            successLottie.setAnimation(R.raw.transition_yellow)
            successLottie.playAnimation()

            // Runs on the UI thread 1500 ms after posting and receives the whole binding. The
            // fields below are filled right away, before the animator runs.
            successLottie.postDelayed(SuccessChangeDepositAnimator(this), 1500)

            // If the model is null, the whole block is skipped and the card keeps its layout
            // defaults, while the animation started above still plays.
            confirmationModel.value?.let { change ->
                tvNomorDeposito.text = change.depositoNumber
                // A null amount skips formatCurrency and sets null text, which a TextView shows as
                // empty.
                tvNominal.text = change.amount?.formatCurrency()
                // The due date is converted from the ISO 24-hour pattern to
                // DateFormats.shortDayShortYear.
                tvTglJatuhTempo.text = change.dueDate.reformatDate(DateFormats.isoDateTime24, DateFormats.shortDayShortYear)
                tvBunga.text = change.interestRate
                // The tenor is followed by the localized month word from R.string.bulan, so a
                // tenor of 6 shows as "6" plus that word.
                tvPeriod.text = "${change.tenor} ${getString(R.string.bulan)}"
                // createdDate is reformatted twice from the same source, once as a short date and
                // once as 24-hour time. The two parts are joined on separate lines, and the time
                // gets a fixed WIB suffix.
                val tempDateTime = change.createdDate.reformatDate(DateFormats.isoDateTime24, DateFormats.shortDayShortYear)
                val tempTime = change.createdDate.reformatDate(DateFormats.isoDateTime24, DateFormats.time24)
                tvDateTime.text = "$tempDateTime\n$tempTime WIB"
                // The maturity name is shown in English only when the app language is English;
                // every other language gets maturityNameId.
                tvCategory.text = if (isSelectedLanguageEnglish(this@SuccessChangeDepositoActivity)) change.maturityNameEn else change.maturityNameId
                tvType.text = change.depoTypeName
                // Badge drawables depend on the deposit tier, bronze by default
                val tenorBackground = when (change.depoTypeName.orEmpty()) {
                    "Silver" -> DepositTenorBackground(R.drawable.ic_rect_silver, R.drawable.bg_item_deposit_silver)
                    "Diamond" -> DepositTenorBackground(R.drawable.ic_rect_diamond, R.drawable.bg_item_deposit_diamond)
                    "Gold" -> DepositTenorBackground(R.drawable.ic_rect_gold, R.drawable.bg_item_deposit_gold)
                    "Bronze" -> DepositTenorBackground(R.drawable.ic_rect_bronze, R.drawable.bg_item_deposit_bronze)
                    else -> DepositTenorBackground(R.drawable.ic_rect_bronze, R.drawable.bg_item_deposit_bronze)
                }
                // The tier match above is exact and case-sensitive, so "silver" or a null name,
                // which becomes an empty string, falls to the bronze branch. Only iconRes is used
                // here, as tvType's background.
                tvType.setBackgroundResource(tenorBackground.iconRes)
            }
        }
    }

    override fun initListeners() {
        with(binding) {
            // The toggle gets the whole binding and handles every tap on ivPeek.
            ivPeek.setOnClickListener(ChangeDepositDetailToggle(this))
            // Closes the screen without consulting the model.
            ivBack.setClickListener { finish() }
            btnViewReceipt.setClickListener {
                // Closes the screen only when the model parsed to a non-null value; otherwise the
                // tap does nothing, and no receipt screen is started here.
                confirmationModel.value?.let {
                    finish()
                }
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
