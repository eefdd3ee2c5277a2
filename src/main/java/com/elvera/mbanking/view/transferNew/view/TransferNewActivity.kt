/*
 * Drives the transfer hub screen, which has a history tab and a favourites tab sharing one search
 * box, shortcut tiles that open the transfer forms, and confirmation sheets for deleting entries.
 * The injected presenters get this activity as their view, and they answer through its callbacks:
 * showTransferHistory, showFavoriteList, sendAddRequest, showBankList, onError and onMessage.
 * History rows are kept in historyItems. Favourites are kept twice: a server copy that is never
 * filtered, and a working copy that is shown and searched. The result launchers must be registered
 * in initViews before anything launches them. Which of the history list, favourites list,
 * add-favourite row and error layout is visible is switched only through showHistoryList,
 * showFavoritesList and showEmptyState.
 */
package com.elvera.mbanking.view.transferNew.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity
import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity
import com.elvera.mbanking.view.favorite.FavoriteDetailActivity
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity
import com.elvera.mbanking.view.melmeren.MelmeRenListActivity
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVirtualAccountActivity
import com.elvera.mbanking.databinding.ActivityTransferNewBinding
import app.account.model.AccountListSibsReq
import app.account.model.AccountListSibsResp
import app.billing.model.FavoriteResponseResult
import app.billing.model.PaymentPelveLinTransferResult
import app.billing.model.PelveLinInquiryResponseResult
import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResult
import app.favorite2.FavoriteContract
import app.feature.listener.RequestStatus
import app.format.gone
import app.format.setClickListener
import app.format.showSuccessSnackbar
import app.format.visible
import app.model.AccountDetail
import app.model.ColorIconModel
import app.model.VATransferResponse
import app.passcode.callbacks.TransferPresenter
import app.payment.model.FavoriteTransferItem
import app.pelvelin.model.PelveLinLookupWithBankList
import app.pelvelin.presenter.PelveLinContract
import app.pelvelin.ui.PelveLinView
import app.qris.model.TransferMNCType
import app.transfer.inquiry.FavoriteListWithBankList
import app.transfer.inquiry.InquiryTrxResp
import app.transfer.inquiry.TransferHistoryResponseModel
import app.transfer.listener.FavoriteAddedResultListener
import app.transfer.listener.FavoriteSaveResultListener
import app.transfer.listener.PasscodeEncryptedCallback
import app.transfer.listener.SourceSelectedListener
import app.transfer.listener.TransferTabListener
import app.transfer.listener.TransferTypeSelectionListener
import app.transfer.listener.TransferView
import app.ui.adapter.FavoriteAdapter
import app.ui.adapter.HistoryTransferAdapter
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.ConfirmationBottomSheet
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.TransferTypeSheet
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import bill.payment.model.FavoriteListWithBillMenu
import favorites.callback.FavoriteListener
import favorites.model.FavoriteAddRequestModel
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateRequestModel
import favorites.model.FavoriteUpdateResponseModel
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.getSavedLanguage
import app.util2.showBiometricDialog
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.toggleLanguageCode

/**
 * Implements several view and listener interfaces so the injected presenters and both list
 * adapters can call back into this one activity; unused callbacks are left as empty bodies.
 */
