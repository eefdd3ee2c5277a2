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
import app.ui.adapter.FavoriteAdapter
import mobile.banking.app.adapter.TransferHistoryAdapter
import app.ui.listener.BaseViewBindingActivity
import mobile.banking.app.data.model.transfer.FavoriteTransfer
import mobile.banking.app.data.model.transfer.HistoryTransferData
import mobile.banking.app.data.remote.response.favorite.FavoriteCategoryResponse
import mobile.banking.app.data.remote.response.favorite.FavoriteIconResponse
import mobile.banking.app.data.remote.response.favorite.FavoriteInquiryResponse
import mobile.banking.app.data.remote.response.favorite.FavoriteListResponse
import mobile.banking.app.data.remote.response.favorite.FavoriteValidationResponse
import com.elvera.mbanking.databinding.ActivityTransferNewBinding
import mobile.banking.app.dialog.ConfirmationDialog
import mobile.banking.app.dialog.MessageDialog
import mobile.banking.app.dialog.TransferTypeDialog
import mobile.banking.app.extension.gone
import mobile.banking.app.extension.setOnSafeClickListener
import mobile.banking.app.extension.showSnackbar
import mobile.banking.app.extension.visible
import mobile.banking.app.feature.account.AccountView
import mobile.banking.app.feature.account.presenter.AccountPresenter
import mobile.banking.app.feature.account.presenter.AccountPresenterImpl
import mobile.banking.app.feature.account.repository.AccountRepository
import mobile.banking.app.feature.base.RequestType
import mobile.banking.app.feature.base.SearchTextObservable
import mobile.banking.app.feature.base.TextChangeListener
import mobile.banking.app.feature.favorite.FavoriteView
import mobile.banking.app.feature.favorite.model.AddFavoriteRequest
import mobile.banking.app.feature.favorite.model.AddFavoriteResponse
import mobile.banking.app.feature.favorite.model.DeleteFavoriteResponse
import mobile.banking.app.feature.favorite.model.EditFavoriteResponse
import mobile.banking.app.feature.inquiry.model.InquiryResponse
import mobile.banking.app.feature.profile.model.response.ProfileResponse
import mobile.banking.app.feature.schedule.ScheduleView
import mobile.banking.app.feature.schedule.model.ScheduleResponse
import app.payment.model.TransferHistoryItem
import mobile.banking.app.feature.transfer.model.TransferMenuResponse
import mobile.banking.app.feature.transfer.model.TransferStatusResponse
import app.passcode.callbacks.TransferPresenter
import mobile.banking.app.feature.transfer.view.AddFavoriteResultCallback
import mobile.banking.app.feature.transfer.view.DeleteFavoriteConfirmListener
import mobile.banking.app.feature.transfer.view.DeleteHistoryConfirmListener
import mobile.banking.app.feature.transfer.view.FavoriteDetailResultCallback
import mobile.banking.app.feature.transfer.view.PasscodeEnteredCallback
import mobile.banking.app.feature.transfer.view.PasscodeFallbackCallback
import mobile.banking.app.feature.transfer.view.PasscodeSubmitCallback
import mobile.banking.app.feature.transfer.view.TransferTabSelectedListener
import mobile.banking.app.feature.transfer.view.TransferTypeSelectedListener
import app.transfer.listener.TransferView
import mobile.banking.app.model.AccountBalance
import mobile.banking.app.model.AccountItem
import app.model.ColorIconModel
import mobile.banking.app.model.FavoriteAccount
import mobile.banking.app.model.SourceAccount
import mobile.banking.app.model.response.AccountDetailResponse
import mobile.banking.app.model.response.AccountListResponse
import mobile.banking.app.model.response.SourceAccountResponse
import mobile.banking.app.model.transfer.TransferType
import mobile.banking.app.presenter.favorite.FavoritePresenter
import mobile.banking.app.security.Encryptor
import mobile.banking.app.utils.Globals
import mobile.banking.app.utils.LocalStorage
import app.util3.AppHelper
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.util2.showBiometricDialog
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util2.startBiometricAuth
import app.util2.toggleLanguageCode

