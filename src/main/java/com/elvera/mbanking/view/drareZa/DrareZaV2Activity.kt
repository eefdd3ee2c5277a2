/*
 * Runs a credit card cash facility form. initViews asks the presenter to load language, and the
 * presenter then calls back through the DrareZaView methods: showDrareZaData supplies the cards,
 * lookups and terms text, and showFeeInfo fills in one card's limits after the user picks it.
 * Clicks, text changes and back navigation are handled by separate listener classes that receive
 * this activity and use its public state. updateSubmitButton and validateAmount are the gates
 * before submission, and showEmptyState opens the success screen.
 */
package com.elvera.mbanking.view.drareZa

import android.content.Intent
import android.os.Bundle
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.model.SuccessNonPaymentModel
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.TransferFormBinding
import app.network.parse.group1.ProductApiImpl
import app.api.transfer.HistoryApiImpl
import app.format.hide
import app.format.show
import app.drareza.DrareZaAmountWatcher
import app.drareza.DrareZaBackAction
import app.drareza.DrareZaOptionsListener
import app.drareza.DrareZaSubmitListener
import app.drareza.DrareZaTenureClickListener
import app.drareza.DrareZaView
import app.model.AccountDetail
import app.model.CardInfo
import app.card.response.DrareZaAccountDetailResponse
import app.card.response.DrareZaAccountDetailResponseModel
import app.card.response.ObjectResponse
import app.card.response.SelfServiceLookupResponseModel
import api.model.MasterDataModel
import app.card2.CardPresenter
import app.card2.CardView2
import app.ui.sheet.CardHolderBottomSheet
import app.ui.sheet.CardListSheet
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util2.detectCardType
import app.util2.handleActivityError
import app.util2.isPrimaryRelation
import app.util2.parseAmountToLong
import app.util2.showErrorToast
import app.util2.toggleLanguageCode
import app.util2.getSavedLanguage

/**
 * Serves as the presenter's view and as the listener for both card bottom sheets; fields are
 * public so the external listeners can read and change them.
 */
