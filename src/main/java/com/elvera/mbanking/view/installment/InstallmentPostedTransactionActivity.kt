/*
 * Lists card transactions for installment and lets the user pick a card from a dialog. The
 * activity serves as both InstallmentTenureView and CardListView: error and data callbacks are
 * moved to the UI thread through runnable objects, while showCardList turns active cards into rows
 * of the transactionAdapter shown inside a lazily built dialog. Two presenters each get their own
 * RealmHelper over a Realm opened on first access, and both are released in onDestroy.
 * hasLoadedData goes true once cards are shown and false on an INSTALLMENT_HISTORY_SUCCESS
 * message.
 */
package com.elvera.mbanking.view.installment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.api.transfer.HistoryApiImpl
import app.card.handler.CreditCardPresenter
import app.card.handler.CreditCardPresenterImpl
import app.card.model.StatusCCResp
import app.credit.CardListView
import app.feature.listener.RequestStatus
import app.installment.ui.InstallmentTenureView
import app.installment.ui.OpenTransactionDetailAction
import app.installment.ui.PostedTransactionDialogHelper
import app.installment.ui.PostedTransactionResultHandler
import app.installment.ui.InstallmentPostedLoadingDoneRunnable
import app.installment.ui.InstallmentPostedErrorRunnable
import app.installment.ui.InstallmentPostedDataRunnable
import app.installment.ui.InstallmentPostedSubmitListener
import app.installment.ui.InstallmentPostedCloseListener
import app.installment.ui.InstallmentPostedHistoryListener
import app.installment.ui.InstallmentPostedFilterListener
import app.installment2.KreditDetailContract
import app.installment2.KreditDetailPresenter
import app.model.CardInfo
import app.model.CardTransaction
import app.net.card.CardServiceImpl
import app.ui.adapter.BankAccountAdapter
import app.ui.adapter.TransactionAdapter
import com.elvera.mbanking.databinding.SearchBinding
import app.ui.callbacks.DialogHelper
import app.ui.listener.BaseViewBindingActivity
import app.util2.isActiveCard
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import m.i.a.w.payment.CCModel

class InstallmentPostedTransactionActivity : BaseViewBindingActivity<SearchBinding>(), InstallmentTenureView,
    CardListView {

    /**
     * Card-picker adapter; lazy, so it is first built either by showCardList or when
     * progressDialog is created.
     */
    private val transactionAdapter: BankAccountAdapter by lazy {
        BankAccountAdapter(
            PostedTransactionResultHandler(
                this
            )
        )
    }
    private var installmentList = ArrayList<CardTransaction>()
    /**
     * The Realm is opened only when this presenter is first read, which at the latest is the
     * detach call in onDestroy.
     */
    val presenter: CreditCardPresenter by lazy {
        val realmHelper =
            RealmHelper(RealmHelper.openRealm(this.applicationContext))
        CreditCardPresenterImpl(
            this,
            HistoryApiImpl(realmHelper)
        )
    }
    /**
     * Uses a second RealmHelper and Realm, separate from the one behind presenter.
     */
    val historyPresenter: KreditDetailContract by lazy {
        val realmHelper = RealmHelper(RealmHelper.openRealm(this.applicationContext))
        KreditDetailPresenter(this, CardServiceImpl(realmHelper))
    }
    var hasLoadedData = false
    /**
     * Creating the dialog also forces transactionAdapter, whose list the dialog displays.
     */
    val progressDialog: Dialog by lazy {
        DialogHelper
            .createCardListDialog(this, this.transactionAdapter, PostedTransactionDialogHelper(this), "")
    }

    private val cardProvider: GlobalPrefs by lazy { GlobalPrefs.getInstance() }

    /**
     * Attached to transactionList in initViews; each row's action is an
     * OpenTransactionDetailAction built with this activity.
     */
    val installmentAdapter: TransactionAdapter by lazy { TransactionAdapter(OpenTransactionDetailAction(this)) }
    var searchQuery = ""

    override fun createBinding(): SearchBinding = SearchBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            contentLayout.visibility = View.GONE
            transactionList.adapter = installmentAdapter
        }
    }

    override fun initListeners() {
        with(binding) {
            titleText.setOnClickListener(InstallmentPostedSubmitListener(this@InstallmentPostedTransactionActivity))
            clearIcon.setOnClickListener(InstallmentPostedCloseListener(this@InstallmentPostedTransactionActivity))
            searchIcon.setOnClickListener(InstallmentPostedHistoryListener(this@InstallmentPostedTransactionActivity))
            // Inside with(binding), the second argument is the binding, so the filter listener
            // gets both the activity and its views.
            filterIcon.setOnClickListener(
                InstallmentPostedFilterListener(
                    this@InstallmentPostedTransactionActivity,
                    this
                )
            )

        }
    }

    /**
     * Both presenters are released before super.onDestroy; reading either lazy here creates it if
     * it was never used.
     */
    override fun onDestroy() {
        this.presenter.detach()
        historyPresenter.clear()
        super.onDestroy()
    }

    override fun onError(anError: Throwable, requestType: RequestStatus) {
        // runOnUiThread runs the runnable at once when already on the main thread and posts it
        // otherwise, so presenters may call this from any thread.
        runOnUiThread(InstallmentPostedErrorRunnable(this, requestType, anError))
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // The shared dialog is dismissed for every message type before branching; errorMessage
        // itself is not shown in either branch.
        preferenceHelper.dismissDialog()
        when (requestType) {
            RequestStatus.INSTALLMENT_HISTORY_SUCCESS -> {
                hasLoadedData = false
            }
            else -> {
                // Every type other than INSTALLMENT_HISTORY_SUCCESS ends in the loading-done
                // runnable via showError.
                showError()
            }
        }
    }

    override fun showError() {
        runOnUiThread(InstallmentPostedLoadingDoneRunnable(this))
    }

    override fun showAccounts(dataList: List<CardTransaction>) {
        runOnUiThread(InstallmentPostedDataRunnable(this, dataList))
    }

    override fun refreshCards() {

    }

    override fun showCardList(
        data: List<CardInfo>,
        isLoadMore: Boolean?,
        totalPages: Int?,
        currentPage: Int?
    ) {
        preferenceHelper.dismissDialog()
        // An empty list only dismisses the dialog; the adapter, the picker and hasLoadedData stay
        // as they were.
        if (data.isNotEmpty()) {

            var filterCards = ArrayList<CardInfo>()
            data.forEach { card ->

                if (isActiveCard(card.cardStatus, card.cardBlockCode)) {
                    filterCards.add(card)
                }
            }


            // Each kept card becomes a CCModel with number, short name, status, block code and
            // relation, in the original order.
            val cardCredits: MutableList<CCModel> = mutableListOf()
            for (cardInfo in filterCards) {
                cardCredits.add(
                    CCModel(
                        cardInfo.cardNumber, cardInfo.cardHolderShortName,
                        cardInfo.cardStatus, cardInfo.cardBlockCode, cardInfo.relation
                    )
                )
            }

            transactionAdapter.submitList(cardCredits)

            // The guard avoids calling show again when a new list arrives while the picker is
            // already visible.
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
            // Set even when filtering left no card, since an empty list is then submitted and the
            // dialog still shown.
            hasLoadedData = true
        }
    }

    override fun showCardDetail(statusResponse: StatusCCResp?) {
        //this method from CardListView
    }
}
