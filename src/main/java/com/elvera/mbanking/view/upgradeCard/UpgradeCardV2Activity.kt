/*
 * Fills a two-field form: one field shows the masked number of a chosen credit card and the other
 * a value picked later, and submission is enabled only when both hold text. In initViews a
 * language presenter is built and loadLanguage is called, and a lazily built card presenter either
 * loads cards remotely or shows local ones. showCardList(List<CardInfo>, …) maps the cards into
 * cardList. onCardNumberChosen looks the chosen card up there, fills the card view, and uses
 * detectCardType to pick its background and narrow cardTypeList. Both onCardNumberChosen and
 * onSelected end with updateSubmitButton, and cardList must be filled before a card is chosen, or
 * the card details stay unshown.
 */
package com.elvera.mbanking.view.upgradeCard

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.model.SuccessNonPaymentModel
import app.util2.handleActivityError
import app.util2.isPrimaryRelation
import app.util2.showErrorToast
import app.upgradecard.ui.CardSelectClickListener
import app.upgradecard.ui.UpgradeCardClickListener
import app.upgradecard.ui.UpgradeCardInfoClickListener
import app.upgradecard.ui.UpgradeCardView
import app.feature.listener.RequestStatus
import app.credit.CardListView
import app.ui.sheet.CardHolderBottomSheet
import app.ui.sheet.CardListSheet
import com.elvera.mbanking.databinding.DetailFormBinding
import app.ui.listener.BaseViewBindingActivity
import app.format.hide
import app.format.show
import app.util3.AppHelper
import app.util3.RealmHelper
import app.model.AccountDetail
import app.model.CardInfo
import app.util2.getSavedLanguage
import api.model.MasterDataModel
import app.card.model.StatusCCResp
import app.card.response.DrareZaTncResponse
import app.card.response.UpgradeCardResponse
import app.card.handler.CreditCardPresenterImpl
import app.api.transfer.HistoryApiImpl
import app.language.LanguagePresenter
import app.language.LanguageView
import app.network.parse.group5.ProfileRestClient
import java.util.Locale

class UpgradeCardV2Activity:BaseViewBindingActivity<ViewBinding>(), UpgradeCardView, CardListView, CardListSheet.CardSelectListener, CardHolderBottomSheet.CardHolderSelectListener {
    /**
     * Built on first access, so applicationContext is read only once the activity is attached;
     * initViews is where the first access happens.
     */
    private val presenterLazy = lazy { CreditCardPresenterImpl(this,HistoryApiImpl(RealmHelper(RealmHelper.openRealm(applicationContext))))  }
    lateinit var presenter: LanguageView
    /**
     * Starts empty, so a card chosen before the card list arrives finds no match in
     * onCardNumberChosen.
     */
    var cardList : List<AccountDetail> = arrayListOf()
    val titleLazy = lazy{getString(R.string.title_upgrade_card).uppercase(Locale.ROOT)}

    companion object {
        const val DEFAULT_INDEX = 0
    }

    enum class CardType(val code: String){
        Motion("1"), Titanium("2"), Platinum ("3")
    }

    /**
     * Assigned all three types in initViews and reset by every detectCardType call before that
     * call removes entries.
     */
    lateinit var cardTypeList : MutableList<CardType>

    override fun createBinding():ViewBinding = DetailFormBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val realm = RealmHelper(RealmHelper.openRealm(this))
        presenter = LanguagePresenter(ProfileRestClient(realm),this)

