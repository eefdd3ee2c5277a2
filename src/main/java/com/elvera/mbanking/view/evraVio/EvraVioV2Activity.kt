/*
 * An activity holding a card form: it loads the user's cards through a credit card presenter,
 * keeps them as AccountDetail rows, and, when a card is picked, fills a preview with the masked
 * number, currency and balance, holder name and relation. Picker clicks and text inputs all lead
 * to updateButtonState, which enables submit only when every field has text. showCardList must
 * fill accountList before a chosen card can fill the preview. hideLoading is where the success
 * screen is opened.
 */
package com.elvera.mbanking.view.evraVio

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.PaymentFormBinding
import app.format.hide
import app.format.show
import app.util2.detectCardType
import app.util2.handleActivityError
import app.util2.isPrimaryRelation
import app.util2.showErrorToast
import app.model.AccountDetail
import app.ui.callbacks.CardType
import app.model.CardInfo
import app.card.response.EvraVioResponse
import app.card.model.StatusCCResp
import app.api.transfer.HistoryApiImpl
import app.network.parse.group4.InquiryRestClient
import app.card.handler.CreditCardPresenter
import app.card.handler.CreditCardPresenterImpl
import app.presenter.settings.SettingsPresenter
import app.presenter.settings.SettingsPresenterImpl
import app.ui.sheet.CardHolderBottomSheet
import app.ui.sheet.CardListSheet
import app.util.AppUtils
import app.util3.RealmHelper
import app.feature.listener.RequestStatus
import app.credit.CardListView
import app.evravio.listeners.CardSelectListener
import app.evravio.listeners.DatePickerOpenListener
import app.evravio.listeners.RelationshipSelectListener
import app.evravio.listeners.SubmitCardListener
import app.evravio.listeners.EvraVioView
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.model.SuccessNonPaymentModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class EvraVioV2Activity :
    BaseViewBindingActivity<ViewBinding>(),
    EvraVioView,
    CardListView,
    CardHolderBottomSheet.CardHolderSelectListener,
    CardListSheet.CardSelectListener {

    lateinit var presenter: SettingsPresenter

    /**
     * Built lazily, so its Realm is opened only on first access, which initViews makes on both of
     * its branches.
     */
    val creditCardPresenter: CreditCardPresenter by lazy {
        CreditCardPresenterImpl(
            this,
            HistoryApiImpl(RealmHelper(RealmHelper.openRealm(applicationContext))),
        )
    }

    /**
     * Starts empty and is replaced wholesale by showCardList; onCardNumberChosen searches it by
     * accNo, so a pick made before cards arrive finds no match.
     */
    var accountList: List<AccountDetail> = ArrayList()

    /**
     * Holds the unmasked number; numberCardTextView only ever shows the masked form.
     */
    var selectedCardNumber = ""

    /**
     * Stores the Int half of the picked Pair as text, e.g. Pair("label", 2) gives "2".
     */
    var selectedRelationship: String = ""
    var selectedDate: String = ""

    override fun createBinding(): ViewBinding {
        return PaymentFormBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // presenter must be assigned here because onDestroy calls unsubscribe on it, and a
        // lateinit read before assignment throws.
        val realm = RealmHelper.openRealm(this)
        presenter = SettingsPresenterImpl(
            InquiryRestClient(RealmHelper(realm)),
            this,
        )
        // A non-empty languageCode uses showLocalCards without a dialog; otherwise a loading
        // dialog is shown first, which showCardList dismisses when the cards arrive.
        val token = sessionManager.languageCode
        if (!token.isNullOrEmpty()) {
            creditCardPresenter.showLocalCards()
        } else {
            tools.showLoading(this)
            creditCardPresenter.loadCards()
        }
    }

    override fun initListeners() {
        (binding as PaymentFormBinding).apply {
            // Each click listener receives this activity.
            numberCardTextView.setOnClickListener(CardSelectListener(this@EvraVioV2Activity))
            cardHolderRelationshipTextView.setOnClickListener(RelationshipSelectListener(this@EvraVioV2Activity))
            dateBirthDayView.setOnClickListener(DatePickerOpenListener(this@EvraVioV2Activity))
            submitButton.setOnClickListener(SubmitCardListener(this@EvraVioV2Activity))
            selfServiceToolbar.onBackListener = { onBackPressCallback() }

            // The same name_regex filter is applied to four inputs; phoneNumberInputLayout gets
            // none.
            nameInputLayout.setRegexFilter(getString(R.string.name_regex))
            placeOfBirthInputLayout.setRegexFilter(getString(R.string.name_regex))
            motherMaidenNameInputLayout.setRegexFilter(getString(R.string.name_regex))
            reasonInputLayout.setRegexFilter(getString(R.string.name_regex))

            // Every text change re-runs the validation, so the button tracks the form as the user
            // types.
            nameInputLayout.setInputTextListener {
                updateButtonState()
            }
            placeOfBirthInputLayout.setInputTextListener {
                updateButtonState()
            }
            phoneNumberInputLayout.setInputTextListener {
                updateButtonState()
            }
            motherMaidenNameInputLayout.setInputTextListener {
                updateButtonState()
            }
            reasonInputLayout.setInputTextListener {
                updateButtonState()
            }
        }
    }

    /**
     * firstInit, statusPosition and useFcm are not read; each CardInfo becomes one AccountDetail
     * with both raw and masked numbers.
     */
    override fun showCardList(
        cardList: List<CardInfo>,
        firstInit: Boolean?,
        statusPosition: Int?,
        useFcm: Int?,
    ) {
        tools.dismissDialog()
        val cardAccounts = cardList.map {
            val cardNumber = it.cardNumber
            val limitBalance = it.creditLimitBalance
            val currency = it.cardCurr
            val holderName = it.cardHolderShortName
            val cardRelation = it.relation
            AccountDetail().apply {
                accNo = cardNumber
                accBal = limitBalance
                accCurr = currency
                maskingAccNo = AppUtils.maskCardNumber(cardNumber)
                accName = holderName
                relation = cardRelation
            }
        }

        accountList = cardAccounts
    }

    /**
     * An empty number is ignored, keeping the earlier selection. If no loaded account matches,
     * only the number text and selectedCardNumber change and the preview keeps its old content.
     */
    override fun onCardNumberChosen(cardNumber: String) {
        (binding as PaymentFormBinding).apply {
            if (cardNumber.isNotEmpty()) {
                numberCardTextView.text = AppUtils.maskCardNumber(cardNumber)
                selectedCardNumber = cardNumber

                val account = accountList.find { it.accNo == cardNumber }
                if (account != null) {
                    primaryCardEvraVioView.nominalText.setText("${account.accCurr} ${account.accBal}")
                    primaryCardEvraVioView.nasabahText.text = account.accName
                    primaryCardEvraVioView.cardNumberText.text = account.maskingAccNo

                    // Primary cards label the amount as available limit; all others as credit
                    // limit.
                    if (account.relation.isPrimaryRelation()) {
                        primaryCardEvraVioView.relationText.text = getString(R.string.primary)
                        primaryCardEvraVioView.availableLimitText.text = getString(R.string.available_limit)
                    } else {
                        primaryCardEvraVioView.relationText.text = getString(R.string.supplementary)
                        primaryCardEvraVioView.availableLimitText.text = getString(R.string.kredit_limit)
                    }

                    // The gray placeholder is swapped for the filled preview.
                    grayCardEvraVioView.hide()
                    primaryCardEvraVioView.root.show()

                    // Card types other than these three leave the preview background as it was.
                    when (detectCardType(cardNumber)) {
                        CardType.GOLD -> primaryCardEvraVioView.root.setBackgroundResource(R.drawable.img_cc_gold)
                        CardType.MASTERCARD -> primaryCardEvraVioView.root.setBackgroundResource(R.drawable.img_cc_mastercard)
                        CardType.PLATINUM -> primaryCardEvraVioView.root.setBackgroundResource(R.drawable.img_cc_platinum)
                        else -> {}
                    }
                }
                updateButtonState()
            }
        }
    }

    override fun onSelected(data: Pair<String, Int>) {
        (binding as PaymentFormBinding).apply {
            cardHolderRelationshipTextView.text = data.first
            selectedRelationship = data.second.toString()
            updateButtonState()
        }
    }

    /**
     * The three picker texts are checked first; the five inputs are read only when all pickers are
     * filled.
     */
    fun updateButtonState() {
        (binding as PaymentFormBinding).apply {
            val isValidInput = !numberCardTextView.text.isNullOrEmpty() &&
                    !cardHolderRelationshipTextView.text.isNullOrEmpty() &&
                    !birthDayTextView.text.isNullOrEmpty()

            val isEditValid = if (isValidInput) {
                nameInputLayout.getInputText().isNotEmpty() &&
                        placeOfBirthInputLayout.getInputText().isNotEmpty() &&
                        phoneNumberInputLayout.getInputText().isNotEmpty() &&
                        motherMaidenNameInputLayout.getInputText().isNotEmpty() &&
                        reasonInputLayout.getInputText()
                    .isNotEmpty()
            } else {
                false
            }
            // Equal to isEditValid, since that is already false whenever isValidInput is false.
            val finalResultLogin = isValidInput && isEditValid
            val background =
                if (finalResultLogin) R.drawable.button else R.drawable.button_opacity

            submitButton.isEnabled = finalResultLogin
            submitButton.setBackgroundResource(background)
        }
    }

    /**
     * month is zero-based and is shifted by one. Example: formatDate(2000, 0, 5, "yyyy-MM-dd")
     * builds "5-1-2000", which the dd-MM-yyyy parser accepts with single digits, giving
     * "2000-01-05". On ParseException the unformatted day-month-year text is returned.
     */
    fun formatDate(year: Int, month: Int, day: Int, formatTo: String): String {
        var inputString = "$day-${month + 1}-$year"
        try {
            inputString = if (inputString.isNotEmpty()) {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy")
                val date: Date? = dateFormat.parse(inputString)
                val outputFormat = SimpleDateFormat(formatTo)
                (if (date != null) outputFormat.format(date) else null).toString()
            } else {
                ""
            }
        } catch (e: ParseException) {
            AppUtils.recordException(e)
        }

        return inputString
    }

    override fun showCardDetail(data: StatusCCResp?) {
        // not use
    }

    /**
     * Both error callbacks go through handleActivityError with the shared tools.
     */
    override fun onError(t: Throwable, requestType: RequestStatus) {
        handleActivityError(tools, t)
    }

    override fun showError(t: Throwable) {
        handleActivityError(tools, t)
    }

    /**
     * Every message is shown as an error toast, whatever the requestType.
     */
    override fun onMessage(message: String, requestType: RequestStatus) {
        showErrorToast(tools, message)
    }

    override fun refreshCards() {
        // not use
    }

    /**
     * Dismisses only when a dialog is showing, so repeated calls do nothing extra.
     */
    override fun dismissSheet() {
        if (tools.isDialogShowing()) {
            tools.dismissDialog()
        }
    }

    /**
     * Instead of closing a dialog, this opens SuccessNonPaymentActivity with the success title,
     * body and ok label, and the flag extra set to false.
     */
    override fun hideLoading() {
        val successNonPaymentModel = SuccessNonPaymentModel(
            getString(R.string.success_self_service_cc_title),
            getString(R.string.success_self_service_cc_body),
            getString(R.string.ok),
        )
        val intent = Intent(this, SuccessNonPaymentActivity::class.java)
        intent.apply {
            putExtra(
                "extra_success_non_payment",
                successNonPaymentModel,
            )
            putExtra(
                "extra_success_non_payment_flag",
                false,
            )
            // Intent has no startActivity, so inside apply this resolves to the activity's method
            // and launches the same intent.
            startActivity(intent)
        }
    }

    /**
     * The guard keeps a second loading dialog from stacking over one already shown.
     */
    override fun showLoading() {
        if (!tools.isDialogShowing()) {
            tools.showLoading(this)
        }
    }

    /**
     * The response's message is shown as an error toast; nothing else from it is used.
     */
    override fun showCardTypes(data: EvraVioResponse) {
        showErrorToast(tools, data.message)
    }

    /**
     * Unsubscribes the settings presenter before the activity's own teardown runs.
     */
    override fun onDestroy() {
        presenter.unsubscribe()
        super.onDestroy()
    }
}