class TransferNewActivity :
    BaseViewBindingActivity<ActivityTransferNewBinding>(),
    TransferView,
    FavoriteListener,
    PelveLinView,
    FavoriteAdapter.FavoriteListener,
    HistoryTransferAdapter.HistoryItemListener {

    /**
     * The last sheet built by the member showMessageDialog; each call replaces it with a new
     * sheet.
     */
    private var dialog: GlobalErrorSheet? = null

    /**
     * Disposed in onDestroy; being lazy, it is first created there if nothing used it earlier.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * One adapter serves both the full favourites list and search results; it always receives a
     * toList copy, so later clear and addAll on the backing list do not change what it already
     * holds.
     */
    val favoriteAdapter: FavoriteAdapter by lazy { FavoriteAdapter() }

    /**
     * Built in initViews; until then the null-safe calls on it do nothing.
     */
    private var historyAdapter: HistoryTransferAdapter? = null

    /**
     * Chooses which list the search box filters and whether a newly arrived favourites list is
     * shown at once; it starts as true because the history tab is the first one selected.
     */
    var isHistoryTab: Boolean = true
    /**
     * Set by showDeleteResult; when the next favourites list arrives while the history tab is
     * active, it triggers resetFavorites once and is then cleared.
     */
    private var reloadFlag: Boolean = false
    /**
     * True only after showEmptyState(EMPTY_HISTORY) and false again after showTransferHistory;
     * showHistoryList reads it to show the empty state instead of the list.
     */
    private var historyEmpty: Boolean = false
    /** True once the server's favourite list has been loaded (no local favourites left to migrate). */
    @JvmField var favoritesLoaded: Boolean = false

    /**
     * Opens the favourite detail screen; its result goes to FavoriteSaveResultListener. It is null
     * until initViews registers it, so an earlier launch is skipped.
     */
    private var contract: ActivityResultLauncher<Intent>? = null
    /**
     * Opens the add-favourite screen; its result goes to FavoriteAddedResultListener.
     */
    private var contractAddFav: ActivityResultLauncher<Intent>? = null


    /**
     * Codes for showEmptyState. Any other value still hides the lists and shows the error layout,
     * but leaves its texts unchanged.
     */
    private val EMPTY_HISTORY: Int = 1
    private val EMPTY_FAVORITES: Int = 2
    private val EMPTY_SEARCH: Int = 3
    /**
     * Process-wide preferences, used here to pass the transfer source, favourite flag, transfer
     * data, JSON payload and stored accounts to the next screen, and to read the notification
     * count.
     */
    val globals: GlobalPrefs by lazy { GlobalPrefs.getInstance() }
    /**
     * The full history from the last showTransferHistory call; searches filter a copy and never
     * change it.
     */
    var historyItems: MutableList<TransferHistoryResponseModel> = mutableListOf()
    /**
     * The result of the last history search; it is only read while showing that result.
     */
    private var filteredListTransactionHistory: List<TransferHistoryResponseModel> = mutableListOf()

    /**
     * The favourites currently shown and searched; its size is checked against the limit of 30
     * when adding.
     */
    private val mListFavoriteTransactionLazy: MutableList<FavoriteTransferItem> = mutableListOf()
    /**
     * The last favourites list from the server; resetFavorites restores the shown list from it
     * after a search.
     */
    private var mListFavoriteAvService: List<FavoriteTransferItem> = emptyList()
    /**
     * The result of the last favourites search.
     */
    private var mListFavoriteSearch: List<FavoriteTransferItem> = mutableListOf()

    /**
     * -1 means no passcode request is waiting; any other value makes onRequestPermissionsResult
     * reopen the passcode dialog.
     */
    @JvmField var pendingPasscodeRequest = -1

    /**
     * Resolved through Koin on first use, with this activity as the constructor parameter so the
     * presenter can report back to it.
     */
    val presenter: TransferPresenter by inject { parametersOf(this@TransferNewActivity) }
    /**
     * Handles the favourite calls: fetch, load, and the lifecycle clear and dispose calls.
     */
    val accountPresenter: FavoriteContract by inject { parametersOf(this@TransferNewActivity) }
    /** Loads the customer's accounts when none are stored yet (see TransferTabListener). */
    val notifier: PelveLinContract by inject { parametersOf(this@TransferNewActivity) }
    /**
     * The two transfer-type choices shown in TransferTypeSheet; they are filled once, on the first
     * tap.
     */
    private val mListFavoriteTransactionPack: MutableList<TransferMNCType> = mutableListOf()

    /**
     * Passed to the biometric passcode dialog together with tools.
     */
    val encryptedTools: RealmHelper by inject()

    //views
    override fun createBinding(): ActivityTransferNewBinding {
        val view = layoutInflater.inflate(R.layout.activity_transfer_new, null, false)
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
            ?: throw missingView(view, R.id.appBar)
        val btnAddFavorite = view.findViewById<Button>(R.id.btn_add_favorite)
            ?: throw missingView(view, R.id.btn_add_favorite)
        val etSearch = view.findViewById<EditText>(R.id.et_search)
            ?: throw missingView(view, R.id.et_search)
        val imgAddFav = view.findViewById<ImageView>(R.id.img_add_fav)
            ?: throw missingView(view, R.id.img_add_fav)
        val imgBack = view.findViewById<AppCompatImageView>(R.id.imgBack)
            ?: throw missingView(view, R.id.imgBack)
        val ivError = view.findViewById<ImageView>(R.id.iv_error)
            ?: throw missingView(view, R.id.iv_error)
        val introVa = view.findViewById<LinearLayout>(R.id.iv_mnc_va)
            ?: throw missingView(view, R.id.iv_mnc_va)
        val ivSchedule = view.findViewById<ImageView>(R.id.ivSchedule)
            ?: throw missingView(view, R.id.ivSchedule)
        val ivSearch = view.findViewById<ImageView>(R.id.iv_search)
            ?: throw missingView(view, R.id.iv_search)
        val introTransfer = view.findViewById<LinearLayout>(R.id.iv_transfer_mnc_bank)
            ?: throw missingView(view, R.id.iv_transfer_mnc_bank)
        val imgTransferOtherBank = view.findViewById<LinearLayout>(R.id.iv_trf_antar_bank)
            ?: throw missingView(view, R.id.iv_trf_antar_bank)
        val layoutAddFav = view.findViewById<RelativeLayout>(R.id.layout_add_fav)
            ?: throw missingView(view, R.id.layout_add_fav)
        val layoutAtas = view.findViewById<LinearLayout>(R.id.layout_atas)
            ?: throw missingView(view, R.id.layout_atas)
        val layoutError = view.findViewById<RelativeLayout>(R.id.layout_error)
            ?: throw missingView(view, R.id.layout_error)
        val itemVa = view.findViewById<LinearLayout>(R.id.layout_menu_rekening)
            ?: throw missingView(view, R.id.layout_menu_rekening)
        val itemRequest = view.findViewById<LinearLayout>(R.id.menu_request_money)
            ?: throw missingView(view, R.id.menu_request_money)
        val rvFav = view.findViewById<RecyclerView>(R.id.rv_fav)
            ?: throw missingView(view, R.id.rv_fav)
        val rvHistory = view.findViewById<RecyclerView>(R.id.rv_history)
            ?: throw missingView(view, R.id.rv_history)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
            ?: throw missingView(view, R.id.tab_layout)
        val tvCounting = view.findViewById<TextView>(R.id.tv_counting)
            ?: throw missingView(view, R.id.tv_counting)
        val errorState = view.findViewById<TextView>(R.id.tv_error)
            ?: throw missingView(view, R.id.tv_error)
        val errorMessage = view.findViewById<TextView>(R.id.tv_error_message)
            ?: throw missingView(view, R.id.tv_error_message)
        val txtHint: TextView = view.findViewById<TextView>(R.id.tv_hasil_pencarian)
            ?: throw missingView(view, R.id.tv_hasil_pencarian)
        val txtAddFav = view.findViewById<TextView>(R.id.txt_add_fav)
            ?: throw missingView(view, R.id.txt_add_fav)
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            ?: throw missingView(view, R.id.txtTitle)
        return ActivityTransferNewBinding.bind(view)
    }

    /**
     * The message carries the full resource name, for example "Missing required view with ID:
     * <package>:id/rv_fav".
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * The activity result launchers are registered here, during creation, because AndroidX rejects
     * registration once the activity has reached STARTED.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        contract = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FavoriteSaveResultListener(this)
        )
        contractAddFav = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FavoriteAddedResultListener(this)
        )
        // Both adapters report their row clicks back to this activity through the
        // HistoryItemListener and FavoriteListener callbacks.
        favoriteAdapter.listener = this
        historyAdapter = HistoryTransferAdapter()
        historyAdapter?.listener = this


        binding.tabLayout.apply {
            // The listener is added first, so selecting the history tab below loads the history
            // (or the accounts first, when none are stored yet).
            addOnTabSelectedListener(TransferTabListener(this@TransferNewActivity))
            // The tabCount check selects only the first tab added: history is added when the count
            // is 0, favorites when it is 1. This matches isHistoryTab starting as true.
            addTab(newTab().also { it.text = getString(R.string.riwayat_transfer) }, binding.tabLayout.tabCount == 0)
            addTab(newTab().also { it.text = getString(R.string.favorit) }, binding.tabLayout.tabCount == 0)
        }


    }

    override fun initListeners() {
        binding.apply {
            // The list is filled only when it is empty, so repeated taps reuse the same two
            // entries instead of adding duplicates.
            ivTransferMncBank.setClickListener {
                if (mListFavoriteTransactionPack.isEmpty()) {
                    // Rekening MNC first, then Rekening Sendiri
                    mListFavoriteTransactionPack.add(
                        TransferMNCType(R.drawable.ic_logo_trf_shadow, getString(R.string.transfer_ke_rekening_mnc))
                    )
                    mListFavoriteTransactionPack.add(
                        TransferMNCType(R.drawable.ic_transfer_ke_rekening_sendiri, getString(R.string.transfer_ke_rekening_sendiri))
                    )
                }

                // The sheet gets the shared choice list and a listener that receives the chosen
                // type.
                val adapter = TransferTypeSheet(
                    mListFavoriteTransactionPack,
                    TransferTypeSelectionListener(this@TransferNewActivity),
                    "",
                    "",
                    ""
                )
                adapter.show(supportFragmentManager, adapter.tag)

            }

            // Opens the other-bank form only when showNoInternetIfOffline returns false. The
            // favourite flag, source and transfer data are reset first, so the form does not start
            // from a favourite left over from an earlier flow.
            ivTrfAntarBank.setClickListener {
                if (!tools.showNoInternetIfOffline(this@TransferNewActivity)) {
                    globals.transferSource = ""
                    globals.isFromFavorite = false
                    globals.transferData = JSONObject()
                    startActivity(
                        Intent(this@TransferNewActivity, TransferOtherBankFormActivity::class.java)
                    )

                }
            }

            // Opens the virtual account form under the same online check and the same reset of the
            // shared transfer state.
            ivMncVa.setClickListener {
                if (!tools.showNoInternetIfOffline(this@TransferNewActivity)) {
                    globals.transferSource = ""
                    globals.isFromFavorite = false
                    globals.transferData = JSONObject()
                    startActivity(Intent(this@TransferNewActivity, TransferVirtualAccountActivity::class.java))
                }
            }

            // Opens the scheduled transfer list, passing false to newIntent.
            ivSchedule.setClickListener {
                val intent = MelmeRenListActivity.newIntent(this@TransferNewActivity, false)
                startActivity(intent)
            } // scheduleTransfer


            menuRequestMoney.setClickListener {
                startActivity(Intent(this@TransferNewActivity, RequestMoneyActivity::class.java))
            } // requestMoney

            imgBack.setClickListener(true) {
                finish()
            }
            // Runs the search after every edit. Only afterTextChanged does any work; each path
            // either shows a result and returns, or falls through to the empty search state.
            val searchListener = object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    // on text progress
                    if (isHistoryTab) {
                        // On the history tab, empty text leaves search mode and shows the full
                        // history again. The check uses the untrimmed text, so a query of only
                        // spaces enters search mode instead.
                        if (etSearch.text.toString() == "") {
                            setSearchMode(false)
                            bindHistoryList(historyItems)
                            showHistoryList()
                            return
                        }
                        // A history row matches when its benefNo or benefName contains the trimmed
                        // query, ignoring case. For example, "123" matches benefNo "9912345". A
                        // null field never matches, because the comparison is with true.
                        setSearchMode(true)
                        if (historyItems.isNotEmpty()) {
                            filteredListTransactionHistory = historyItems.filter { value ->
                                value.benefNo?.contains(etSearch.text.toString().trim(), true) == true ||
                                    value.benefName?.contains(etSearch.text.toString().trim(), true) == true
                            }
                            if (filteredListTransactionHistory.isNotEmpty()) {
                                bindHistoryList(filteredListTransactionHistory)
                                showHistoryList()
                                return
                            }
                        }
                    } else {
                        //Search item di favorit
                        if (etSearch.text.toString().trim() == "") {
                            setSearchMode(false)
                            resetFavorites()
                            showFavoritesList()
                            return
                        }
                        setSearchMode(true)
                        if (mListFavoriteTransactionLazy.isNotEmpty()) {
                            mListFavoriteSearch = mutableListOf()
                            // A favourite matches when its favoriteAlias or favoriteNumber
                            // contains the trimmed query, ignoring case.
                            mListFavoriteSearch = mListFavoriteTransactionLazy.filter { favorite ->
                                favorite.favoriteAlias.contains(etSearch.text.toString().trim(), true) ||
                                    favorite.favoriteNumber.contains(
                                        etSearch.text.toString().trim(),
                                        true
                                    )
                            }
                            if (mListFavoriteSearch.isNotEmpty()) {
                                favoriteAdapter.submitList(mListFavoriteSearch.toList())
                                // The add-favourite row is hidden while search results are shown.
                                layoutAddFav.gone()
                                rvFav.adapter = favoriteAdapter
                                showFavoritesList()
                                return
                            }
                        }
                    }
                    // Reached when the list being searched is empty or nothing matched; the same
                    // empty search screen is used on both tabs.
                    showEmptyState(EMPTY_SEARCH)
                }
            }
            etSearch.addTextChangedListener(searchListener)

            layoutAddFav.setClickListener {
                // At 30 or more favourites a "list full" dialog is shown instead of opening the
                // add screen; 29 still opens it.
                if (mListFavoriteTransactionLazy.size >= 30) {
                    showMessageDialog(
                        getString(R.string.daftar_fav_penuh),
                        getString(R.string.favorit_sudah_mencapai_batas_maksimum_hapus_nfavorit_yang_tidak_perlu_untuk_menambahkan),
                        getString(R.string.ok),
                        R.drawable.ic_favorit_negative_case
                    )
                } else {
                    val intent = Intent(this@TransferNewActivity, AddFavoritActivity::class.java)
                    contractAddFav?.launch(intent, null)
                }
            }
            // Opens the same add screen through contractAddFav, without the size check used by the
            // add-favourite row.
            btnAddFavorite.setClickListener {
                val intent = Intent(this@TransferNewActivity, AddFavoritActivity::class.java)
                contractAddFav?.launch(intent, null)
            }
        }
    }


    /**
     * Refreshes the notification badge every time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            //Get and set besar nomor notifikasi
            val counter = globals.notificationCount
            // The badge is hidden when the count is null or 0.
            if (counter != 0 && counter != null) {
                tvCounting.visible()
            } else {
                tvCounting.gone()
            }
            // Counts above 99 read "99+" at 8sp and others show the number at 10sp; for example,
            // 150 shows "99+" and 5 shows "5". The text is set even when the badge is hidden.
            if (counter != null && counter > 99) {
                tvCounting.text = "99+"
                tvCounting.textSize = 8f
            } else {
                tvCounting.text = counter?.toString()
                tvCounting.textSize = 10f
            }

        }
    }

    /**
     * Releases the presenters' and this activity's subscriptions before the framework tears the
     * activity down.
     */
    override fun onDestroy() {
        notifier.clearDisposables()
        disposables.dispose()
        accountPresenter.dispose()
        presenter.clearDisposables()
        super.onDestroy()
    }

    /**
     * Calls the favourite presenter's clear and the other presenter's dispose before the activity
     * pauses.
     */
    override fun onPause() {
        accountPresenter.clear()
        notifier.dispose()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The extra defaults to false, so only an intent that sets it to true refetches the
        // transfer favourites.
        if (intent != null && intent.getBooleanExtra("extra_is_should_hit_from_schedule", false)) {
            accountPresenter.fetchFavorites("TRANSFER")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the biometric permission result, the passcode dialog reopens whenever a request is
        // pending. grantResults is not checked, so this happens whether or not the permission was
        // granted.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST && pendingPasscodeRequest != -1) {
            showPasscodeDialog(this, PasscodeEncryptedCallback(this))
        }
    }

    /** The delete (trash) button of a favourite: asks first, then deletes it on the server. */
    override fun onFavoriteClick(item: FavoriteTransferItem) {
        val deleteFavorite = ConfirmationBottomSheet(
            R.drawable.ic_trash_bin,
            getString(R.string.hapus_favorit),
            getString(R.string.jika_transaksi_favorit_ini_dihapus),
            getString(R.string.batal),
            getString(R.string.delete)
        )
        deleteFavorite.setFillListener(app.transfer.listener.TransferTrackingListener(this, item))
        deleteFavorite.show(supportFragmentManager, deleteFavorite.tag)
    }

    /**
     * Passes reloadFlag as shouldFinished, so closing the dialog refetches the favourites, and the
     * list that arrives is rebuilt even while the history tab is active.
     */
    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {
        reloadFlag = true
        val title = getString(R.string.berhasil_dihapus)
        val message = getString(R.string.transaksi_favorit_ini_telah_anda_hapus)
        val button = getString(R.string.ok)
        val icon = R.drawable.ic_checklist_green_new
        showMessageDialog(title, message, button, icon, reloadFlag)
    }

    /**
     * Refetches the favourites and shows a snackbar whose first text is data.toString(). Any
     * exception is only printed.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        try {
            accountPresenter.fetchFavorites("TRANSFER")
            binding.apply {
                root.showSuccessSnackbar(
                    data.toString(),
                    getString(R.string.telah_ditambahkan_sebagai_favorit)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No action is taken on these favourite results on this screen.
     */
    override fun showAddError(data: FavoriteAddResponseModel) {}

    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {}

    override fun showBenefList(data: FavoriteListWithBillMenu) {}

    /**
     * Loads the favourites from the server (local favourites of older app versions are no longer
     * kept on the device). favoritesLoaded stops refreshView from fetching them again.
     */
    fun addFavoriteFromList() {
        if (!favoritesLoaded) {
            accountPresenter.loadFavoriteTransactions("TRANSFER", "RTGS")
        } else {
            // The list is already loaded, so this only ends the loading state that refreshView
            // started.
            showLoading(false)
        }
    }


    override fun sendAddRequest(data: FavoriteListWithBankList) {
        // A null favourites field becomes an empty list, so favoritesLoaded is still set and the
        // favourites tab then shows its empty state.
        val favorites = data.favorites?.toProductItems() ?: emptyList()

        // mListFavoriteAvService keeps the unfiltered server list, while
        // mListFavoriteTransactionLazy is the list shown and searched. favoritesLoaded marks that
        // the server list is loaded, which stops addFavoriteFromList from fetching it again.
        mListFavoriteAvService = favorites
        favoritesLoaded = true

        try {
            mListFavoriteTransactionLazy.clear()
            mListFavoriteTransactionLazy.addAll(mListFavoriteAvService)
            favoriteAdapter.submitList(mListFavoriteTransactionLazy.toList())

            // The list is shown at once only on the favourites tab. On the history tab it is
            // rebuilt only after a deletion, when reloadFlag is set.
            binding.apply {
                rvFav.adapter = favoriteAdapter
                if (!isHistoryTab) {
                    showFavoritesList()
                } else if (reloadFlag) {
                    resetFavorites()
                    reloadFlag = false
                }
            }
        } catch (e: Exception) {
            AppHelper.logError(e)
        }
    }

    /**
     * Handles the same kind of result as sendAddRequest, built from a FavoriteResponseResult: the
     * server copy and working copy are replaced, and then shown or rebuilt on the same tab rules.
     */
    override fun showFavoriteList(data: FavoriteResponseResult) {
        mListFavoriteAvService = data.toProductItems()
        favoritesLoaded = true

        try {
            mListFavoriteTransactionLazy.clear()
            mListFavoriteTransactionLazy.addAll(mListFavoriteAvService)
            favoriteAdapter.submitList(mListFavoriteTransactionLazy.toList())

            binding.apply {
                rvFav.adapter = favoriteAdapter
                if (!isHistoryTab) {
                    showFavoritesList()
                } else if (reloadFlag) {
                    resetFavorites()
                    reloadFlag = false
                }
            }
        } catch (e: Exception) {
            AppHelper.logError(e)
        }
    }

    /**
     * Clears historyEmpty and replaces the stored history. showHistoryList then makes the history
     * list visible whichever tab is selected.
     */
    override fun showTransferHistory(data: List<TransferHistoryResponseModel>) {
        historyEmpty = false
        historyItems.clear()

        try {
            historyItems.addAll(data)
            bindHistoryList(historyItems)
            showHistoryList()
        } catch (e: Exception) {
            AppHelper.logError(e)
        }
    }


    /**
     * The favorite is passed to the target form as Gson JSON. A favoriteType not listed here opens
     * nothing.
     */
    override fun onItemClick(item: FavoriteTransferItem) {
        val favoriteItem = Gson().toJson(item)
        // "TRANSFER OFF US" and "TRANSFER PELVELIN" share the other-bank form. Each target
        // receives the JSON under "extra_data_from_favorite".
        when (item.favoriteType) {
            "TRANSFER ON US" -> {
                val intent = Intent(this@TransferNewActivity, TransferRekMNCFormActivity::class.java)
                intent.putExtra("extra_data_from_favorite", favoriteItem)
                startActivity(intent)
            }
            "TRANSFER ON ME" -> {
                val intent = Intent(this@TransferNewActivity, TransferRekSendiriFormActivity::class.java)
                intent.putExtra("extra_data_from_favorite", favoriteItem)
                startActivity(intent)
            }
            "TRANSFER OFF US", "TRANSFER PELVELIN" -> {
                startActivity(Intent(this@TransferNewActivity, TransferOtherBankFormActivity::class.java).apply {
                    putExtra("extra_data_from_favorite", favoriteItem)
                })
            }
            "TRANSFER VA" -> {
                startActivity(Intent(this@TransferNewActivity, TransferVirtualAccountActivity::class.java).apply {
                    putExtra("extra_data_from_favorite", favoriteItem)
                })
            }
        }
    }

    /**
     * Opens the favourite detail through the contract launcher so FavoriteSaveResultListener
     * receives its result. Both the item and its icon colour are sent as Gson JSON strings.
     */
    override fun onInitialClick(item: FavoriteTransferItem, color: ColorIconModel) {
        val param = Gson().toJson(item)
        val iconFav = Gson().toJson(color)
        contract?.launch(Intent(this, FavoriteDetailActivity::class.java).apply {
            putExtra("extra_favorite_transfer_model", param)
            putExtra("extra_color_icon_model", iconFav)
        }, null)
    }

    /** A confirmed history deletion (CONFIRM_PASSCODE): the history is loaded again. */
    override fun showProgress() {
        binding.apply {
            root.showSuccessSnackbar(
                getString(R.string.success_delete_history_title),
                getString(R.string.success_delete_history_sub_title)
            )
        }
        // Makes the same presenter call that loadFavorites makes.
        presenter.loadVaList()
    }

    /** The customer's accounts (asked for when none were stored): kept for the transfer forms. */
    override fun showBankList(listAccount: AccountListSibsResp) {
        // Stored as a JSON array; a null account list is stored as "[]". The favourites are then
        // requested through loadFavorites.
        globals.accountsJson = Gson().toJson(listAccount.customerListAcc.orEmpty())
        loadFavorites()
    }

    /**
     * These view callbacks are required by the implemented interfaces and do nothing on this
     * screen.
     */
    override fun showItems(accounts: List<AccountDetail?>) {}

    override fun showEmptyState() {}

    override fun showHeader(response: PaymentPelveLinTransferResult?) {}

    override fun showFilter(lookup: PelveLinLookupWithBankList?) {}

    override fun showDetail(response: PelveLinInquiryResponseResult?) {}

    override fun showBeneficiary(inquiry: InquiryTrxResp) {}

    override fun showAccountDetail(response: VATransferResponse) {}

    override fun showBankInfo(info: VirtualAccountInquiryResult) {}

    override fun showMessage2(message: String) {}

    override fun showTransferDetail(result: ResultListResponse) {}

    /**
     * Builds a new GlobalErrorSheet and remembers it in dialog. Only when shouldFinished is true
     * does closing the sheet refetch the transfer favourites. The calls in onMessage that pass
     * tools resolve to the imported extension function, not to this method, because their
     * arguments do not fit this signature.
     */
    fun showMessageDialog(
        title: String,
        message: String,
        buttonText: String,
        imgResId: Int,
        shouldFinished: Boolean = false
    ) {
        dialog = GlobalErrorSheet(title, message, buttonText, imgResId, object : GlobalErrorSheet.CloseListener {
            override fun onClose() {
                if (shouldFinished) {
                    accountPresenter.fetchFavorites("TRANSFER")
                }
            }
        })
        dialog?.show(this.supportFragmentManager, dialog?.tag)
    }

    override fun onError(throwable: Throwable, requestType: RequestStatus) {
        // A failed favourite migration is not shown as an error; the favourites are loaded from
        // the server instead.
        if (requestType == RequestStatus.FAVORITE_MIGRATION_FAILED) {
            accountPresenter.loadFavoriteTransactions("TRANSFER", "RTGS")
        } else {
            this@TransferNewActivity.showErrorDialog(
                tools,
                throwable
            ) {
                // Once the error dialog closes, FINISHACTIVITY closes the screen and DATA_EMPTY
                // shows the empty history state; other statuses only dismiss it.
                if (requestType == RequestStatus.FINISHACTIVITY) {
                    finish()
                } else if (requestType == RequestStatus.DATA_EMPTY) {
                    showEmptyState(EMPTY_HISTORY)
                }
            }
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {

        // Branches on the request status
        when (requestType) {
            RequestStatus.WRONG_PASSCODE -> {
                // After the message about a wrong passcode, the passcode dialog is opened again
                // with a new encrypted-passcode callback.
                this@TransferNewActivity.showMessageDialog(tools, errorMessage, requestType, 0, null) {
                    showPasscode(this@TransferNewActivity, PasscodeEncryptedCallback(this@TransferNewActivity))
                }
            }
            RequestStatus.FAVORITE_MIGRATION_FAILED -> accountPresenter.loadFavoriteTransactions("TRANSFER", "RTGS")
            RequestStatus.FAVORITE_BILL_MENU_FAILED -> {
                // The loading indicator is hidden first, so it does not stay on screen under the
                // failure dialog.
                tools.hideLoading()
                val title = getString(R.string.gagal)
                val message = getString(R.string.please_try_again)
                val button = getString(R.string.ok)
                val icon = R.drawable.ic_broken_heart
                showMessageDialog(title, message, button, icon)
            }
            RequestStatus.DATA_EMPTY -> showEmptyState(EMPTY_HISTORY)
            RequestStatus.FAVEXIST, RequestStatus.FAVFULL -> {
                val title: String
                val message: String
                // FAVEXIST and FAVFULL share the same icon and button and differ only in title and
                // message: duplicate favorite versus full list.
                if (requestType == RequestStatus.FAVEXIST) {
                    title = getString(R.string.transfer_favorit_sudah_ada)
                    message =
                        getString(R.string.nomor_rekening_yang_anda_masukkan_sudah_nterdaftar_sebagai_favorit)
                } else {
                    title = getString(R.string.daftar_fav_penuh)
                    message =
                        getString(R.string.favorit_sudah_mencapai_batas_maksimum_hapus_nfavorit_yang_tidak_perlu_untuk_menambahkan)
                }
                val button = getString(R.string.ok)
                val icon = R.drawable.ic_favorit_negative_case
                showMessageDialog(title, message, button, icon)
            }
            // A failure that affects only the favourites shows the favourites empty state without
            // a dialog.
            RequestStatus.FAVORITE_ONLY_FAILED -> showEmptyState(EMPTY_FAVORITES)
            else -> {
                // Any other status shows its message, and the screen closes afterwards only for
                // FINISHACTIVITY.
                this@TransferNewActivity.showMessageDialog(tools, errorMessage, requestType, 0, null) {
                    if (requestType == RequestStatus.FINISHACTIVITY) {
                        finish()
                    }
                }

            }
        }

    }


    /**
     * true shows the loading indicator of tools on this activity and false hides it.
     */
    override fun setLoading(show: Boolean) {
        val dialogs = tools
        if (show) {
            dialogs.showLoading(this)
        } else {
            dialogs.hideLoading()
        }
    }

    /** The presenter calls hideLoading when a request starts and showLoading when it ends. */
    override fun hideLoading() {
        tools.showLoading(this)
    }

    /**
     * The reverse of hideLoading: this hides the indicator.
     */
    override fun showLoading() {
        tools.hideLoading()
    }

    /**
     * The boolean overload is the one this activity calls; it is separate from the interface's
     * no-argument showLoading.
     */
    fun showLoading(show: Boolean) = setLoading(show)

    /**
     * The same onSuccess handler is passed for both callback parameters, so either way of
     * confirming ends in the same handler.
     */
    fun showPasscode(activity: TransferNewActivity, onSuccess: (String) -> Unit) {
        activity.showBiometricDialog(
            activity.getString(R.string.passcode),
            activity.getString(R.string.passcode_delete_history_sub_title),
            activity.getString(R.string.action_continue),
            activity.tools,
            activity.encryptedTools,
            onSuccess,
            onSuccess)
    }


    fun bindHistoryList(list: List<TransferHistoryResponseModel>?) {
        try {
            // map is used only for its side effect: each item's languageCode is set to the toggled
            // saved language before the list reaches the adapter.
            list?.map { item ->
                if (item != null) {
                    item.languageCode = getSavedLanguage().toggleLanguageCode()
                }
            }
            // A null list is passed on as null, and any exception in this method is ignored.
            historyAdapter?.submitList(list?.toList())

            binding.apply {
                rvHistory.adapter = historyAdapter
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A history row opens the form of its kind, prefilled with the beneficiary through
     * globals.jsonPayload (the account numbers encrypted as the forms read them).
     */
    override fun onItemClick(item: TransferHistoryResponseModel) {
                    // A new CryptoHelper is created for each click. The branch is chosen by the
                    // history item's method field.
                    val crypto = app.ui.callbacks.CryptoHelper()
                    val operationCode = item.method
                    when (operationCode) {
                        "TRANSFER ON ME" -> {
                            // The own-account form receives the encrypted acc_no, beneficiary and
                            // flagging "W".
                            val result = JSONObject()
                            try {
                                result.put("acc_no", crypto.encryptKeystore(""))
                                result.put("beneficery_acc", crypto.encryptKeystore(item.benefNo))
                                result.put("flagging", crypto.encryptKeystore("W"))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            globals.jsonPayload = result
                            startActivity(
                                Intent(
                                    this@TransferNewActivity,
                                    TransferRekSendiriFormActivity::class.java
                                )
                            )
                        }
                        "TRANSFER ON US" -> {
                            // Built like the own-account case, but with flagging "X", and it opens
                            // the same-bank form.
                            val result = JSONObject()
                            try {
                                result.put("acc_no", crypto.encryptKeystore(""))
                                result.put("beneficery_acc", crypto.encryptKeystore(item.benefNo))
                                result.put("flagging", crypto.encryptKeystore("X"))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            globals.jsonPayload = result
                            startActivity(
                                Intent(
                                    this@TransferNewActivity,
                                    TransferRekMNCFormActivity::class.java
                                )
                            )
                        }
                        "TRANSFER VA" -> {
                            // The beneficiary number goes under "va_no" and no flagging is added.
                            val result = JSONObject()
                            try {
                                result.put("acc_no", crypto.encryptKeystore(""))
                                result.put("va_no", crypto.encryptKeystore(item.benefNo))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            globals.jsonPayload = result
                            startActivity(
                                Intent(
                                    this@TransferNewActivity,
                                    TransferVirtualAccountActivity::class.java
                                )
                            )
                        }
                        else -> {
                            // A bankBiCode containing "666" opens the card payment form, with the
                            // unencrypted benefNo under "noCC".
                            if (item.bankBiCode?.contains("666") == true) {
                                val intent = Intent(this@TransferNewActivity, CCPaymentFormActivity::class.java)
                                intent.putExtra("noCC", item.benefNo)
                                startActivity(intent)
                            } else {
                                // Any other method opens the other-bank form, with the beneficiary
                                // and bank fields sent as Gson JSON under
                                // "extra_data_from_history".
                                val json = Gson().toJson(
                                    mapOf(
                                        "benefNo" to item.benefNo,
                                        "bankBiCode" to item.bankBiCode,
                                        "account_name" to item.benefName,
                                        "bankName" to item.bankName,
                                        "bankBic" to item.bankBic
                                    )
                                )
                                val intent = Intent(this@TransferNewActivity, TransferOtherBankFormActivity::class.java)
                                intent.putExtra("extra_data_from_history", json)
                                startActivity(intent)
                            }
                        }
                    }
                }

    override fun onDeleteClick(item: TransferHistoryResponseModel) {
                    // Asks before deleting; SourceSelectedListener receives the history item when
                    // the delete button is confirmed.
                    val deleteHistory = ConfirmationBottomSheet(
                        R.drawable.ic_trash_bin,
                        getString(R.string.delete_history),
                        getString(R.string.delete_history_sub_title),
                        getString(R.string.batal),
                        getString(R.string.delete)
                    )
                    deleteHistory.setFillListener(
                        SourceSelectedListener(
                            this@TransferNewActivity, item
                        )
                    )
                    deleteHistory.show(supportFragmentManager, deleteHistory.tag)
    }


    /**
     * Once the favourites are loaded it only shows them. Otherwise it starts loading and switches
     * the views to the favourites layout while the request runs. Clearing non-empty search text
     * fires the search watcher, which restores the unfiltered list of the current tab.
     */
    fun refreshView() {
        if (favoritesLoaded) {
            showFavoritesList()
        } else {
            showLoading(true)
            addFavoriteFromList()
            binding.apply {
                rvHistory.gone()
                rvFav.visible()
                layoutError.gone()
                layoutAddFav.visible()
            }
        }
        binding.etSearch.text.clear()
    }

    fun loadFavorites() {
        // Calls the presenter's loadVaList; this activity uses it after the accounts are stored.
        presenter.loadVaList()
    }

    fun showFavoritesList() {
        binding.apply {
            // An empty working list shows the favourites empty state instead of an empty recycler.
            if (mListFavoriteTransactionLazy.isNotEmpty()) {
                rvHistory.gone()
                rvFav.visible()
                layoutError.gone()
                layoutAddFav.visible()
            } else {
                showEmptyState(EMPTY_FAVORITES)
            }
        }
    }

    fun showHistoryList() {
        binding.apply {
            // Stays in the empty history state until showTransferHistory clears historyEmpty.
            if (historyEmpty) {
                showEmptyState(EMPTY_HISTORY)
            } else {
                rvHistory.visible()
                rvFav.gone()
                layoutError.gone()
                layoutAddFav.gone()
            }
        }
    }

    fun resetFavorites() {
        // Rebuilds the working list from the server copy, which undoes a search. Visibility
        // changes only when the result is empty and the empty state is shown.
        mListFavoriteTransactionLazy.clear()
        mListFavoriteTransactionLazy.addAll(mListFavoriteAvService)

        if (mListFavoriteTransactionLazy.isEmpty()) {
            showEmptyState(EMPTY_FAVORITES)
        } else {
            favoriteAdapter.submitList(mListFavoriteTransactionLazy.toList())
            binding.rvFav.adapter = this@TransferNewActivity.favoriteAdapter
        }
    }

    /**
     * Hides the tabs while a search is active and shows the search-results caption in their place.
     */
    fun setSearchMode(isSearch: Boolean) {
        binding.apply {
            if (isSearch) {
                tabLayout.gone()
                tvHasilPencarian.visible()
            } else {
                tabLayout.visible()
                tvHasilPencarian.gone()
            }
        }
    }

    fun showEmptyState(state: Int) {
        binding.apply {
            // Both lists and the add-favourite row are hidden, and the error layout is shown,
            // before the state's icon and texts are applied.
            rvHistory.gone()
            rvFav.gone()
            layoutAddFav.gone()
            layoutError.visible()

            when (state) {
                EMPTY_HISTORY -> {
                    // Only the history state sets historyEmpty, so later calls to showHistoryList
                    // keep showing this state.
                    historyEmpty = true
                    btnAddFavorite.gone()
                    ivError.setImageResource(R.drawable.ic_belum_ada_transaksi)
                    tvError.text = getString(R.string.belum_ada_transaksi2)
                    tvErrorMessage.text = getString(R.string.lakukan_transfer_terlebih_dahulu_untuk_melihat_nriwayat_transfer)
                }
                EMPTY_FAVORITES -> {
                    // The add-favourite button is shown only in the favourites empty state; the
                    // other two states hide it.
                    btnAddFavorite.visible()
                    ivError.setImageResource(R.drawable.ic_belum_ada_favorit)
                    tvError.text = getString(R.string.belum_ada_favorit)
                    tvErrorMessage.text = getString(R.string.mulai_tambahkan_transfer_favorit_anda_dengan_ntap_ikon_bintang_di_riwayat_transfer)
                }
                EMPTY_SEARCH -> {
                    btnAddFavorite.gone()
                    ivError.setImageResource(R.drawable.ic_belum_ada_transaksi)
                    tvError.text = getString(R.string.pencarian_tidak_ditemukan)
                    tvErrorMessage.text = getString(R.string.anda_belum_melakukan_transaksi_tersebut_nsebelumnya)
                }
            }
        }
    }

    companion object {
        const val NO_REQUEST_CODE = 0

        /** Asks for the passcode; the encrypted passcode goes to [onSuccess]. */
        @JvmStatic
        fun showPasscodeDialog(activity: TransferNewActivity, onSuccess: (String) -> Unit) =
            activity.showPasscode(activity, onSuccess)
    }
}