        cardTypeList = CardType.values().toMutableList()
        val token = sessionManager.languageCode
        // A null or empty languageCode leads to a remote load behind a loading dialog; any other
        // value shows the locally kept cards.
        if (token.isNullOrEmpty()) {
            tools.showLoading(this)
            presenterLazy.value.loadCards()
        } else {
            presenterLazy.value.showLocalCards();
        }
        val language = getSavedLanguage()
        val languageCode : String
        // Any saved language other than "en" falls back to "id", so only these two codes reach
        // loadLanguage.
        if (language == "en"){
            languageCode = "en"
        }else{
            languageCode = "id"
        }
        presenter.loadLanguage(languageCode);
    }


    fun updateSubmitButton(){
        (binding as DetailFormBinding).run {
            val fields =  arrayOf(
                secondText,
                firstText
            )
            // all returns true only if both fields hold text; e.g. a chosen card with an empty
            // firstText leaves the button disabled with the button_opacity drawable.
            val complete = fields.all{
                it.text.isNullOrEmpty().not()
            }
            val buttonDrawable = if(complete){
                R.drawable.button
            }else{
                R.drawable.button_opacity
            }
            submitButton.isEnabled = complete
            submitButton.setBackgroundResource(buttonDrawable)
        }
    }

    override fun initListeners(){
        (binding as DetailFormBinding).run {
            secondText.setOnClickListener(CardSelectClickListener(this@UpgradeCardV2Activity))
            firstText.setOnClickListener(UpgradeCardClickListener(this@UpgradeCardV2Activity))
            submitButton.setOnClickListener(UpgradeCardInfoClickListener(this@UpgradeCardV2Activity))
            toolbar.onBackListener = {
                onBackPressCallback()
            }
        }
    }

    /**
     * Set from the title of the MasterDataModel passed to showCardDetail; stays null until that
     * callback runs.
     */
    var tncUrl : String? = null
    var selectedCardNumber : String = ""

    override fun showCardList(item: UpgradeCardResponse) {
        this@UpgradeCardV2Activity.showErrorToast(tools, item.message)
    }

    override fun showCardDetail(data: StatusCCResp?) {
    }

    override fun showCardDetail(tncData: MasterDataModel) {
        tncUrl = tncData.title
    }

    /**
     * Changed only by detectCardType: true for the "426750" prefix, false for every other prefix.
     */
    var isPlatinumCard = false
    override fun showUpgradeResult(item : DrareZaTncResponse) {
        this@UpgradeCardV2Activity.showErrorToast(tools, item.message)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {

    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {

    }

    override fun showError(e: Throwable) {
        handleActivityError(tools, e)
    }


    override fun showLoading() {
        tools.showLoading(this)
    }

    override fun hideLoading() {
        // Dismisses only when a dialog is showing, so calling this with no dialog open does
        // nothing.
        if(tools.isDialogShowing()) tools.dismissDialog()
    }

    override fun showEmpty() {
        val data = SuccessNonPaymentModel(
                getString(R.string.success_self_service_cc_title),
                getString(R.string.success_self_service_cc_body),
                getString(R.string.ok)
        )
        val intent = Intent(this, SuccessNonPaymentActivity::class.java).apply {
            // The success screen gets the model built above and the flag false under these two
            // extra keys.
            putExtra("extra_success_non_payment", data)
            putExtra("extra_success_non_payment_flag", false)
        }
        startActivity(intent)
    }

    // The first six digits of the card number tell its current type; the other types stay in cardTypeList
    fun detectCardType(cardNumber:String):CardType{
        // cardNumber needs at least six characters, or substring throws. Traces: "512630…" returns
        // Titanium and leaves [Platinum]; "426750…" returns Platinum and keeps all three; any
        // other prefix returns Motion and leaves [Titanium, Platinum].
        var cardType = CardType.Motion
        // Rebuilt on each call so removals made for an earlier card don't carry over.
        cardTypeList = CardType.values().toMutableList()
        when(cardNumber.substring(0, 6)){
            "426750" -> {
                cardType = CardType.Platinum
                isPlatinumCard =  true
            }
            "512630" -> {
                isPlatinumCard = false
                cardTypeList.remove(CardType.Motion)
                cardType = CardType.Titanium
                cardTypeList.remove(cardType)
            }
            else -> {
                isPlatinumCard = false
                cardTypeList.remove(cardType)
            }
        }
        return cardType
    }

    override fun onCardNumberChosen(cardNumber: String) {
        (binding as DetailFormBinding).apply {
            // An empty number skips every update in this block, but updateSubmitButton still runs
            // below.
            cardNumber.takeIf {
                it.isNotEmpty()
            }?.let {
                secondText.text = AppHelper.maskCardNumber(cardNumber)
                selectedCardNumber = cardNumber
                // Matched on the raw account number; without a match the card detail text is not
                // filled and the gray view is not hidden, though the background below is still
                // set.
                val selectedCard = cardList.find { it.getAccNo() == cardNumber }
                selectedCard?.let{
                    primaryCardUpgradeCardView.nominalText.text = "${it.accCurr} ${it.accBal}"
                    primaryCardUpgradeCardView.nasabahText.text = it.accName
                    primaryCardUpgradeCardView.cardNumberText.text = it.maskingAccNo
                    val relation = it.getRelation();
                    // The relation decides both the label and which limit caption is shown:
                    // available limit for a primary card, credit limit otherwise.
                    if(relation.isPrimaryRelation()){
                        primaryCardUpgradeCardView.relationText.text = "${getString(R.string.primary)}"
                        primaryCardUpgradeCardView.availableLimitText.text = getString(R.string.available_limit)
                    }else{
                        primaryCardUpgradeCardView.relationText.text = "${getString(R.string.supplementary)}"
                        primaryCardUpgradeCardView.availableLimitText.text = getString(R.string.kredit_limit)
                    }
                    grayCardUpgradeCardView.hide()
                    primaryCardUpgradeCardView.root.show()
                }

                val selectedCardType  = detectCardType(cardNumber)
                primaryCardUpgradeCardView.root.setBackgroundResource(
                        when (selectedCardType) {
                            CardType.Motion -> R.drawable.img_cc_gold
                            CardType.Titanium -> R.drawable.img_cc_mastercard
                            CardType.Platinum -> R.drawable.img_cc_platinum
                        }
                )

                // Clearing firstText makes the user pick that value again for the new card, and
                // the updateSubmitButton call that follows disables submit until they do.
                firstText.text = ""
                firstText.isEnabled = true
            }
            updateSubmitButton()
        }
    }

    override fun refreshCards() {

    }

    override fun showCardList(data: List<CardInfo>, isLastPage: Boolean?, page: Int?, totalPage: Int?) {
        // The dialog is dismissed without checking isDialogShowing, unlike hideLoading.
        tools.dismissDialog()
        val list = ArrayList<AccountDetail>()
        // Each CardInfo becomes an AccountDetail, storing the raw number for lookup and a masked
        // copy for display.
        for (i in data.indices) {
            val cardNo = data[i].cardNumber
            val balance = data[i].creditLimitBalance
            val currency = data[i].cardCurr
            val name = data[i].cardHolderShortName
            val relation = data[i].relation
            val account = AccountDetail()
            account.setAccNo(cardNo)
            account.setAccBal(balance)
            account.setAccCurr(currency)
            account.setMaskingAccNo(AppHelper.maskCardNumber(cardNo))
            account.setAccName(name)
            account.setRelation(relation)
            list.add(account)
        }
        // Replaces cardList instead of appending to it, so only cards from the latest call can be
        // found in onCardNumberChosen.
        cardList = list
    }

    override fun onSelected(data: Pair<String, Int>) {
        (binding as DetailFormBinding).apply {
            // Only the first element of the pair is shown in the field.
            firstText.text = data.first
        }

        updateSubmitButton()

    }

    override fun onDestroy() {
        // The language presenter is cleared before the superclass tears the activity down.
        presenter.clear()
        super.onDestroy()
    }


}
