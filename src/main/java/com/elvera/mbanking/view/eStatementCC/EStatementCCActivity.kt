/*
 * Shows the credit-card e-statement screen, acting as the view for two presenters and as the
 * callback for a PDF downloader. initViews loads the user's cards through eStatementPresenter.
 * showCardList then either fixes the screen to a single card or fills a picker dialog with
 * several. Statement rows arrive through showStatementList, and refreshContent switches back to
 * the empty view. Download requests go through PdfDownloader, which initViews registers as a
 * DownloadManager completion receiver and onDestroy unregisters; a failed download reopens the URL
 * in WebViewActivity.
 */
package com.elvera.mbanking.view.eStatementCC

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.androidnetworking.error.ANError
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.WebViewActivity
import app.ui.adapter.BankAccountAdapter
import app.ui.adapter.EStatementAdapter
import app.card.CardApiImpl
import app.api.transfer.HistoryApiImpl
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityEstatementCcBinding
import app.ui.callbacks.CreditCardListener
import app.ui.callbacks.DialogHelper
import app.format.hide
import app.format.isVisible
import app.format.setClickListener
import app.format.show
import app.credit.CardListView
import app.estatement.EStatementCCItemHandler
import app.estatement.EStatementCCView
import app.estatement.EStatementResultListener
import app.estatement.PdfDownloader
import app.feature.listener.RequestStatus
import app.model.CardInfo
import app.card.model.StatusCCResp
import m.i.a.w.payment.CCModel
import statement.StatementModel
import app.card3.CardPresenterImpl
import app.card.handler.CreditCardPresenter
import app.card.handler.CreditCardPresenterImpl
import app.ui.sheet.HowOpenEStatementSheet
import app.util3.AppHelper
import app.util3.RealmHelper

