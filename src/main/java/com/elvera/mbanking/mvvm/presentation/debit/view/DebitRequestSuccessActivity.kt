/*
 * Shows the success screen after a debit card request or card change: it plays a transition
 * animation, fills a transaction summary from whichever card model came in the launching intent,
 * and hides the address rows for digital cards. createBinding checks that the layout holds every
 * view used. initViews fills the text fields and stores the models it received. initListeners
 * wires the close icon, the expandable detail section and the receipt button. The receipt button
 * reads the stored models, so it only acts on data that initViews found in the intent.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.dashboard.HomeActivity
import app.debit.card.listeners.ChecklistAnimationPlayer
import app.debit.card.listeners.ExpandSubTrxListener
import app.debit.model.DebitChangeCardModel
import app.debit.model.DebitRequestCardModel
import app.debit.model.DebitRequestReceiptModel
import app.format.CurrencyFormatter
import app.format.playAnimationThenRun
import app.format.setClickListener
import app.format.setVisible
import com.elvera.mbanking.databinding.DebitChecklistBinding
import app.ui.callbacks.CardType
import app.ui.callbacks.CardUtils
import app.ui.listener.BaseViewBindingActivity
import app.util2.appendWibSuffix
import app.util2.parseAmountToLong
import app.util3.DateFormatter
import app.util3.DateFormats
import kotlin.jvm.internal.Ref

class DebitRequestSuccessActivity : BaseViewBindingActivity<ViewBinding>(){

    /**
     * Set only in initViews, and only when the matching intent extra is present. The receipt
     * button reads it later, and a null value makes that button branch do nothing.
     */
    private var requestCardModel: DebitRequestCardModel? = null
    private var changeCardModel: DebitChangeCardModel? = null

    override fun createBinding(): ViewBinding {
        // The checklist layout (DebitChecklistBinding: its constructor is the generated, private one),
        // inflated without a parent because the binding owns the root view.
        val checklist = DebitChecklistBinding.inflate(layoutInflater)
        val root = checklist.root
        // Looks up a view that the layout must contain, failing with its resource name otherwise
        fun <T : View> required(id: Int): T =
            root.findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // The list is not kept. Building it runs every required() lookup, so a layout that lacks
        // any listed id throws NullPointerException with the resource name as soon as the binding
        // is created, before any field is used.
        listOf<View>(
            root,
            required(R.id.btn_view_receipt),
            required(R.id.divider_city),
            required(R.id.divider_district),
            required(R.id.divider_postal_code),
            required(R.id.divider_province),
            required(R.id.divider_rt_rw),
            required(R.id.divider_sub_district),
            required(R.id.img_close),
            required(R.id.img_drop_down),
            required(R.id.ll_city),
            required(R.id.ll_district),
            required(R.id.ll_postal_code),
            required(R.id.ll_province),
            required(R.id.ll_rt_rw),
            required(R.id.ll_sub_district),
            required(R.id.ll_sub_trx_detail),
            required(R.id.ll_success_transition),
            required(R.id.ll_trx_detail_title),
            required(R.id.lottie_checklist_yellow),
            required(R.id.lottie_success_transition),
            required(R.id.tv_admin_fee),
            required(R.id.tv_card_delivery_address),
            required(R.id.tv_card_type),
            required(R.id.tv_city),
            required(R.id.tv_district),
            required(R.id.tv_name),
            required(R.id.tv_nominal),
            required(R.id.tv_postal_code),
            required(R.id.tv_province),
            required(R.id.tv_rt_rw),
            required(R.id.tv_sub_district),
            required(R.id.tv_trx_date),
            required(R.id.tv_trx_time)
        )
        // Returned as the generic ViewBinding type. Every other method casts it back to
        // DebitChecklistBinding, which works only because this method returns that exact class.
        return checklist
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding as DebitChecklistBinding
        // Starts the yellow transition animation on the Lottie view and passes a
        // ChecklistAnimationPlayer built on the same binding as the action to run.
        binding.lottieSuccessTransition.playAnimationThenRun(this, R.raw.transition_yellow, ChecklistAnimationPlayer(binding))

        // API 33 and later use the typed getParcelableExtra. Older versions use the deprecated
        // untyped call with a safe cast, so an extra of the wrong type gives null instead of a
        // crash.
        val requestModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_request_card_model", DebitRequestCardModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra_request_card_model") as? DebitRequestCardModel
        }

        if (requestModel != null){
            requestCardModel = requestModel
            with (requestModel) {
                binding.tvName.text = accountName
                binding.tvCardType.text = CardUtils.getCardTypeLabel(this@DebitRequestSuccessActivity, cardType)
                // A null cost leaves the nominal text null. Otherwise the amount string is parsed
                // to a Long and passed through CurrencyFormatter.
                binding.tvNominal.text = costCard?.let { CurrencyFormatter.formatCurrency(it.parseAmountToLong()) }
                // Reformats the stored date string with DateFormatter, giving it the "dd MMM yyyy"
                // pattern and a DateFormats constant. The time on the next line uses two time
                // constants and then gets the WIB suffix appended.
                binding.tvTrxDate.text = DateFormatter.formatDate(transactionDate, "dd MMM yyyy", DateFormats.DEPOSIT_DETAIL_BEFORE_FORMAT)
                binding.tvTrxTime.text = DateFormatter.formatDate(transactionTime, DateFormats.TRANSFER_TIME_AFTER_FORMAT, DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
                binding.tvCardDeliveryAddress.text = address
                binding.tvProvince.text = titleProvince
                binding.tvCity.text = titleCity
                binding.tvDistrict.text = titleDistrict
                binding.tvSubDistrict.text = titleSubDistrict
                binding.tvPostalCode.text = postalCode
                // The string template writes a null part as the text "null". For example,
                // addressRt "003" and addressRw "005" show "003/005". updateCardFieldVisibility
                // hides this row when either part is null or empty.
                binding.tvRtRw.text = "$addressRt/$addressRw"
                // Runs after the texts are set because it overwrites the delivery address with a
                // dash for DIGITAL cards.
                updateCardFieldVisibility(CardUtils.parseCardType(cardType), address, addressRt, addressRw)
            }
        }

        // Same extraction for the change-card model. This block runs second, so if both extras are
        // present, its values overwrite the request model's texts and both fields end up set.
        val changeModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_change_card_model", DebitChangeCardModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("extra_change_card_model") as? DebitChangeCardModel
        }

        if (changeModel != null) {
            changeCardModel = changeModel
            with(changeModel) {
                binding.tvName.text = accountName
                binding.tvCardType.text = CardUtils.getCardTypeLabel(this@DebitRequestSuccessActivity, cardType)
                binding.tvNominal.text = costCard?.let { CurrencyFormatter.formatCurrency(it.parseAmountToLong()) }
                binding.tvTrxDate.text = DateFormatter.formatDate(transactionDate, "dd MMM yyyy", DateFormats.DEPOSIT_DETAIL_BEFORE_FORMAT)
                binding.tvTrxTime.text = DateFormatter.formatDate(transactionTime, DateFormats.TRANSFER_TIME_AFTER_FORMAT, DateFormats.TRANSFER_TIME_BEFORE_FORMAT).appendWibSuffix()
                binding.tvCardDeliveryAddress.text = address
                binding.tvProvince.text = titleProvince
                binding.tvCity.text = titleCity
                binding.tvDistrict.text = titleDistrict
                binding.tvSubDistrict.text = titleSubDistrict
                binding.tvPostalCode.text = postalCode
                binding.tvRtRw.text = "$addressRt/$addressRw"
                updateCardFieldVisibility(CardUtils.parseCardType(cardType), address, addressRt, addressRw)
            }
        }
    }

    /**
     * Opens HomeActivity with CLEAR_TOP and SINGLE_TOP. If Home is already in the task, the
     * activities above it, this one included, are finished and the existing Home instance is
     * reused rather than recreated.
     */
    override fun onBackPressCallback() {
        val toHome = Intent(this, HomeActivity::class.java)
        toHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(toHome)
    }

    override fun initListeners() {
        val binding = binding as DebitChecklistBinding
        // The close icon takes the same path as back, returning to HomeActivity.
        binding.imgClose.setClickListener(action = { onBackPressCallback() })

        // A mutable boolean holder that starts false. It is passed by reference, so
        // ExpandSubTrxListener can keep the expanded state across clicks without a field in this
        // class.
        val expand = Ref.BooleanRef()
        binding.llTrxDetailTitle.setOnClickListener(ExpandSubTrxListener(expand, binding))

        // Copies the stored model into a DebitRequestReceiptModel (status, date, time, card type,
        // cost, full address and transaction id) and opens the receipt screen with fromHistory
        // false. With no model stored, the click does nothing. With both stored, two receipt
        // screens are started, one after the other.
        binding.btnViewReceipt.setClickListener(action = {
            requestCardModel?.let { model ->
                startActivity(
                    DebitRequestReceiptActivity.createIntent(
                        context = this,
                        debitReceiptModel = DebitRequestReceiptModel(
                            status = model.status,
                            trxDate = model.transactionDate,
                            trxTime = model.transactionTime,
                            cardType = model.cardType,
                            costCard = model.costCard,
                            address = model.address,
                            rt = model.addressRt,
                            rw = model.addressRw,
                            province = model.titleProvince,
                            city = model.titleCity,
                            district = model.titleDistrict,
                            subDistrict = model.titleSubDistrict,
                            postalCode = model.postalCode,
                            trxId = model.transactionId
                        ),
                        fromHistory = false
                    )
                )
            }
            changeCardModel?.let { model ->
                startActivity(
                    DebitRequestReceiptActivity.createIntent(
                        context = this,
                        debitReceiptModel = DebitRequestReceiptModel(
                            status = model.status,
                            trxDate = model.transactionDate,
                            trxTime = model.transactionTime,
                            cardType = model.cardType,
                            costCard = model.costCard,
                            address = model.address,
                            rt = model.addressRt,
                            rw = model.addressRw,
                            province = model.titleProvince,
                            city = model.titleCity,
                            district = model.titleDistrict,
                            subDistrict = model.titleSubDistrict,
                            postalCode = model.postalCode,
                            trxId = model.transactionId
                        ),
                        fromHistory = false
                    )
                )
            }
        })
    }

    /**
     * Only CardType.DIGITAL hides the address rows. A null cardType, for example when
     * parseCardType cannot match the value, is treated like a physical card and shows every row.
     */
    fun updateCardFieldVisibility(
        cardType: CardType?,
        address: String?,
        addressRt: String?,
        addressRw: String?,
    ) {
        val binding = binding as DebitChecklistBinding
        val hideAddressFields = cardType == CardType.DIGITAL

        if (hideAddressFields) {
            // A digital card has no delivery address, so a dash string replaces whatever address
            // text was set before.
            binding.tvCardDeliveryAddress.text = getString(R.string.dash)
        } else {
            binding.tvCardDeliveryAddress.text = address
        }

        with (binding) {
            // The RT/RW divider and row need both parts to be non-empty. For example, rt "003"
            // with rw "" hides both, even for a physical card.
            dividerRtRw.setVisible(isVisible = !hideAddressFields && !addressRt.isNullOrEmpty() && !addressRw.isNullOrEmpty())
            dividerProvince.setVisible(isVisible = !hideAddressFields)
            dividerCity.setVisible(isVisible = !hideAddressFields)
            dividerDistrict.setVisible(isVisible = !hideAddressFields)
            dividerSubDistrict.setVisible(isVisible = !hideAddressFields)
            dividerPostalCode.setVisible(isVisible = !hideAddressFields)

            // Each row's visibility matches its divider's rule, so a row and its divider are
            // always shown or hidden together.
            llRtRw.setVisible(isVisible = !hideAddressFields && !addressRt.isNullOrEmpty() && !addressRw.isNullOrEmpty())
            llProvince.setVisible(isVisible = !hideAddressFields)
            llCity.setVisible(isVisible = !hideAddressFields)
            llDistrict.setVisible(isVisible = !hideAddressFields)
            llSubDistrict.setVisible(isVisible = !hideAddressFields)
            llPostalCode.setVisible(isVisible = !hideAddressFields)
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
