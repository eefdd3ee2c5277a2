/*
 * Lets the user pick a credit card and a type of personal data to change. A lazily built
 * CreditCardPresenter loads the cards and reports back through the PersonalDataView and
 * CardListView callbacks. showCardList maps each CardInfo to an AccountDetail and builds the
 * CardListSheet from that list. When a card is picked, onCardNumberChosen fills the preview card
 * view and calls updateSubmitState. The listener classes attached in initListeners receive this
 * activity.
 */
package com.elvera.mbanking.view.changePersonalData

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util2.detectCardType
import app.util2.handleActivityError
import app.util2.isPrimaryRelation
import app.util2.showErrorToast
import app.api.transfer.HistoryApiImpl
import app.ui.listener.BaseViewBindingActivity
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.databinding.ActivityChangePersonalDataBinding
import app.model.AccountDetail
import app.model.CardInfo
import app.card.response.ChangePersonalDataResponse
import app.card.model.StatusCCResp
import app.format.hide
import app.format.show
import app.card.handler.CreditCardPresenter
import app.card.handler.CreditCardPresenterImpl
import app.ui.sheet.CardListSheet
import app.credit.CardListView
import app.feature.listener.RequestStatus
import app.changedata.address.AddressTypeCheckedListener
import app.changedata.address.AddressTypeNavigationListener
import app.changedata.address.ChangeDataSubmitClickListener
import app.changedata.address.PersonalDataView
import com.elvera.mbanking.R

class ChangePersonalDataActivity : BaseViewBindingActivity<ViewBinding>(), PersonalDataView,
    CardListSheet.CardSelectListener, CardListView {

    /**
     * Built on the first read of value, which happens in initViews. The chain opens a Realm with
     * the application context and wraps it in RealmHelper and HistoryApiImpl for the presenter.
     */
    private val presenterLazy: Lazy<CreditCardPresenter> = lazy {
        CreditCardPresenterImpl(
            this,
            HistoryApiImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        applicationContext
                    )
                )
            )
        )
    }

    /**
     * Replaced on every showCardList call. onCardNumberChosen looks the chosen number up here, so
     * a number missing from this list updates only the text field.
     */
    private var cards: List<AccountDetail> = mutableListOf()
    /**
     * Stays null until showCardList runs; this class creates the sheet but does not show it.
     */
    var cardSelectorAdapter: CardListSheet? = null
    var selectedIndex = NO_SELECTION
    /**
     * The full, unmasked number of the last chosen card; it stays empty until a non-empty number
     * is chosen.
     */
    var selectedCardNumber: String = ""

    override fun createBinding(): ViewBinding =
        ActivityChangePersonalDataBinding.inflate(layoutInflater)

    /**
     * Whether sessionManager.languageCode is null or empty decides between loadCards and
     * showLocalCards. Only the loadCards branch shows a loading dialog, and onError, onMessage and
     * showCardList dismiss it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        if (sessionManager.languageCode.isNullOrEmpty()) {
            tools.showLoading(this)

            presenterLazy.value.loadCards()
        } else {
            presenterLazy.value.showLocalCards()
        }
    }

    override fun initListeners() {
        val v = binding as ActivityChangePersonalDataBinding
        v.numberCardTextView.setOnClickListener(ChangeDataSubmitClickListener(this))
        v.dataTypeChangeRadioGroup.setOnCheckedChangeListener(AddressTypeCheckedListener(this))
        v.submitButton.setOnClickListener(AddressTypeNavigationListener(this))
        v.changePersonalDataToolbar.onBackListener = { onBackPressCallback() }
    }

    override fun refreshCards() {}

    override fun onError(e: Throwable, requestType: RequestStatus) {
        tools.dismissDialog()
        handleActivityError(tools, e)
    }

    override fun showError(e: Throwable) =
        handleActivityError(tools, e)

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        tools.dismissDialog()
        showErrorToast(tools, errorMessage)
    }

    override fun showData(item: ChangePersonalDataResponse) =
        showErrorToast(
            tools,
            item.message
        )

    override fun showSuccess() {}

    override fun showCardDetail(status: StatusCCResp?) {}

    override fun showCardList(data: List<CardInfo>, hasMore: Boolean?, page: Int?, pageSize: Int?) {
        tools.dismissDialog()
        // accNo keeps the raw card number, which onCardNumberChosen matches against. maskingAccNo
        // keeps the masked form shown on the preview card.
        cards = data.map {
            AccountDetail().apply {
                accNo = it.cardNumber
                accBal = it.creditLimitBalance
                accCurr = it.cardCurr
                maskingAccNo = AppHelper.maskCardNumber(it.cardNumber)
                accName = it.cardHolderShortName
                relation = it.relation
            }
        }
        cardSelectorAdapter = CardListSheet(getString(R.string.title_select_card_number), cards)
    }

    override fun onCardNumberChosen(cardNumber: String) {
        // An empty number is ignored completely, leaving the text field, the preview and the
        // submit button as they were.
        if (cardNumber.isNotEmpty()) {
            (binding as ActivityChangePersonalDataBinding).apply {
                numberCardTextView.text = AppHelper.maskCardNumber(cardNumber)
                selectedCardNumber = cardNumber

                // return@apply leaves only the apply block. When no card matches, the masked
                // number still shows and updateSubmitState still runs.
                val account = cards.find { it.accNo == cardNumber } ?: return@apply
                // Example: currency "IDR" and balance 5000000 give "IDR 5000000".
                val nominal = account.accCurr + " " + account.accBal
                with(primaryChangePersonalDataCardView) {
                    nominalText.text = nominal
                    nasabahText.text = account.accName
                    cardNumberText.text = account.maskingAccNo
                    // A primary card labels its amount as the available limit; any other relation
                    // shows the supplementary label and credit limit.
                    if (account.relation.isPrimaryRelation()) {
                        relationText.text = getString(R.string.primary)
                        availableLimitText.text = getString(R.string.available_limit)
                    } else {
                        relationText.text = getString(R.string.supplementary)
                        availableLimitText.text = getString(R.string.kredit_limit)
                    }

                    // Replaces the gray placeholder with the filled card view.
                    grayChangePersonalDataCardView.hide()
                    root.show()
                    // Card type order: gold, mastercard, platinum
                    when (cardNumber.detectCardType().ordinal) {
                        0 -> root.setBackgroundResource(
                            R.drawable.img_cc_gold
                        )
                        1 -> root.setBackgroundResource(
                            R.drawable.img_cc_mastercard
                        )
                        2 -> root.setBackgroundResource(
                            R.drawable.img_cc_platinum
                        )
                    }
                }
            }
            updateSubmitState()
        }
    }

    fun updateSubmitState() {
        val v = binding as ActivityChangePersonalDataBinding
        // The card field counts as filled once its text is neither null nor empty, which is the
        // case after a non-empty card number is chosen.
        val inputFilled = arrayOf(v.numberCardTextView).all { !it.text.isNullOrEmpty() }
        // A RadioGroup reports -1 as checkedRadioButtonId when none of its buttons is checked.
        val radioChosen = v.dataTypeChangeRadioGroup.checkedRadioButtonId != -1

        val buttonEnable = inputFilled && radioChosen
        // The full button background needs both conditions. For example, a chosen card with no
        // checked radio button gives button_opacity.
        val background =
            if (buttonEnable) R.drawable.button else R.drawable.button_opacity
        with(v.submitButton) {
            isEnabled = inputFilled
            setBackgroundResource(background)
        }
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