class EStatementCCActivity : BaseViewBindingActivity<ActivityEstatementCcBinding>(), CardListView, EStatementCCView,
    EStatementAdapter.EStatementListener, CreditCardListener, PdfDownloader.DownloadCallback {
    /**
     * Built on first access. It opens its own Realm from the activity context, separate from the
     * one eStatementPresenter opens from the application context.
     */
    val cardViewModel by lazy {
        CardPresenterImpl(CardApiImpl(RealmHelper(
            RealmHelper.openRealm(
                this
            )
        )), this)
    }
    /**
     * Receives this activity as its view, so its results come back through showCardList,
     * showStatementList, showStatement and the progress callbacks.
     */
    private val eStatementPresenter: CreditCardPresenter by lazy {
        CreditCardPresenterImpl(
            this,
            HistoryApiImpl(RealmHelper(RealmHelper.openRealm(this.applicationContext)))
        )
    }
    /**
     * Despite its name, this is the card picker built around cardAdapter. chooseAccount opens it
     * and onClose dismisses it.
     */
    val loadingDialog by lazy {
        DialogHelper.createCardListDialog(
            this, cardAdapter, this,
            getString(R.string.select_credit_card)
        )
    }
    /**
     * Both start empty and are filled by showCardList when exactly one card is returned. relation
     * alone decides isPrimary.
     */
    var cardNumber = ""
    var relation = ""
    private val cardAdapter by lazy {
        BankAccountAdapter(EStatementCCItemHandler(this))
    }
    private val eStatementAdapter = EStatementAdapter(this)
    /**
     * Also acts as a broadcast receiver: it is registered in initViews and unregistered in
     * onDestroy.
     */
    @JvmField val downloadHelper = PdfDownloader(this)

    /**
     * Holds the requested URL and file name while the storage permission prompt is open, so the
     * result handler can resume the download. They are not cleared here.
     */
    @JvmField var pendingDownloadUrl: String = ""
    @JvmField var pendingDownloadFileName: String = ""

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        EStatementResultListener(this)
    )


    companion object {
        // Error code compared in showStatement to tell a lost connection from a server error code.
        const val ZERO_FLAG = 0
    }

    override fun showCardDetail(body: StatusCCResp?) {}

    override fun refreshCards() {
    }

    /**
     * Only closes the dialog; no message is shown to the user.
     */
    override fun onError(error: Throwable, requestType: RequestStatus) {
        tools.dismissDialog()
    }

    override fun onMessage(errorMessage: String, type: RequestStatus) {
        tools.dismissDialog()
    }

    override fun showEmptyState() {
        tools.showLoading(this@EStatementCCActivity)
    }

    /**
     * An empty list changes nothing beyond closing the dialog, so the previous screen state stays.
     */
    override fun showCardList(
        cardList: List<CardInfo>,
        isCard: Boolean?,
        billAccount: Int?,
        status: Int?
    ) {
        tools.dismissDialog()
        if (cardList.isNotEmpty()) {
            // A single card is fixed in place: the picker is disabled, the number is masked and
            // the end icon is removed.
            if (cardList.size == 1) {
                cardNumber = cardList[0].cardNumber
                relation = cardList[0].relation
                binding.chooseAccount.isEnabled = false
                binding.chooseAccount.text = AppHelper.maskCardNumber(cardNumber)
                binding.chooseAccount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

                // For a single card with relation "P", checkCardNumber is called; with any other
                // relation, such as "S", hideProgress shows the secondary-card message.
                if (isPrimary()) {
                    cardViewModel.checkCardNumber(cardList[0].cardNumber)
                } else {
                    hideProgress()
                }
            } else {
                // Each CardInfo is reduced to the five fields the picker rows need.
                cardAdapter.submitList(
                    cardList.map {
                        CCModel(
                            it.cardNumber,
                            it.cardHolderShortName,
                            it.cardStatus,
                            it.cardBlockCode,
                            it.relation
                        )
                    })
                binding.chooseAccount.isEnabled = true
                binding.chooseAccount.hint = getString(R.string.select_credit_card)
                // Hides statements from an earlier card before asking the user to pick a source.
                refreshContent()
                binding.eStatementEmptyView.setMessage(getString(R.string.msg_select_source_cc))
            }
        }
    }

    override fun showStatementList(eStatements: List<StatementModel>) {
        binding.txvHowOpenEStatement.show()
        binding.rv.show()
        binding.eStatementEmptyView.hide()
        // Appends only to an empty adapter; a later call (e.g. another card picked) replaces the
        // rows rather than adding to them.
        if (eStatementAdapter.items.isEmpty()) {
            eStatementAdapter.addItems(eStatements)
        } else {
            eStatementAdapter.setItems(eStatements)
        }
    }

    override fun showProgress() {
        tools.dismissDialog()
    }

    /**
     * Resets to the empty view, then chooses its message from isPrimary using the current
     * relation.
     */
    override fun hideProgress() {
        refreshContent()
        val hint = if (isPrimary()) {
            getString(R.string.msg_empty_e_statement)
        } else {
            getString(R.string.msg_empty_e_statement_secondary_card)
        }
        binding.eStatementEmptyView.setMessage(hint)
    }

    override fun onDownloadClick(pdfUrl: String, downloadedFileName: String) {
        // From API 29 (Q) no storage permission is checked. Below that, WRITE_EXTERNAL_STORAGE
        // must already be granted, or the request is stored and the permission is asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            downloadHelper.downloadPdf(pdfUrl, downloadedFileName)
        } else {
            pendingDownloadUrl = pdfUrl
            pendingDownloadFileName = downloadedFileName
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun showStatement(error: ANError) {
        // A zero code is treated as no connection and shows the offline dialog. Any other code,
        // for example 500, is passed as the string "500" to handleErrorCodeSimple.
        if (error.errorCode != ZERO_FLAG) {
            tools.handleErrorCodeSimple(this, error.errorCode.toString())
        } else {
            tools.showDismissibleFailedDialog(
                this,
                R.drawable.no_internet_ss,
                getString(R.string.no_internet),
                getString(R.string.koneksi_terputus),
            )
        }
    }

    override fun onDownloadError(errorMessage: String) {
        Toast.makeText(
            this, errorMessage, Toast.LENGTH_SHORT
        ).show()
    }

    override fun openPdf(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Presenters are released first. Then the download is cancelled and the receiver registered in
     * initViews is unregistered.
     */
    override fun onDestroy() {
        cardViewModel.dispose()
        eStatementPresenter.detach()
        // A running download is cancelled and the receiver registered in initViews unregistered.
        downloadHelper.cancelDownload()
        unregisterReceiver(downloadHelper)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The download is cancelled and the same URL is opened in WebViewActivity under the "url_web"
     * extra.
     */
    override fun onDownloadFailed(errorMessage: String, url: String) {
        downloadHelper.cancelDownload()
        startActivity(Intent(this, WebViewActivity::class.java).also {
            it.putExtra("url_web", url)
        })
    }

    override fun onClose() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Acts only when the list is visible, so repeated calls leave an already empty screen
     * untouched. The returned binding is not used by the callers here.
     */
    private fun refreshContent(): ActivityEstatementCcBinding {
        with(binding) {
            if (rv.isVisible()) {
                txvHowOpenEStatement.hide()
                rv.hide()
                eStatementEmptyView.show()
            }
            return this
        }
    }

    override fun createBinding(): ActivityEstatementCcBinding = ActivityEstatementCcBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // An empty or missing language code triggers a network load behind a loading dialog;
        // otherwise, locally stored cards are shown.
        if (sessionManager.languageCode.isNullOrEmpty()) {
            tools.showLoading(this)
            eStatementPresenter.loadCards()
        } else {
            eStatementPresenter.showLocalCards()
        }
        with(binding) {
            txvHowOpenEStatement.hide()
            rv.adapter = eStatementAdapter
            // Must stay paired with unregisterReceiver in onDestroy, and the callback must be set
            // before any download completes.
            registerReceiver(downloadHelper, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            downloadHelper.setDownloadCallback(this@EStatementCCActivity)
        }
    }

    override fun initListeners() {
        with(binding) {
            // An empty tag is passed for the bottom sheet.
            txvHowOpenEStatement.setClickListener {
                HowOpenEStatementSheet().show(supportFragmentManager, "")
            }
            imgBack.setClickListener {
                onBackPressCallback()
            }
            chooseAccount.setClickListener {
                // The check stops a second show while the picker is already open.
                if (!loadingDialog.isShowing) loadingDialog.show()
            }
        }
    }

    /**
     * Requires an exact, case-sensitive "P". An empty relation, as before any card is set, counts
     * as not primary.
     */
    fun isPrimary() = relation == "P"
}
