/*
 * Drives a credit-card limit increase request screen. The presenter loads cards, terms and lookup
 * data into showCreditLimitData, which sets the percentage slider bounds and builds the card list
 * used for lookups. Card and period choices arrive through onCardNumberChosen and onSelected;
 * these fill the card preview and the shared requestParam map, then re-evaluate
 * updateSubmitButton. onConfirm, from the ConfirmationListener, shows the terms dialog and in its
 * callback adds card number and limit type to requestParam before passing it to the presenter.
 * Most presenter messages come back as error toasts through the IncreaseCreditLimitView callbacks.
 */
package com.elvera.mbanking.view.increaseCreditLimit

import android.content.Intent
import android.os.Bundle
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.databinding.ActivityIncreaseCreditLimitV2Binding
import com.elvera.mbanking.model.SuccessNonPaymentModel
import app.creditlimit.view.CardPickerClickListener
import app.creditlimit.view.ConfirmLimitClickListener
import app.creditlimit.view.IncreaseCreditLimitView
import app.creditlimit.view.LimitSliderListener
import app.creditlimit.view.NumberFormatHolder
import app.creditlimit.view.PeriodPickerClickListener
import app.creditlimit.view.RequestTypeCheckListener
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.CardHolderBottomSheet
import app.ui.sheet.CardListSheet
import app.ui.sheet.CreditLimitConfirmSheet
import app.util3.AppHelper
import app.format.hide
import app.format.show
import app.format.showTermsDialog
import app.model.AccountDetail
import app.model.CardInfo
import app.card.response.AcknowledgementResponse
import app.card.response.SelfServiceLookupResponseModel
import api.model.MasterDataModel
import app.cardlist.PaymentContract
import app.util2.detectCardType
import app.util2.getSavedLanguage
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.NumberFormat
import app.util2.handleActivityError
import app.util2.isPrimaryRelation
import app.util2.parseFloatSimple
import app.util2.showErrorToast
import app.util2.toggleLanguageCode