class TransferNewActivity :
    BaseViewBindingActivity<ActivityTransferNewBinding>(),
    AccountView,
    FavoriteView,
    TransferView,
    ScheduleView,
    FavoriteAdapter.OnItemClickCallback {

    private var dialog: MessageDialog? = null

    private val disposables: io.reactivex.disposables.CompositeDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    val favoriteAdapter: FavoriteAdapter by lazy { FavoriteAdapter() }

    private var av: List<AccountItem>? = null

    private var historyAdapter: TransferHistoryAdapter? = null

    var isTabTransferHistory: Boolean = true
    private var reloadFlag: Boolean = false
    private var historyEmpty: Boolean = false
    private var flagStatus: Boolean = false

    private var contract: ActivityResultLauncher<Intent>? = null
    private var contractAddFav: ActivityResultLauncher<Intent>? = null


    private val EMPTY_HISTORY: Int = 1
    private val EMPTY_FAVORITES: Int = 2
    private val EMPTY_SEARCH: Int = 3
    val globals: Globals by lazy { Globals.getInstance() }
    private var mListTransactionHistoryLazy: MutableList<TransferHistoryItem> = mutableListOf()
    private var filteredListTransactionHistory: List<TransferHistoryItem> = mutableListOf()

    private val encryptor: Encryptor = Encryptor()
    private val mListFavoriteTransactionLazy: MutableList<FavoriteTransfer> = mutableListOf()
    private var mListFavoriteAvService: List<FavoriteTransfer> = emptyList()
    private var mListFavoriteSearch: List<FavoriteTransfer> = mutableListOf()

    private var cntFavorite: Int = -1

    var pendingPasscodeRequest = -1

    val presenter: TransferPresenter by inject { parametersOf(this@TransferNewActivity) }
    val accountPresenter: FavoritePresenter by inject { parametersOf(this@TransferNewActivity) }
    private val mListFavoriteTransactionPack: MutableList<TransferType> = mutableListOf()

    val securityTools: LocalStorage by lazy { LocalStorage(LocalStorage.getRealm(this)) }

    val favoriteRepository: AccountPresenter by lazy {
        val storage = LocalStorage(LocalStorage.getRealm(this))
        AccountPresenterImpl(
            AccountRepository(storage),
            this,
            storage
        )
    }


    //views
    override fun createBinding(): ActivityTransferNewBinding {
        // Views are looked up by hand. Each missing id throws a NullPointerException naming the
        // resource, and the root cast throws if the layout root is not a LinearLayout. The
        // arguments below must stay in the binding constructor's order.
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
        return ActivityTransferNewBinding(
            view as LinearLayout,
            appBar,
            btnAddFavorite,
            etSearch,
            imgAddFav,
            imgBack,
            ivError,
            introVa,
            ivSchedule,
            ivSearch,
            introTransfer,
            imgTransferOtherBank,
            layoutAddFav,
            layoutAtas,
            layoutError,
            itemVa,
            itemRequest,
            rvFav,
            rvHistory,
            tabLayout,
            tvCounting,
            errorState,
            errorMessage,
            txtHint,
            txtAddFav,
            txtTitle
        )
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun initViews(savedInstanceState: Bundle?) {
        // Both launchers are registered in initViews, during creation, because the result API
        // requires registration before the activity is started.
        contract = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FavoriteDetailResultCallback(this)
        )
        contractAddFav = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AddFavoriteResultCallback(this)
        )
        favoriteAdapter.onItemClickCallback = this
        historyAdapter = TransferHistoryAdapter()


        binding.tabLayout.apply {
            // The tabCount check selects only the first tab added: history is added when the count
            // is 0, favorites when it is 1. This matches isTabTransferHistory starting as true.
            addTab(newTab().also { it.text = getString(R.string.riwayat_transfer) }, binding.tabLayout.tabCount == 0)
            addTab(newTab().also { it.text = getString(R.string.favorit) }, binding.tabLayout.tabCount == 0)
            addOnTabSelectedListener(TransferTabSelectedListener(this@TransferNewActivity))
        }

        loadFavorites()


    }

    override fun initListeners() {
        binding.apply {
            ivTransferMncBank.setOnSafeClickListener {
                // The two-entry pack is built on the first tap only. Later taps reuse it, and
                // without this guard every tap would add duplicate entries.
                if (mListFavoriteTransactionPack.isEmpty()) {
                    // Create a TransferType object for Rekening MNC and add it
                    var transactionMnc = TransferType()
                    transactionMnc.iconResId = R.drawable.ic_logo_trf_shadow
                    transactionMnc.bindData(getString(R.string.transfer_ke_rekening_mnc))
                    mListFavoriteTransactionPack.add(transactionMnc)

                    // Create a TransferType object for Rekening Sendiri and add it
                    var transactionSelf = TransferType()
                    transactionSelf.iconResId = R.drawable.ic_transfer_ke_rekening_sendiri
                    transactionSelf.bindData(getString(R.string.transfer_ke_rekening_sendiri))
                    mListFavoriteTransactionPack.add(transactionSelf)
                }

                val adapter = TransferTypeDialog(
                    mListFavoriteTransactionPack,
                    TransferTypeSelectedListener(this@TransferNewActivity),
                    "",
                    "",
                    ""
                )
                adapter.show(supportFragmentManager, adapter.tag)

            }

            ivTrfAntarBank.setOnSafeClickListener {
                if (!tools.isServiceUnavailable(this@TransferNewActivity)) {
                    // Clears the transfer state left in Globals by a favorite or history tap, so
                    // the form does not open prefilled with stale data. History clicks below write
                    // globals.transferData.
                    globals.transferSource = ""
                    globals.isFromFavorite = false
                    globals.transferData = JSONObject()
                    startActivity(
                        Intent(this@TransferNewActivity, TransferOtherBankFormActivity::class.java)
                    )

                }
            }

            ivMncVa.setOnSafeClickListener {
                if (!tools.isServiceUnavailable(this@TransferNewActivity)) {
                    globals.transferSource = ""
                    globals.isFromFavorite = false
                    globals.transferData = JSONObject()
                    startActivity(Intent(this@TransferNewActivity, TransferVirtualAccountActivity::class.java))
                }
            }

            ivSchedule.setOnSafeClickListener {
                val intent = MelmeRenListActivity.getStartIntent(this@TransferNewActivity, false)
                startActivity(intent)
            } // scheduleTransfer


            menuRequestMoney.setOnSafeClickListener {
                startActivity(Intent(this@TransferNewActivity, RequestMoneyActivity::class.java))
            } // requestMoney

            imgBack.setOnSafeClickListener(true) {
                finish()
            }
            val searchListener = object : TextChangeListener {
                override fun onTextChanged() {
                    // on text progress
                    if (isTabTransferHistory) {
                        // An empty query restores the full history, shows the tabs again and
                        // returns. Any other text hides the tabs. If there is no history or
                        // nothing matches, execution falls through to the EMPTY_SEARCH state.
                        if (etSearch.text.toString() == "") {
                            setSearchMode(false)
                            bindHistoryList(mListTransactionHistoryLazy)
                            showHistoryList()
                            return
                        }
                        setSearchMode(true)
                        if (mListTransactionHistoryLazy.isNotEmpty()) {
                            // Case-insensitive substring match on alias or account name, with the
                            // query trimmed. For example, "bud" matches the alias "Budi". A null
                            // field never matches.
                            filteredListTransactionHistory = mListTransactionHistoryLazy.filter { value ->
                                value.alias?.contains(etSearch.text.toString().trim(), true) == true ||
                                    value.accountName?.contains(etSearch.text.toString().trim(), true) == true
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
                            // Matches the alias, or the account number when bankInfo is present.
                            // The result is shown without changing mListFavoriteTransactionLazy,
                            // so resetFavorites can restore the full list.
                            mListFavoriteSearch = mListFavoriteTransactionLazy.filter { favorite ->
                                favorite.alias.contains(etSearch.text.toString().trim(), true) ||
                                    favorite.bankInfo?.accountNumber?.contains(
                                        etSearch.text.toString().trim(),
                                        true
                                    ) == true
                            }
                            if (mListFavoriteSearch.isNotEmpty()) {
                                favoriteAdapter.submitList(mListFavoriteSearch)
                                layoutAddFav.gone()
                                rvFav.adapter = favoriteAdapter
                                showFavoritesList()
                                return
                            }
                        }
                    }
                    showEmptyState(EMPTY_SEARCH)
                }

                override fun onComplete() {
                }
            }
            disposables.add(SearchTextObservable.create(searchListener, etSearch))

            layoutAddFav.setOnSafeClickListener {
                // At 30 or more stored favorites the add screen is not opened and the limit dialog
                // is shown instead.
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
            // This button is made visible only by the EMPTY_FAVORITES state, where the favorites
            // list is empty. No size check is done here.
            btnAddFavorite.setOnSafeClickListener {
                val intent = Intent(this@TransferNewActivity, AddFavoritActivity::class.java)
                contractAddFav?.launch(intent, null)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        binding.apply {
            //Get and set besar nomor notifikasi
            val counter = globals.notificationCount
            // Examples: a count of 150 shows "99+" at 8sp, 5 shows "5" at 10sp, and 0 or null
            // hides the badge.
            if (counter != 0 && counter != null) {
                tvCounting.visible()
            } else {
                tvCounting.gone()
            }
            if (counter != null && counter > 99) {
                tvCounting.text = "99+"
                tvCounting.textSize = 8f
            } else {
                tvCounting.text = counter.toString()
                tvCounting.textSize = 10f
            }

        }
    }

    override fun onDestroy() {
        // Presenters and subscriptions are released before super.onDestroy, so no callback reaches
        // the views during teardown.
        favoriteRepository.destroy()
        disposables.dispose()
        accountPresenter.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        accountPresenter.pause()
        favoriteRepository.pause()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Favorites are refreshed only when the new intent carries the schedule flag set to true.
        // A missing extra defaults to false.
        if (intent != null && intent.getBooleanExtra("extra_is_should_hit_from_schedule", false)) {
            accountPresenter.refreshFavorites("TRANSFER")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs only for request code 11 and only when a history deletion is pending, that is, when
        // pendingPasscodeRequest has been moved from its initial -1. The encrypted passcode is
        // then passed with that id to deleteHistory.
        if (requestCode == 11 && pendingPasscodeRequest != -1) {
            startBiometricAuth(tools, securityTools) { encryptedPasscode ->
                presenter.deleteHistory(pendingPasscodeRequest, encryptedPasscode)
            }
        }
    }

    override fun showSourceAccounts(sourceAccounts: List<SourceAccount>) {

    }

    override fun onFavoriteDeleteClicked(item: FavoriteTransfer) {
        val deleteFavorite = ConfirmationDialog(
            R.drawable.ic_trash_bin,
            getString(R.string.hapus_favorit),
            getString(R.string.jika_transaksi_favorit_ini_dihapus),
            getString(R.string.batal),
            getString(R.string.delete)
        )
        deleteFavorite.showDialog(supportFragmentManager)
            .setOnConfirmListener(DeleteFavoriteConfirmListener(this, item))
    }


    override fun onAccountListLoaded(listResp: AccountListResponse) {

    }

    override fun onDeleteFavoriteSuccess(data: DeleteFavoriteResponse) {
        // reloadFlag is passed as shouldFinished, so closing the success dialog refreshes the
        // favorites from the server.
        reloadFlag = true
        val title = getString(R.string.berhasil_dihapus)
        val message = getString(R.string.transaksi_favorit_ini_telah_anda_hapus)
        val button = getString(R.string.ok)
        val icon = R.drawable.ic_checklist_green_new
        showMessageDialog(title, message, button, icon, reloadFlag)
    }

    override fun onRequestFinished() {

    }

    override fun onAddFavoriteSuccess(data: AddFavoriteResponse) {
        try {
            accountPresenter.refreshFavorites("TRANSFER")
            binding.apply {
                root.showSnackbar(
                    data.message,
                    getString(R.string.telah_ditambahkan_sebagai_favorit)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMigrateFavoriteSuccess(data: AddFavoriteResponse) {
        // cntFavorite holds the count read on the previous pass, or -1 before any pass. A value of
        // 1 or less means the entry just sent was the last one, so the loading indicator is hidden
        // before the final pass.
        if (cntFavorite <= 1) {
            showLoading(false)
        }

        addFavoriteFromList()
    }

    /**
     * Sends locally stored favorites to the server one per call. Each migration success calls back
     * here through onMigrateFavoriteSuccess, so the next pass sends whatever getLocalFavorites
     * then returns first. The chain ends when the local list is empty, and then the server list is
     * fetched only if it has not already been loaded (flagStatus).
     */
    fun addFavoriteFromList() {
        val messages = securityTools.getLocalFavorites()
        cntFavorite = messages.size
        if (cntFavorite == 0) {
            showLoading(false)
        }

        // Send the first locally stored favorite to the server
        val parsedFromSms = messages.firstOrNull()

        if (parsedFromSms != null) {
            // Fetch all required data
            val destinationAcc = parsedFromSms.decrypt(encryptor)
            val bankDestName = destinationAcc.code_bank

            // code_bank is split on "|": the first part is the bank code and the last part is the
            // swift code. For example, "123|XXXXIDJA" gives bankCode "123" and swiftCode
            // "XXXXIDJA". A value with no "|" yields the whole string for both parts.
            val parts = bankDestName.split("|")
            val bankCode = parts.firstOrNull() ?: ""
            val destAccBeneficiary = destinationAcc.code_bank

            val swiftCode = destAccBeneficiary.split("|").lastOrNull() ?: "BUMIIDJA"
            val intentFlowTitle = accountPresenter
            // A favorite without a beneficiary account is treated as a virtual account: both the
            // number sent and the bank name switch to the VA values.
            val sourceCard = destinationAcc.beneficery_acc.ifEmpty { destinationAcc.virtual_acc }
            val sourceNumber = destinationAcc.alias_name

            val transactionType = destinationAcc.flagging
            // This mapping matches the history click handler below, where "W" opens the
            // own-account form and "X" opens the MNC-account form. Any unlisted flag is sent as an
            // other-bank transfer.
            val intentFlow = when (transactionType) {
                "W" -> "TRANSFER ON ME"
                "X" -> "TRANSFER ON US"
                "2" -> "TRANSFER VA"
                "PELVELIN" -> "TRANSFER PELVELIN"
                else -> "TRANSFER OFF US"
            }
            val preferenceValue = securityTools.getString("c318")
            // An empty last part, as in "123|", is replaced by the fixed default swift code. The
            // bankName check below still tests the raw swiftCode.
            val bankSwift = if (swiftCode.isEmpty()) "BUMIIDJA" else swiftCode

            // bankName stays empty for other-bank favorites that have a swift code. Only VA and
            // MNC entries get a label here.
            var bankName = ""
            if (destinationAcc.beneficery_acc.isEmpty()) {
                bankName = getString(R.string.mnc_virtual_account)
            } else if (swiftCode.isEmpty() || bankCode == "485") {
                bankName = getString(R.string.name_mnc_bank)
            }

            val _aempParams = AddFavoriteRequest(
                "TRANSFER",
                sourceCard,
                sourceNumber,
                intentFlow,
                preferenceValue,
                bankSwift,
                bankCode,
                bankName,
            )

            // intentFlowTitle is accountPresenter, so the migration request and its callbacks go
            // through the favorites presenter.
            intentFlowTitle.migrateFavorite(_aempParams, destinationAcc.id.toInt())
        } else if (!flagStatus) {
            accountPresenter.getFavoriteList("TRANSFER", "RTGS")
        }
    }


    override fun onTransferMenuLoaded(data: TransferMenuResponse) {
        val favorites = data.favoriteList?.favorites ?: emptyList()

        // mListFavoriteAvService keeps the unfiltered server list, while
        // mListFavoriteTransactionLazy is the list shown and searched. flagStatus marks that the
        // server list is loaded, which stops addFavoriteFromList from fetching it again.
        mListFavoriteAvService = favorites
        flagStatus = true

        try {
            mListFavoriteTransactionLazy.clear()
            mListFavoriteTransactionLazy.addAll(mListFavoriteAvService)
            favoriteAdapter.submitList(mListFavoriteTransactionLazy)

            binding.apply {
                rvFav.adapter = favoriteAdapter
                if (!isTabTransferHistory) {
                    showFavoritesList()
                } else if (reloadFlag) {
                    resetFavorites()
                    reloadFlag = false
                }
            }
        } catch (e: Exception) {
            AppHelper.logError(e)
        }

        // av is taken from accountList, which is read without a null check, unlike favoriteList
        // above.
        av = data.accountList.accounts

    }

    override fun onFavoritesLoaded(data: FavoriteListResponse) {
        mListFavoriteAvService = data.favorites
        flagStatus = true

        try {
            mListFavoriteTransactionLazy.clear()
            mListFavoriteTransactionLazy.addAll(mListFavoriteAvService)
            favoriteAdapter.submitList(mListFavoriteTransactionLazy)

            binding.apply {
                rvFav.adapter = favoriteAdapter
                if (!isTabTransferHistory) {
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

    override fun onInquiryLoaded(data: InquiryResponse) {
    }

    override fun onSourceAccountsLoaded(data: SourceAccountResponse) {
    }

    override fun onKeyReceived(key: String) {

    }

    override fun onOwnAccountsLoaded(data: SourceAccountResponse) {
    }

    override fun onBalanceAccountsLoaded(data: SourceAccountResponse) {
    }

    override fun onAccountBalanceLoaded(data: AccountBalance) {
    }

    override fun onProfileLoaded(data: ProfileResponse) {
    }

    override fun onScheduleLoaded(data: ScheduleResponse) {
    }

    override fun onTransferStatusLoaded(data: TransferStatusResponse) {
    }

    override fun onEditFavoriteSuccess(data: EditFavoriteResponse) {
    }

    override fun onFavoriteCategoriesLoaded(data: FavoriteCategoryResponse) {
    }

    override fun onFavoriteIconsLoaded(data: FavoriteIconResponse) {
    }

    override fun onTransactionHistoryLoaded(data: List<TransferHistoryItem>) {
        historyEmpty = false
        mListTransactionHistoryLazy.clear()

        try {
            mListTransactionHistoryLazy.addAll(data)
            bindHistoryList(mListTransactionHistoryLazy)
            showHistoryList()
        } catch (e: Exception) {
            AppHelper.logError(e)
        }
    }


    /**
     * The favorite is passed to the target form as Gson JSON. A transferType not listed here opens
     * nothing.
     */
    override fun onFavoriteItemClicked(item: FavoriteTransfer) {
        val favoriteItem = Gson().toJson(item)
        when (item.transferType) {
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

    override fun onFavoriteDetailClicked(item: FavoriteTransfer, iconModel: ColorIconModel) {
        val param = Gson().toJson(item)
        val iconFav = Gson().toJson(iconModel)
        contract?.launch(Intent(this, FavoriteDetailActivity::class.java).apply {
            putExtra("extra_favorite_transfer_model", param)
            putExtra("extra_color_icon_model", iconFav)
        }, null)
    }

    override fun onFavoriteRefreshed() {
    }

    override fun onDeleteHistorySuccess() {
        binding.apply {
            root.showSnackbar(
                getString(R.string.success_delete_history_title),
                getString(R.string.success_delete_history_sub_title)
            )
        }
        // Reloads the transfer data so the history list reflects the deletion.
        presenter.loadTransferData()
    }

    override fun onAccountDetailLoaded(data: AccountDetailResponse) {
    }

    fun showMessageDialog(
        title: String,
        message: String,
        buttonText: String,
        imgResId: Int,
        shouldFinished: Boolean = false
    ) {
        dialog = MessageDialog(title, message, buttonText, imgResId, object : MessageDialog.OnCloseListener {
            override fun onClose() {
                // Only dialogs opened with shouldFinished = true trigger a favorites refresh on
                // close. Error dialogs use the default false.
                if (shouldFinished) {
                    accountPresenter.refreshFavorites("TRANSFER")
                }
            }
        })
        dialog?.show(this.supportFragmentManager, dialog?.tag)
    }

    override fun onErrorThrowable(throwable: Throwable, requestType: RequestType) {
        // A failed migration stops the one-by-one chain and falls back to loading the server list,
        // so the screen still gets favorites.
        if (requestType == RequestType.FAVORITE_MIGRATION_FAILED) {
            accountPresenter.getFavoriteList("TRANSFER", "RTGS")
        } else {
            this@TransferNewActivity.showErrorDialog(
                tools,
                throwable
            ) {
                // Runs after the shared error handling: FINISHACTIVITY closes the screen and
                // DATA_EMPTY shows the empty-history state. Other types only get the shared
                // handling.
                if (requestType == RequestType.FINISHACTIVITY) {
                    finish()
                } else if (requestType == RequestType.DATA_EMPTY) {
                    showEmptyState(EMPTY_HISTORY)
                }
            }
        }
    }

    override fun onFavoriteInquiryLoaded(data: FavoriteInquiryResponse) {

    }

    override fun onFavoriteValidated(data: FavoriteValidationResponse) {

    }

    override fun onErrorMessage(errorMessage: String, requestType: RequestType) {

        // Branches on RequestType ordinals
        when (requestType.ordinal) {
            20 -> {
                this@TransferNewActivity.showMessageDialog(tools, errorMessage, requestType, 0, null) {
                    showPasscode(this@TransferNewActivity, PasscodeEnteredCallback(this@TransferNewActivity))
                }
            }
            37 -> accountPresenter.getFavoriteList("TRANSFER", "RTGS")
            39 -> {
                // The loading indicator is hidden before the failure dialog, so the dialog is not
                // left under a spinner.
                tools.hideLoading()
                val title = getString(R.string.gagal)
                val message = getString(R.string.please_try_again)
                val button = getString(R.string.ok)
                val icon = R.drawable.ic_broken_heart
                showMessageDialog(title, message, button, icon)
            }
            30 -> showEmptyState(EMPTY_HISTORY)
            31, 32 -> {
                val title: String
                val message: String
                // Ordinals 31 and 32 share the same icon and button and differ only in title and
                // message: duplicate favorite versus full list.
                if (requestType.ordinal == 31) {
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
            33 -> showEmptyState(EMPTY_FAVORITES)
            else -> {
                this@TransferNewActivity.showMessageDialog(tools, errorMessage, requestType, 0, null) {
                    if (requestType == RequestType.FINISHACTIVITY) {
                        finish()
                    }
                }

            }
        }

    }


    override fun onFavoriteAccountsLoaded(data: SourceAccountResponse) {
        val favoriteItems: MutableList<FavoriteAccount> = mutableListOf()
        // accounts is force-unwrapped, so a response without accounts throws NullPointerException
        // here. The mapped list is stored in Globals as JSON before the transfer data is reloaded.
        for (item in data.accounts!!) {
            favoriteItems.add(
                FavoriteAccount(
                    item.alias,
                    item.favoriteType,
                    item.virtualAccount,
                    item.beneficiaryAccount,
                    item.flagStatus,
                    item.bankCode,
                    item.bankName,
                    item.cardNumber
                )
            )
        }
        val favoriteItem = Gson().toJson(favoriteItems)
        globals.favoriteAccountsJson = favoriteItem
        loadFavorites()
    }

    override fun showLoading(show: Boolean) {
        val dialogs = tools
        if (show) {
            dialogs.showLoading(this)
        } else {
            dialogs.hideLoading()
        }
    }

    override fun onRequestCancelled() {
    }

    override fun showProgress() {
        tools.showLoading(this)
    }

    override fun hideProgress() {
        tools.hideLoading()
    }

    /**
     * Both the submit callback and the fallback callback deliver the entered passcode to
     * onSuccess.
     */
    private fun showPasscode(activity: TransferNewActivity, onSuccess: (String) -> Unit) {
        activity.showBiometricDialog(
            activity.getString(R.string.passcode),
            activity.getString(R.string.passcode_delete_history_sub_title),
            activity.getString(R.string.action_continue),
            activity.tools,
            activity.securityTools,
            PasscodeSubmitCallback(onSuccess),
            PasscodeFallbackCallback(onSuccess))
    }


    fun bindHistoryList(list: List<TransferHistoryItem>?) {
        try {
            list?.map { item ->
                if (item != null) {
                    // map is used only to set each item's language before binding. Null items are
                    // skipped.
                    item.language = languageCode.toggleLanguageCode()
                }
            }
            historyAdapter?.submitList(list)

            binding.apply {
                rvHistory.adapter = historyAdapter
            }

            historyAdapter?.onItemClickCallback = object : TransferHistoryAdapter.OnItemClickCallback {
                override fun onItemClicked(item: TransferHistoryItem) {
                    val operationCode = item.transactionType
                    when (operationCode) {
                        m.g.a.c.b.b.t("TRANSFER ON ME") -> {
                            val result = JSONObject()
                            try {
                                // The source account is sent encrypted and empty, and the
                                // destination comes from the history item. The same payload shape
                                // is used for ON US, with flag "X".
                                result.put("acc_no", encryptor.encrypt(""))
                                result.put("beneficery_acc", encryptor.encrypt(item.accountNumber))
                                result.put("flagging", encryptor.encrypt("W"))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            globals.transferData = result
                            startActivity(
                                Intent(
                                    this@TransferNewActivity,
                                    TransferRekSendiriFormActivity::class.java
                                )
                            )
                        }
                        m.g.a.c.b.b.t("TRANSFER ON US") -> {
                            val result = JSONObject()
                            try {
                                result.put("acc_no", encryptor.encrypt(""))
                                result.put("beneficery_acc", encryptor.encrypt(item.accountNumber))
                                result.put("flagging", encryptor.encrypt("X"))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            globals.transferData = result
                            startActivity(
                                Intent(
                                    this@TransferNewActivity,
                                    TransferRekMNCFormActivity::class.java
                                )
                            )
                        }
                        m.g.a.c.b.b.t("TRANSFER VA") -> {
                            val result = JSONObject()
                            try {
                                result.put("acc_no", encryptor.encrypt(""))
                                // A virtual-account payload carries va_no instead of
                                // beneficery_acc and has no flagging key.
                                result.put("va_no", encryptor.encrypt(item.accountNumber))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            globals.transferData = result
                            startActivity(
                                Intent(
                                    this@TransferNewActivity,
                                    TransferVirtualAccountActivity::class.java
                                )
                            )
                        }
                        else -> {
                            // Any history entry with a bank code containing "666" opens the
                            // credit-card payment form. Every other unmatched entry opens the
                            // other-bank form with the history data as JSON.
                            if (item.bankCode?.contains("666") == true) {
                                val intent = Intent(this@TransferNewActivity, CCPaymentFormActivity::class.java)
                                intent.putExtra("noCC", item.accountNumber)
                                startActivity(intent)
                            } else {
                                val json = Gson().toJson(
                                    HistoryTransferData(
                                        item.accountNumber,
                                        item.bankCode,
                                        item.accountName,
                                        item.bankName
                                    )
                                )
                                val intent = Intent(this@TransferNewActivity, TransferOtherBankFormActivity::class.java)
                                intent.putExtra("extra_data_from_history", json)
                                startActivity(intent)
                            }
                        }
                    }
                }

                override fun onDeleteClicked(item: TransferHistoryItem) {
                    val deleteHistory = ConfirmationDialog(
                        R.drawable.ic_trash_bin,
                        getString(R.string.delete_history),
                        getString(R.string.delete_history_sub_title),
                        getString(R.string.batal),
                        getString(R.string.delete)
                    )
                    (deleteHistory.showDialog(supportFragmentManager) as ConfirmationDialog).setOnConfirmListener(
                        DeleteHistoryConfirmListener(
                            this@TransferNewActivity, item
                        )
                    )
                }

            }
        } catch (e: Exception) {
        }
    }

    fun refreshView() {
        // If the server list is already loaded it is shown directly. Otherwise local favorites are
        // migrated first, with the loading indicator shown and the favorites container made
        // visible. The search text is cleared in both cases.
        if (flagStatus) {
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
        presenter.loadTransferData()
    }

    fun showFavoritesList() {
        binding.apply {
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
            // Once an empty history state has been shown, switching back to history keeps the
            // empty state until onTransactionHistoryLoaded clears historyEmpty.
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

    /**
     * Rebuilds the displayed favorites from the last server copy, discarding any search filter. An
     * empty copy shows the empty-favorites state instead of binding an empty list.
     */
    fun resetFavorites() {
        mListFavoriteTransactionLazy.clear()
        mListFavoriteTransactionLazy.addAll(mListFavoriteAvService)

        if (mListFavoriteTransactionLazy.isEmpty()) {
            showEmptyState(EMPTY_FAVORITES)
        } else {
            favoriteAdapter.submitList(mListFavoriteTransactionLazy)
            binding.rvFav.adapter = this@TransferNewActivity.favoriteAdapter
        }
    }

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

    /**
     * Both lists and the add-favorite row are hidden first, so exactly one empty-state layout is
     * showing whatever view was visible before.
     */
    fun showEmptyState(state: Int) {
        binding.apply {
            rvHistory.gone()
            rvFav.gone()
            layoutAddFav.gone()
            layoutError.visible()

            when (state) {
                EMPTY_HISTORY -> {
                    // This is the only place historyEmpty is set. EMPTY_SEARCH leaves it
                    // unchanged, so an empty search does not mark the history as empty.
                    historyEmpty = true
                    btnAddFavorite.gone()
                    ivError.setImageResource(R.drawable.ic_belum_ada_transaksi)
                    tvError.text = getString(R.string.belum_ada_transaksi2)
                    tvErrorMessage.text = getString(R.string.lakukan_transfer_terlebih_dahulu_untuk_melihat_nriwayat_transfer)
                }
                EMPTY_FAVORITES -> {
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

}