class DrareZaV2Activity : BaseViewBindingActivity<TransferFormBinding>(), DrareZaView,
    CardListSheet.CardSelectListener, CardHolderBottomSheet.CardHolderSelectListener {

    /**
     * Read only by updateSubmitButton, where it must be true alongside the filled fields before
     * submit is enabled.
     */
    var isTermsAgreed = false
    var tncText: String? = null
    var cardSelectionDialog: CardListSheet? = null
    /**
     * The three limits stay 0 until showFeeInfo parses them for a chosen card.
     */
    var cashAdvanceLimit = 0L
    var availableCashLimit = 0L
    var creditLimit = 0L
    /**
     * Renames the generated getter on the JVM so it does not clash with the explicit
     * getPresenter() below.
     */
    @get:JvmName("presenterDelegate")
    private val presenter: CardView2 by lazy {
        // Built lazily on first access; both API implementations share this one RealmHelper
        // client.
        val helper = RealmHelper(RealmHelper.createClient(this))
        CardPresenter(ProductApiImpl(helper), HistoryApiImpl(helper), this)
    }
    var cardList: List<AccountDetail> = ArrayList()
    var lookupList: List<SelfServiceLookupResponseModel> = listOf()
    val uppercaseTitle by lazy {
        getString(R.string.title_cash_facility).uppercase()
    }
    /**
     * Holds submission values by key; onSelected writes "tenure" here.
     */
    val formData = HashMap<String, String>()
    var selectedCardNumber = ""

    override fun createBinding(): TransferFormBinding {
        return TransferFormBinding.inflate(layoutInflater)
    }

    override fun initViews(state: Bundle?) {
        // isFullScreen is true only when the session has no stored language code, null or empty.
        getPresenter().loadLanguage(
            languageCode = getSavedLanguage().toggleLanguageCode(),
            isFullScreen = sessionManager.languageCode.isNullOrEmpty()
        )
    }

    override fun initListeners() {
        with(binding) {
            numberCardTextView.setOnClickListener(DrareZaOptionsListener(this@DrareZaV2Activity))
            tenureTextView.setOnClickListener(DrareZaTenureClickListener(this@DrareZaV2Activity))
            submitButton.setOnClickListener(DrareZaSubmitListener(this@DrareZaV2Activity))
            drareZaToolbar.onBackListener = DrareZaBackAction(this@DrareZaV2Activity)
            amountEditText.addTextChangedListener(DrareZaAmountWatcher(binding,this@DrareZaV2Activity))
        }
    }

    /**
     * For example, with a card and tenure shown and amount "5000000" but isTermsAgreed false, the
     * button stays disabled with the faded background.
     */
    fun updateSubmitButton() {
        val requiredTextViews = arrayOf(binding.numberCardTextView, binding.tenureTextView)
        val requiredEditTexts = arrayOf(binding.amountEditText)
        val allFieldsFilled =
            requiredTextViews.all { it.text?.isNotEmpty() == true } &&
                requiredEditTexts.all { it.text.isNotEmpty() }

        val enable = allFieldsFilled && isTermsAgreed
        val background =
            if (enable) R.drawable.button else R.drawable.button_opacity

        binding.submitButton.isEnabled = enable
        binding.submitButton.setBackgroundResource(background)
    }

    fun getPresenter(): CardView2 {
        return presenter
    }

    /**
     * Keeps the lookups for later tenure and interest rate matching. tncText is null when no entry
     * has code "CCTN_5".
     */
    override fun showDrareZaData(
        dataCC: List<CardInfo>,
        dataLookup: List<SelfServiceLookupResponseModel>,
        dataTNC: List<MasterDataModel>
    ) {
        lookupList = dataLookup
        tncText = dataTNC.find { it.code == "CCTN_5" }?.title
        // Each card becomes an AccountDetail whose balance is the credit limit balance and whose
        // masked number is computed here, so showFeeInfo can reuse it.
        cardList = dataCC.map {accountDetail ->
            AccountDetail().apply {
                accNo = accountDetail.cardNumber
                accBal = accountDetail.creditLimitBalance
                accCurr = accountDetail.cardCurr
                maskingAccNo = AppHelper.maskCardNumber(accountDetail.cardNumber)
                accName = accountDetail.cardHolderShortName
                relation = accountDetail.relation
            }
        }
        // A new sheet replaces any earlier one on every call, built from the freshly mapped list.
        cardSelectionDialog = CardListSheet(
            getString(R.string.title_select_card_number),
            cardList
        )
    }

    override fun onCardNumberChosen(cardNumber: String) {
        // Empty selections are ignored. Tenure and amount are cleared before loading, so values
        // chosen for the previous card do not carry over.
        if (cardNumber.isNotEmpty()) {
            binding.tenureTextView.text = ""
            binding.amountEditText.setText("")
            selectedCardNumber = cardNumber
            getPresenter().loadCard(cardNumber)
            binding.numberCardTextView.text = AppHelper.maskCardNumber(cardNumber)
        }
    }

    /**
     * The limits are stored even when the card is not in cardList; in that case none of the views
     * below change.
     */
    override fun showFeeInfo(data: DrareZaAccountDetailResponseModel, cardNumber: String) {
        creditLimit = data.creditLimitBalance.parseAmountToLong()
        availableCashLimit = data.cashLimitBalance.parseAmountToLong()
        cashAdvanceLimit = data.cashLimit.parseAmountToLong()

        val selectedCard = cardList.find { it.accNo == cardNumber }
        selectedCard?.let { card ->
            val balance = "${card.accCurr} ${card.accBal}"

            with(binding.primaryCardDrareZaView) {
                // Primary cardholders see "available limit" and supplementary ones see the credit
                // limit label over the same balance.
                if (card.relation.isPrimaryRelation()) {
                    relationText.text = getString(R.string.primary)
                    availableLimitText.text = getString(R.string.available_limit)
                } else {
                    relationText.text = getString(R.string.supplementary)
                    availableLimitText.text = getString(R.string.kredit_limit)
                }

                nominalText.text = balance
                nasabahText.text = card.accName
                cardNumberText.text = card.maskingAccNo
            }
            // Swaps the gray placeholder for the filled card view.
            binding.grayCardDrareZaView.hide()
            binding.primaryCardDrareZaView.root.show()
            binding.ccLimitTextView.text = "${card.accCurr} ${AppHelper.formatIdr(creditLimit.toString())}"
            binding.cashAdvanceLimitTextView.text = "${card.accCurr} ${AppHelper.formatIdr(cashAdvanceLimit.toString())}"
            binding.availableCashLimitTextView.text = "${card.accCurr} ${AppHelper.formatIdr(availableCashLimit.toString())}"
            // Requires lookupList to hold an entry with lookupCode "CCPT_5", since first throws
            // when none matches.
            binding.interestRateTextView.text = lookupList.first { it.lookupCode == "CCPT_5" }.title
            binding.ccDrareZaDetailView.show()

            // Card type order: gold, mastercard, platinum
            when (cardNumber.detectCardType().ordinal) {
                // Ordinals beyond 2 match no branch, so the view keeps its current background.
                0 -> binding.primaryCardDrareZaView.root.setBackgroundResource(R.drawable.img_cc_gold)
                1 -> binding.primaryCardDrareZaView.root.setBackgroundResource(R.drawable.img_cc_mastercard)
                2 -> binding.primaryCardDrareZaView.root.setBackgroundResource(R.drawable.img_cc_platinum)
            }
        }
    }

    /**
     * This and the next two error callbacks all surface the message as an error toast.
     */
    override fun showInterestRate(message: String) {
        showErrorToast(tools, message)
    }

    override fun showAmountError(message: String) {
        showErrorToast(tools, message)
    }

    override fun showTenureError(message: String) {
        showErrorToast(tools, message)
    }

    override fun showLoading() {
        tools.showLoading(this)
    }

    /**
     * Passes the success model together with a false flag; this activity stays in the back stack.
     */
    override fun showEmptyState() {
        val successModel = SuccessNonPaymentModel(
            getString(R.string.success_self_service_cc_title),
            getString(R.string.success_self_service_cc_body),
            getString(R.string.ok)
        )
        val intent = Intent(this, SuccessNonPaymentActivity::class.java)
        intent.putExtra("extra_success_non_payment", successModel)
        intent.putExtra("extra_success_non_payment_flag", false)
        startActivity(intent)
    }

    override fun hideLoading() {
        // Dismisses only when a dialog is showing, so extra calls are harmless.
        if (tools.isDialogShowing) {
            tools.dismissDialog()
        }
    }

    override fun showError(e: Throwable) {
        handleActivityError(tools, e)
    }

    /**
     * data.first is the tenure title shown to the user, and the Int is unused. The title is
     * matched against "CCPT_4" lookups; without a match the display changes but formData keeps its
     * previous tenure.
     */
    override fun onSelected(data: Pair<String, Int>) {
        binding.tenureTextView.text = data.first
        val selectedLookup = lookupList.filter { it.lookupCode == "CCPT_4" }
            .firstOrNull { it.title == data.first }

        selectedLookup?.code?.let {
            formData["tenure"] = it
        }
        updateSubmitButton()
    }

    override fun onDestroy() {
        // Releases presenter resources before the activity is torn down.
        getPresenter().clear()
        super.onDestroy()
    }

    override fun onPause() {
        getPresenter().resume()
        super.onPause()
    }

    override fun showCashAdvanceInfo(item: DrareZaAccountDetailResponse) {
        // Both of these callbacks show the response message as an error toast.
        showErrorToast(tools, item.message)
    }

    override fun showCardDetail(item: ObjectResponse) {
        showErrorToast(tools, item.message)
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun validateAmount(activity: DrareZaV2Activity, amount: Long): Boolean {
            val status: Boolean
            when {
                amount < 3000000L -> {
                    activity.binding.amountErrorMessage.show()
                    activity.binding.tvAmountErrorMessage.text =
                        activity.getString(R.string.msg_error_minimum_limit_cash_facility)
                    status = false
                }

                amount > activity.availableCashLimit -> {
                    activity.binding.amountErrorMessage.show()
                    activity.binding.tvAmountErrorMessage.text =
                        activity.getString(R.string.msg_error_exceeded_max_limit_cash_facility)
                    status = false
                }

                else -> {
                    activity.binding.amountErrorMessage.hide()
                    status = true
                }
            }
            return status
        }
    }
}