class IncreaseCreditLimitV2Activity : BaseViewBindingActivity<ActivityIncreaseCreditLimitV2Binding>(), IncreaseCreditLimitView,
    CardListSheet.CardSelectListener, CardHolderBottomSheet.CardHolderSelectListener, 
    CreditLimitConfirmSheet.ConfirmationListener {
    
    /**
     * Koin injects this lazily with the activity as its parameter, so the first access in
     * initViews creates a presenter bound to this view.
     */
    private val presenter: PaymentContract by inject { parametersOf(this) }
    /**
     * Empty until showCreditLimitData runs; onCardNumberChosen finds the selected card here by
     * accNo.
     */
    var cardList: List<AccountDetail> = ArrayList()
    var tncList: List<MasterDataModel> = emptyList()
    var lookupList: List<SelfServiceLookupResponseModel> = emptyList()
    val requestDataMap = mutableMapOf<RequestField, String>()
    /**
     * Builds the request body across steps: limitPeriod comes from onSelected, and cardNumber and
     * limitTypeId come from onConfirm. It is never cleared, so an earlier period stays if a later
     * selection has no lookup match.
     */
    val requestParam = HashMap<String, String>()
    /**
     * Stays empty until a non-empty card number is chosen, and onConfirm sends whatever it holds.
     */
    var cardNumber: String = ""

    override fun resetForm() {
        tools.showLoading(this)
    }

    override fun showProgress() {
        if (tools.isDialogShowing()) {
            tools.dismissDialog()
        }
    }

    var title: String? = null
    var errorMessage: String = ""
    /**
     * These flags choose which fields updateSubmitButton requires. While both are false, the
     * submit button is disabled.
     */
    var isLimitTypeNeeded: Boolean = false
    var isLimitPercentageNeeded: Boolean = false

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * These are the fallback slider bounds, used when the lookup data has no usable entry.
         */
        private const val SLIDER_LEFT_CORNER_VALUE = 10
        private const val SLIDER_RIGHT_CORNER_VALUE = 50
    }

    enum class RequestField {
        REQUEST_TYPE,
        REQUEST_PERCENTAGE,
        PERIOD,
        CCRT

    }

    override fun createBinding(): ActivityIncreaseCreditLimitV2Binding {
        return ActivityIncreaseCreditLimitV2Binding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        presenter.loadPaymentInfo(getSavedLanguage().toggleLanguageCode(), sessionManager.languageCode.isNullOrEmpty())
    }

    override fun initListeners() {
        binding.apply {

            increaseCreditLimitToolbar.onBackListener = { onBackPressCallback() }

            numberCardTextView.setOnClickListener(CardPickerClickListener(this@IncreaseCreditLimitV2Activity))

            typeIncreaseCardLimitRadioGroup.setOnCheckedChangeListener(RequestTypeCheckListener(this@IncreaseCreditLimitV2Activity ))

            periodIncreaseCardLimitTextView.setOnClickListener(PeriodPickerClickListener(this@IncreaseCreditLimitV2Activity))

            submitButton.setOnClickListener(ConfirmLimitClickListener(this@IncreaseCreditLimitV2Activity,binding))

        }

    }

    override fun showCreditLimitData(
        dataCC: List<CardInfo>,
        tncData: List<MasterDataModel>,
        dataLookup: List<SelfServiceLookupResponseModel>
    ) {
        this.tncList = tncData
        this.lookupList = dataLookup
        // The maximum is parsed from the code of the lookup entry whose lookupCode is "CCPT_3",
        // and the minimum from "CCPT_2". A missing entry or null code falls back, so a lookup
        // without "CCPT_3" gives a maximum of 50f.
        val maxPercentage = lookupList.find { it.lookupCode == "CCPT_3" }?.code
            ?.let { it.parseFloatSimple() } ?: SLIDER_RIGHT_CORNER_VALUE.toFloat()
        val minPercentage = lookupList.find { it.lookupCode == "CCPT_2" }?.code
            ?.let { it.parseFloatSimple() } ?: SLIDER_LEFT_CORNER_VALUE.toFloat()
        val format = NumberFormat.getIntegerInstance()

        binding.percentageLimitRequestSeekBarView.setLabelFormatter(NumberFormatHolder(format))
        // Both bounds are wrapped in FloatRef holders before being handed to the listener. The
        // same integer NumberFormat is shared with the label formatter, so labels and listener
        // format values alike.
        binding.percentageLimitRequestSeekBarView.addOnChangeListener( LimitSliderListener(this,format,Ref.FloatRef().apply { element = maxPercentage },Ref.FloatRef().apply { element = minPercentage }) )

        // Each CardInfo becomes an AccountDetail with its masked number computed once here, so the
        // preview can reuse it later.
        cardList = dataCC.map {
            AccountDetail().apply {
                accNo = it.cardNumber
                accBal = it.creditLimitBalance
                accCurr = it.cardCurr
                maskingAccNo = AppHelper.maskCardNumber(it.cardNumber)
                accName = it.cardHolderShortName
                relation = it.relation
            }
        }
    }

    override fun showError(throwable: Throwable) {
        handleActivityError(tools, throwable)
    }

    override fun showAlert(message: String) {
        showErrorToast(tools, message)
    }

    override fun showPromptMessage(message: String) {
        showErrorToast(tools, message)
    }

    override fun showLimitData(data: AcknowledgementResponse) {
        showErrorToast(tools, data.message)
    }

    override fun showNotice(message: String) {
        showErrorToast(tools, message)
    }

    override fun onSelected(data: Pair<String, Int>) {
        binding.periodIncreaseCardLimitTextView.text = data.first
        // The chosen title is matched against the lookup titles, and the match's code is stored as
        // limitPeriod. If nothing matches, the text still changes but requestParam keeps its
        // previous period.
        lookupList.find { it.title == data.first }?.code?.let { requestParam["limitPeriod"] = it }
        updateSubmitButton()
    }

    override fun onCardNumberChosen(cardNumber: String) {
        // An empty number skips all display updates, but the submit state is still re-evaluated
        // below.
        if (cardNumber.isNotEmpty()) {
            binding.numberCardTextView.text = AppHelper.maskCardNumber(cardNumber)
            this.cardNumber = cardNumber

            // If the card is not in cardList, only the masked number text and cardNumber change,
            // and the preview card keeps its earlier contents.
            cardList.find { it.accNo == cardNumber }?.let { selectedCard ->
            binding.apply {

                primaryIncreaseCardLimitCardView.nominalText.text = "${selectedCard.accCurr} ${selectedCard.accBal}"
                primaryIncreaseCardLimitCardView.nasabahText.text = selectedCard.accName
                primaryIncreaseCardLimitCardView.cardNumberText.text = selectedCard.maskingAccNo

                when {
                    // Primary cards get the available-limit label. Every other relation is shown
                    // as supplementary with the credit limit label.
                    selectedCard.relation.isPrimaryRelation() -> {
                        primaryIncreaseCardLimitCardView.relationText.text = getString(R.string.primary)
                        primaryIncreaseCardLimitCardView.availableLimitText.text = getString(R.string.available_limit)
                    }
                    else -> {
                        primaryIncreaseCardLimitCardView.relationText.text = getString(R.string.supplementary)
                        primaryIncreaseCardLimitCardView.availableLimitText.text = getString(R.string.kredit_limit)
                    }
                }

                grayIncreaseCardLimitCardView.hide()
                primaryIncreaseCardLimitCardView.root.show()
                // card type order: gold, mastercard, platinum
                when(cardNumber.detectCardType().ordinal) {
                    0 -> primaryIncreaseCardLimitCardView.root.setBackgroundResource(R.drawable.img_cc_gold)
                    1 -> primaryIncreaseCardLimitCardView.root.setBackgroundResource(R.drawable.img_cc_mastercard)
                    2 -> primaryIncreaseCardLimitCardView.root.setBackgroundResource(R.drawable.img_cc_platinum)
                }

            }
            }
        }
        updateSubmitButton()
    }

    override fun onConfirm() {
        // All request fields are written only inside the dialog callback, so nothing is submitted
        // unless that callback runs. If the permanent button is not checked, including when no
        // button is checked, limitTypeId becomes "2".
        showTermsDialog(title, errorMessage) {
            // "1" for permanent, "2" for temporary
            val limitTypeId = if (binding.permanentTypeRadioButton.isChecked) "1" else "2"
            requestParam["cardNumber"] = cardNumber
            requestParam["limitTypeId"] = limitTypeId
            presenter.submitPayment(requestParam)
        }
    }

    fun updateSubmitButton(){
        binding.apply {
            // With both flags true, the button needs a card, a period and a checked type. With
            // only isLimitTypeNeeded true, the period is not required. For example, if both flags
            // are true and a card is chosen but the period text is empty, any() returns true and
            // the button stays disabled.
            val isSubmitButtonEnabled = when{
                isLimitTypeNeeded && isLimitPercentageNeeded -> {
                    val allFieldEmpty = listOf(numberCardTextView,periodIncreaseCardLimitTextView).any {
                        it.text.isNullOrEmpty()
                    }
                    !allFieldEmpty && typeIncreaseCardLimitRadioGroup.checkedRadioButtonId != -1
                }
                isLimitTypeNeeded -> {
                    val allFieldEmpty = listOf(numberCardTextView).any {
                        it.text.isNullOrEmpty()
                    }
                    !allFieldEmpty &&  typeIncreaseCardLimitRadioGroup.checkedRadioButtonId != -1
                }
                else -> false
            }
            // The background is swapped together with isEnabled so the look of the button matches
            // whether it can be pressed.
            submitButton.setBackgroundResource(if (isSubmitButtonEnabled) R.drawable.button else R.drawable.button_opacity)
            submitButton.isEnabled = isSubmitButtonEnabled
        }
    }

    fun hidePercentageViews() {
        binding.apply {
        percentageLimitRequestTitleTextView.show()
        percentageLimitRequestSeekBarView.show()
        startPercentageLimitRequestTextView.show()
        finalPercentageLimitRequestTextView.show()
        }
    }

    override fun hideProgress() {
        val data = SuccessNonPaymentModel(
            getString(R.string.success_self_service_cc_title),
            getString(R.string.success_self_service_cc_body),
            getString(R.string.ok)
        )
        val intent = Intent(this, SuccessNonPaymentActivity::class.java)
        intent.putExtra("extra_success_non_payment", data)
        intent.putExtra("extra_success_non_payment_flag", false)
        startActivity(intent)
    }

}
