package com.elvera.mbanking.view.zendevo

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.general.android.common.ext.handleThrowable
import app.util2.showErrorDialog
import app.general.android.common.ext.toAppLanguage
import bank.mobile.core.adapter.FavoriteBillerAdapter
import app.ui.listener.BindingActivity
import bank.mobile.core.data.LocalStorage
import bank.mobile.core.data.RealmRepository
import com.elvera.mbanking.databinding.ActivityTopupPayBinding
import bank.mobile.core.dialog.AddBillerFavoriteSheet
import bank.mobile.core.dialog.BaseBottomSheet
import app.ui.sheet.FavoriteBillerConfirmSheet
import bank.mobile.core.dialog.PromptDialog
import bank.mobile.core.feature.account.SourceAccountView
import bank.mobile.core.feature.account.model.AccountResponse
import bank.mobile.core.feature.account.model.AccountResult
import bank.mobile.core.feature.account.presenter.SourceAccountPresenter
import bank.mobile.core.feature.common.RequestType
import bank.mobile.core.feature.common.SearchTextListener
import bank.mobile.core.feature.common.SearchTextObserver
import bank.mobile.core.feature.favorite.FavoriteView
import bank.mobile.core.feature.favorite.model.FavoriteDeleteResult
import bank.mobile.core.feature.favorite.model.FavoriteDetail
import bank.mobile.core.feature.favorite.model.FavoriteResult
import bank.mobile.core.feature.info.model.InfoData
import bank.mobile.core.feature.topuppay.ActivityResultHandler
import bank.mobile.core.feature.topuppay.BillMenuPredicate
import bank.mobile.core.feature.topuppay.BpjsTkClickCallback
import bank.mobile.core.feature.topuppay.CashDepositClickCallback
import bank.mobile.core.feature.topuppay.CashWithdrawalClickCallback
import bank.mobile.core.feature.topuppay.ConfirmFavoriteClickCallback
import bank.mobile.core.feature.topuppay.CreditCardClickCallback
import bank.mobile.core.feature.topuppay.DanaClickCallback
import bank.mobile.core.feature.topuppay.DataPackagesClickCallback
import bank.mobile.core.feature.topuppay.EmptyStateButtonClickCallback
import bank.mobile.core.feature.topuppay.FavoriteItemClickCallback
import bank.mobile.core.feature.topuppay.FinanceClickCallback
import bank.mobile.core.feature.topuppay.GojekClickCallback
import bank.mobile.core.feature.topuppay.GopayClickCallback
import bank.mobile.core.feature.topuppay.GrabClickCallback
import bank.mobile.core.feature.topuppay.InsuranceClickCallback
import bank.mobile.core.feature.topuppay.KVisionClickCallback
import bank.mobile.core.feature.topuppay.LifeClickCallback
import bank.mobile.core.feature.topuppay.LinkajaClickCallback
import bank.mobile.core.feature.topuppay.MobilePostpaidClickCallback
import bank.mobile.core.feature.topuppay.MotionpayClickCallback
import bank.mobile.core.feature.topuppay.MultiClickCallback
import bank.mobile.core.feature.topuppay.OvoClickCallback
import bank.mobile.core.feature.topuppay.PdamClickCallback
import bank.mobile.core.feature.topuppay.PlayClickCallback
import bank.mobile.core.feature.topuppay.PlnBillClickCallback
import bank.mobile.core.feature.topuppay.PlnPrepaidClickCallback
import bank.mobile.core.feature.topuppay.PulsaClickCallback
import bank.mobile.core.feature.topuppay.RetryClickCallback
import bank.mobile.core.feature.topuppay.ShopeepayClickCallback
import bank.mobile.core.feature.topuppay.UniversityClickCallback
import bank.mobile.core.feature.topuppay.VisionClickCallback
import bank.mobile.core.feature.topuppay.model.FavoriteBiller
import bank.mobile.core.feature.topuppay.model.TopupPayData
import bank.mobile.core.model.SourceAccount
import bank.mobile.core.model.response.ResponseEntry
import bank.mobile.core.model.response.ResponseItem
import bank.mobile.core.presenter.favorite.FavoritePresenter
import bank.mobile.core.remote.api.response.favorite.FavoriteListResponse
import app.format.collapse
import app.format.expand
import app.format.gone
import bank.mobile.core.util.onSingleClick
import bank.mobile.core.util.showSnackbar
import app.format.visible
import bank.mobile.core.util.visibleIf
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCIconText
import com.elvera.mbanking.customview.MNCNewEmptyState
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Top-up and bill-payment menu, with a searchable list of saved billers and up to 30 favorites.
 */
class ZendeVoActivity : BindingActivity<ActivityTopupPayBinding>(), FavoriteView, SourceAccountView {

    var addBillerFavoriteSheet: AddBillerFavoriteSheet? = null
    var primaryBillerCode: String = ""
    var secondaryBillerCode: String = ""

    /**
     * The Realm instance is opened on first use only, and the repository shares that same
     * instance.
     */
    private val realm: Realm by lazy { RealmRepository.getRealm(applicationContext) }
    private val realmRepository: RealmRepository by lazy { RealmRepository(realm) }
    val favoriteAdapter: FavoriteBillerAdapter by lazy { FavoriteBillerAdapter() }
    val favoritePresenter: FavoritePresenter by inject { parametersOf(this) }
    private val sourceAccountPresenter: SourceAccountPresenter by inject { parametersOf(this) }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    var favorites: List<FavoriteBiller> = emptyList()
    var selectedMenuTitle: String = ""
    var selectedMenuCode: String = ""
    private val localStorage: LocalStorage by inject()

    var iconTexts: Array<MNCIconText> = emptyArray()
    /**
     * Registered in a property initializer, which runs before the activity is started, as
     * registerForActivityResult requires.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    override fun onFavoriteChanged(data: FavoriteResult) {}

    /**
     * The list is reloaded from the server after an add instead of inserting the new item locally.
     */
    override fun onFavoriteAdded(data: FavoriteResult) {
        binding.root.showSnackbar(
            data.favoriteName,
            getString(R.string.telah_ditambahkan_sebagai_favorit)
        )
        favoritePresenter.loadFavorites("BILLER")
    }

    override fun onInfoLoaded(data: InfoData) {}

    override fun onFavoriteDetail(data: FavoriteDetail) {}

    override fun onResponseItems(list: List<ResponseItem>) {}

    override fun setLoading(isLoading: Boolean) {
        val toolsProvider = tools
        if (isLoading) {
            toolsProvider.showLoading(this)
        } else {
            toolsProvider.hideLoading()
        }
    }

    override fun onAccountResult(result: AccountResult) {}

    override fun onZendeVoDataLoaded(data: TopupPayData) {
        // Show a badge on every icon whose title matches one of the bill menus
        iconTexts.asSequence()
            .filter { iconText ->
                data.billMenus.asSequence().filter(BillMenuPredicate.INSTANCE).any { menu ->
                    val title = if (languageCode.toAppLanguage() == "en") menu.englishName else menu.indonesianName
                    // Icon titles may wrap with "\n", so newlines become spaces before a
                    // case-insensitive comparison against the menu name.
                    iconText.iconTitle.replace("\n", " ").equals(title, true)
                }
            }
            .forEach { it.setBadgeVisibility(true) }
        // A null favoriteData is treated as no favorites, which leads to the empty state.
        favorites = data.favoriteData?.toFavoriteBillers() ?: emptyList()
        val uiBillerData = data.billMenus.map { it.toBillMenuItem(languageCode.toAppLanguage()) }

        // A new sheet is built on every data load, carrying the menu list as of that load. An
        // earlier instance is dropped.
        val formActivityEntryDialog = AddBillerFavoriteSheet()
        formActivityEntryDialog.arguments = bundleOf("arg_bill_menu_list_key" to uiBillerData)
        addBillerFavoriteSheet = formActivityEntryDialog

        // The full list replaces the adapter contents, so any search text in the field no longer
        // matches what is shown until the query changes.
        favoriteAdapter.setItems(favorites)
        showFavorites(favorites)
    }

    override fun onAccountResponse(response: AccountResponse) {}

    override fun onSourceAccountsLoaded(sourceAccounts: List<SourceAccount>) {}

    /**
     * Presenters are detached before the subscriptions are disposed, so late results are not
     * delivered to a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        sourceAccountPresenter.detachView()
        favoritePresenter.detachView()
        disposables.dispose()
    }

    override fun createBinding(): ActivityTopupPayBinding {
        // Inflated without a parent, so root layout params from the XML are not applied. The cast
        // below needs the root to be a LinearLayout.
        val rootView = layoutInflater.inflate(R.layout.activity_topup_pay, null, false)

        // Same failure as a generated binding when a required view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // findViewById searches the whole inflated tree and returns the first view with the id.
        val edtSearch = rootView.findViewById<EditText>(R.id.edt_search) ?: missingView(R.id.edt_search)
        val imgAddFav = rootView.findViewById<ImageView>(R.id.img_add_fav) ?: missingView(R.id.img_add_fav)
        val ivSearch = rootView.findViewById<ImageView>(R.id.iv_search) ?: missingView(R.id.iv_search)
        val layoutTagihan = rootView.findViewById<LinearLayout>(R.id.layout_tagihan) ?: missingView(R.id.layout_tagihan)
        val llAllProduct = rootView.findViewById<LinearLayout>(R.id.ll_all_product) ?: missingView(R.id.ll_all_product)
        val rlAddFavorite = rootView.findViewById<RelativeLayout>(R.id.rl_add_favorite) ?: missingView(R.id.rl_add_favorite)
        val rlSearchFavorite = rootView.findViewById<RelativeLayout>(R.id.rl_search_favorite) ?: missingView(R.id.rl_search_favorite)
        val rvBillerFavorite = rootView.findViewById<RecyclerView>(R.id.rv_biller_favorite) ?: missingView(R.id.rv_biller_favorite)
        val tvBpjsKesehatan = rootView.findViewById<MNCIconText>(R.id.tv_bpjs_kesehatan) ?: missingView(R.id.tv_bpjs_kesehatan)
        val tvRalneFen = rootView.findViewById<MNCIconText>(R.id.tv_bpjs_tk) ?: missingView(R.id.tv_bpjs_tk)
        val tvCashDeposit = rootView.findViewById<MNCIconText>(R.id.tv_cash_deposit) ?: missingView(R.id.tv_cash_deposit)
        val tvCashWithdrawal = rootView.findViewById<MNCIconText>(R.id.tv_cash_withdrawal) ?: missingView(R.id.tv_cash_withdrawal)
        val tvDana = rootView.findViewById<MNCIconText>(R.id.tv_dana) ?: missingView(R.id.tv_dana)
        val tvDataPackages = rootView.findViewById<MNCIconText>(R.id.tv_data_packages) ?: missingView(R.id.tv_data_packages)
        val tvGojek = rootView.findViewById<MNCIconText>(R.id.tv_gojek) ?: missingView(R.id.tv_gojek)
        val tvGopay = rootView.findViewById<MNCIconText>(R.id.tv_gopay) ?: missingView(R.id.tv_gopay)
        val tvGrab = rootView.findViewById<MNCIconText>(R.id.tv_grab) ?: missingView(R.id.tv_grab)
        val tvKVision = rootView.findViewById<MNCIconText>(R.id.tv_k_vision) ?: missingView(R.id.tv_k_vision)
        val tvKartuKreditMnc = rootView.findViewById<MNCIconText>(R.id.tv_kartu_kredit_mnc) ?: missingView(R.id.tv_kartu_kredit_mnc)
        val tvLinkaja = rootView.findViewById<MNCIconText>(R.id.tv_linkaja) ?: missingView(R.id.tv_linkaja)
        val tvMncFinance = rootView.findViewById<MNCIconText>(R.id.tv_mnc_finance) ?: missingView(R.id.tv_mnc_finance)
        val tvMncInsurance = rootView.findViewById<MNCIconText>(R.id.tv_mnc_insurance) ?: missingView(R.id.tv_mnc_insurance)
        val tvMncLife = rootView.findViewById<MNCIconText>(R.id.tv_mnc_life) ?: missingView(R.id.tv_mnc_life)
        val tvMncMulti = rootView.findViewById<MNCIconText>(R.id.tv_mnc_multi) ?: missingView(R.id.tv_mnc_multi)
        val tvMncPlay = rootView.findViewById<MNCIconText>(R.id.tv_mnc_play) ?: missingView(R.id.tv_mnc_play)
        val tvMncUniversity = rootView.findViewById<MNCIconText>(R.id.tv_mnc_university) ?: missingView(R.id.tv_mnc_university)
        val tvMncVision = rootView.findViewById<MNCIconText>(R.id.tv_mnc_vision) ?: missingView(R.id.tv_mnc_vision)
        val tvCyviZo = rootView.findViewById<MNCIconText>(R.id.tv_mobile_postpaid) ?: missingView(R.id.tv_mobile_postpaid)
        val tvCalroren = rootView.findViewById<MNCIconText>(R.id.tv_calroren) ?: missingView(R.id.tv_calroren)
        val tvMultifinance = rootView.findViewById<MNCIconText>(R.id.tv_multifinance) ?: missingView(R.id.tv_multifinance)
        val tvOvo = rootView.findViewById<MNCIconText>(R.id.tv_ovo) ?: missingView(R.id.tv_ovo)
        val tvPdam = rootView.findViewById<MNCIconText>(R.id.tv_pdam) ?: missingView(R.id.tv_pdam)
        val tvPlnBill = rootView.findViewById<MNCIconText>(R.id.tv_pln_bill) ?: missingView(R.id.tv_pln_bill)
        val tvPlnPrepaid = rootView.findViewById<MNCIconText>(R.id.tv_pln_prepaid) ?: missingView(R.id.tv_pln_prepaid)
        val tvPulsa = rootView.findViewById<MNCIconText>(R.id.tv_pulsa) ?: missingView(R.id.tv_pulsa)
        val tvSeeAll = rootView.findViewById<TextView>(R.id.tv_see_all) ?: missingView(R.id.tv_see_all)
        val tvShopeepay = rootView.findViewById<MNCIconText>(R.id.tv_shopeepay) ?: missingView(R.id.tv_shopeepay)
        val tvTelkom = rootView.findViewById<MNCIconText>(R.id.tv_telkom) ?: missingView(R.id.tv_telkom)
        val tvTitleTagiham = rootView.findViewById<TextView>(R.id.tv_title_tagiham) ?: missingView(R.id.tv_title_tagiham)
        val txtAddFav = rootView.findViewById<TextView>(R.id.txt_add_fav) ?: missingView(R.id.txt_add_fav)
        val viewFavoriteState = rootView.findViewById<MNCNewEmptyState>(R.id.view_favorite_state) ?: missingView(R.id.view_favorite_state)

        return ActivityTopupPayBinding(
            rootView as LinearLayout,
            edtSearch,
            imgAddFav,
            ivSearch,
            layoutTagihan,
            llAllProduct,
            rlAddFavorite,
            rlSearchFavorite,
            rvBillerFavorite,
            tvBpjsKesehatan,
            tvRalneFen,
            tvCashDeposit,
            tvCashWithdrawal,
            tvDana,
            tvDataPackages,
            tvGojek,
            tvGopay,
            tvGrab,
            tvKVision,
            tvKartuKreditMnc,
            tvLinkaja,
            tvMncFinance,
            tvMncInsurance,
            tvMncLife,
            tvMncMulti,
            tvMncPlay,
            tvMncUniversity,
            tvMncVision,
            tvCyviZo,
            tvCalroren,
            tvMultifinance,
            tvOvo,
            tvPdam,
            tvPlnBill,
            tvPlnPrepaid,
            tvPulsa,
            tvSeeAll,
            tvShopeepay,
            tvTelkom,
            tvTitleTagiham,
            txtAddFav,
            viewFavoriteState
        )
    }

    override fun setUpViews(bundle: Bundle?) {
        // Only icons in this array can get a badge. Cash deposit, cash withdrawal, Telkom and BPJS
        // Kesehatan are left out, so they never show one.
        iconTexts = binding.let {
            arrayOf(
                it.tvCalroren,
                it.tvGopay,
                it.tvOvo,
                it.tvDana,
                it.tvShopeepay,
                it.tvLinkaja,
                it.tvPulsa,
                it.tvDataPackages,
                it.tvPlnPrepaid,
                it.tvKartuKreditMnc,
                it.tvPlnBill,
                it.tvMncInsurance,
                it.tvMncFinance,
                it.tvMncLife,
                it.tvMncPlay,
                it.tvMncVision,
                it.tvMncMulti,
                it.tvKVision,
                it.tvCyviZo,
                it.tvMncUniversity,
                it.tvRalneFen,
                it.tvGojek,
                it.tvGrab,
                it.tvPdam
            )
        }
        // iconTexts is filled before the menu is requested. If onZendeVoDataLoaded runs while the
        // array is still empty, no badge is set.
        favoritePresenter.loadMenu("BILLER")
        // Both sides are string literals that never match, so this always yields the second value.
        // The code pair set here stays fixed for the life of the activity.
        primaryBillerCode = if ("production" == "development") "959" else "1533"
        secondaryBillerCode = if ("production" == "development") "960" else "1534"
        binding.rvBillerFavorite.adapter = favoriteAdapter

        val favoriteBillerAdapter = favoriteAdapter
        favoriteBillerAdapter.setOnItemClickCallback(FavoriteItemClickCallback(this))
    }

    override fun setUpListeners() {
        val viewBinding = binding
        viewBinding.tvCalroren.setOnIconClickCallback(MotionpayClickCallback(this))
        viewBinding.tvGopay.setOnIconClickCallback(GopayClickCallback(this))
        viewBinding.tvOvo.setOnIconClickCallback(OvoClickCallback(this))
        viewBinding.tvShopeepay.setOnIconClickCallback(ShopeepayClickCallback(this))
        viewBinding.tvLinkaja.setOnIconClickCallback(LinkajaClickCallback(this))
        viewBinding.tvDana.setOnIconClickCallback(DanaClickCallback(this))
        viewBinding.tvPulsa.setOnIconClickCallback(PulsaClickCallback(this))
        viewBinding.tvDataPackages.setOnIconClickCallback(DataPackagesClickCallback(this))
        viewBinding.tvPlnPrepaid.setOnIconClickCallback(PlnPrepaidClickCallback(this))
        viewBinding.tvKartuKreditMnc.setOnIconClickCallback(CreditCardClickCallback(this))
        viewBinding.tvPlnBill.setOnIconClickCallback(PlnBillClickCallback(this))
        viewBinding.tvMncFinance.setOnIconClickCallback(FinanceClickCallback(this))
        viewBinding.tvMncInsurance.setOnIconClickCallback(InsuranceClickCallback(this))
        viewBinding.tvMncLife.setOnIconClickCallback(LifeClickCallback(this))
        viewBinding.tvMncPlay.setOnIconClickCallback(PlayClickCallback(this))
        viewBinding.tvMncVision.setOnIconClickCallback(VisionClickCallback(this))
        viewBinding.tvMncMulti.setOnIconClickCallback(MultiClickCallback(this))
        viewBinding.tvKVision.setOnIconClickCallback(KVisionClickCallback(this))
        viewBinding.tvCashDeposit.setOnIconClickCallback(CashDepositClickCallback(this))
        viewBinding.tvCashWithdrawal.setOnIconClickCallback(CashWithdrawalClickCallback(this))
        viewBinding.tvCyviZo.setOnIconClickCallback(MobilePostpaidClickCallback(this))
        viewBinding.tvMncUniversity.setOnIconClickCallback(UniversityClickCallback(this))
        viewBinding.tvRalneFen.setOnIconClickCallback(BpjsTkClickCallback(this))
        viewBinding.tvGojek.setOnIconClickCallback(GojekClickCallback(this))
        viewBinding.tvGrab.setOnIconClickCallback(GrabClickCallback(this))
        viewBinding.tvPdam.setOnIconClickCallback(PdamClickCallback(this))

        // The state lives in the listener's closure. It starts collapsed on every setupListeners
        // call, regardless of how the layout was last left.
        var isAllProductShown = false
        binding.tvSeeAll.onSingleClick(true) {
            isAllProductShown = !isAllProductShown
            if (isAllProductShown) {
                binding.llAllProduct.expand()
                binding.tvSeeAll.text = getString(R.string.hide)
            } else {
                binding.llAllProduct.collapse()
                binding.tvSeeAll.text = getString(R.string.lihat_semua)
            }
        }

        binding.rlAddFavorite.onSingleClick {
            // The limit counts the full favorites list, not the filtered one, so a narrowed search
            // result cannot get around it.
            if (favorites.size >= 30) {
                showPromptDialog(
                    getString(R.string.daftar_fav_penuh),
                    getString(R.string.favorit_sudah_mencapai_batas_maksimum_hapus_nfavorit_yang_tidak_perlu_untuk_menambahkan),
                    R.drawable.ic_favorit_negative_case,
                    false
                )
            } else {
                showAddFavoriteSheet()
            }
        }

        binding.viewFavoriteState.setOnButtonClickCallback(EmptyStateButtonClickCallback(this))
        disposables.add(
            SearchTextObserver.observe(
                object : SearchTextListener {

                    override fun onSearch() {
                        val query = binding.edtSearch.text.toString().trim()
                        // The query is trimmed first, so whitespace-only input restores the full
                        // list and the search icon.
                        if (!query.isBlank()) {
                            val filteredList =
                                favorites.filter { it.name.contains(query, true) }

                            favoriteAdapter.setItems(filteredList)
                            updateSearchState(filteredList)
                            // While a query is active, the search icon becomes a close icon, and
                            // tapping it clears the field.
                            binding.ivSearch.setImageResource(R.drawable.ic_close_2)
                        } else {
                            favoriteAdapter.setItems(favorites)
                            updateSearchState(favorites)
                            binding.ivSearch.setImageResource(R.drawable.icon_loop_copy)
                        }
                    }

                    override fun onIdle() {}
                },
                binding.edtSearch
            )
        )
        binding.ivSearch.onSingleClick(true) {
            // Clearing only happens when there is text, so tapping the plain search icon does
            // nothing.
            if (!binding.edtSearch.text.toString().isBlank()) {
                binding.edtSearch.setText("")
            }
        }
    }

    /**
     * This covers the unfiltered list. When it is empty, the list, add row and search bar are all
     * hidden behind the empty state, which offers an add button.
     */
    fun showFavorites(data: List<FavoriteBiller>) {
        binding.let {
            it.viewFavoriteState.visibleIf(data.isEmpty())
            it.viewFavoriteState.setEmptyStateDrawable(R.drawable.ic_belum_ada_favorit)
            it.viewFavoriteState.setEmptyStateTitle(getString(R.string.belum_ada_favorit))
            it.viewFavoriteState.setEmptyStateSubTitle(getString(R.string.no_favorite_sub_title))
            it.viewFavoriteState.setActionButton(getString(R.string.title_add_fav), false)
            it.rvBillerFavorite.visibleIf(data.isNotEmpty())
            it.rlAddFavorite.visibleIf(data.isNotEmpty())
            it.rlSearchFavorite.visibleIf(data.isNotEmpty())
        }
    }

    /**
     * Unlike showFavorites, this leaves the search bar visible, so the user can still edit or
     * clear a query that matched nothing.
     */
    fun updateSearchState(data: List<FavoriteBiller>) {
        binding.let {
            it.rlAddFavorite.visibleIf(data.isNotEmpty())
            it.rvBillerFavorite.visibleIf(data.isNotEmpty())
            it.viewFavoriteState.visibleIf(data.isEmpty())
            it.viewFavoriteState.setEmptyStateDrawable(R.drawable.ic_belum_ada_favorit)
            it.viewFavoriteState.setEmptyStateTitle(getString(R.string.pencarian_tidak_ditemukan))
            it.viewFavoriteState.setEmptyStateSubTitle(getString(R.string.have_not_saved_the_favorite))
            // A null label hides the action button, so the "add favorite" action is not offered
            // for an empty search result.
            it.viewFavoriteState.setActionButton(null, false)
        }
    }

    /**
     * The retry button keeps the failed request type, so a retry repeats the same request.
     */
    fun showFavoriteError(requestType: RequestType) {
        binding.let {
            it.rvBillerFavorite.gone()
            it.rlAddFavorite.gone()
            it.rlSearchFavorite.gone()
            it.viewFavoriteState.visible()
            it.viewFavoriteState.setEmptyStateTitle(getString(R.string.favorite_not_found))
            it.viewFavoriteState.setEmptyStateSubTitle(getString(R.string.please_click_button_to_refresh))
            it.viewFavoriteState.setEmptyStateDrawable(R.drawable.ic_belum_ada_favorit)
            it.viewFavoriteState.setActionButton(getString(R.string.try_again), true)
            it.viewFavoriteState.setOnOutlineButtonClickCallback(
                RetryClickCallback(
                    requestType,
                    this
                )
            )
        }
    }

    fun showAddFavoriteSheet() {
        // The sheet only exists after onZendeVoDataLoaded has built it. Before that, tapping add
        // does nothing.
        val dialog: BaseBottomSheet = addBillerFavoriteSheet ?: return
        // If showSheet returns null, no add callback is attached.
        val btmSheetDialog = dialog.showSheet(supportFragmentManager) as AddBillerFavoriteSheet? ?: return
        btmSheetDialog.setOnAddBillerFavClickCallback(object : AddBillerFavoriteSheet.OnAddBillerFavClickCallback {
            override fun onAddClick(
                productType: String,
                customerNumber: String,
                favoriteName: String,
                categoryType: String
            ) {
                var number = customerNumber
                if (productType == resources.getString(R.string.mnc_university)) {
                    // Every occurrence of the prefix is removed before one copy is put back in
                    // front, so "123" and "789998123" both become "789998123". An occurrence in
                    // the middle is removed too: "12789998" becomes "78999812".
                    number = "789998" + number.replace("789998", "")
                }
                val dialogConfirmFavoriteBiller = FavoriteBillerConfirmSheet()
                dialogConfirmFavoriteBiller.arguments = bundleOf(
                    "product_type_arg_key" to productType,
                    "customer_number_arg_key" to number,
                    "favorite_name_arg_key" to favoriteName
                )
                val btmSheetConfirmFavoriteBiller =
                    dialogConfirmFavoriteBiller.showSheet(supportFragmentManager) as FavoriteBillerConfirmSheet
                btmSheetConfirmFavoriteBiller.setOnButtonClickCallback(
                    ConfirmFavoriteClickCallback(this@ZendeVoActivity, categoryType)
                )
            }
        })
    }

    /**
     * Only a success prompt reloads the favorite list when it is dismissed.
     */
    fun showPromptDialog(title: String, message: String, iconResId: Int, isSuccess: Boolean) {
        val btnText = getString(R.string.ok)
        val onCloseListener =
            DialogCloseListener(isSuccess, this@ZendeVoActivity)
        val dialogPrompt = PromptDialog(
            title,
            message,
            btnText,
            iconResId,
            onCloseListener
        )
        dialogPrompt.show(supportFragmentManager, dialogPrompt.dialogTag)
    }

    /**
     * A static nested class holding the activity explicitly, since a nested class has no implicit
     * outer reference.
     */
    class DialogCloseListener(
        private val isSuccess: Boolean,
        private val activity: ZendeVoActivity
    ) : PromptDialog.OnCloseListener {
        override fun onClose() {
            if (isSuccess) {
                activity.favoritePresenter.loadFavorites("BILLER")
            }
        }
    }

    override fun onResponseEntries(list: List<ResponseEntry>) {}

    override fun onRequestError(e: Throwable, requestType: RequestType) {
        val ordinal = requestType.ordinal
        // These two request types load the favorite list and get the retry state instead
        if (ordinal != 35 && ordinal != 36) {
            handleThrowable(tools, e)
        } else {
            showFavoriteError(requestType)
        }
    }

    override fun onFavoriteListLoaded(data: FavoriteListResponse) {
        favorites = data.toFavoriteBillers()
        favoriteAdapter.setItems(favorites)
        showFavorites(favorites)
    }

    /**
     * The list is not reloaded here. It refreshes when the success prompt is closed.
     */
    override fun onFavoriteDeleted(data: FavoriteDeleteResult) {
        showPromptDialog(
            getString(R.string.berhasil_dihapus),
            getString(R.string.transaksi_favorit_ini_telah_anda_hapus),
            R.drawable.ic_checklist_green_new, true
        )
    }

    override fun onRequestFailed(
        errorMessage: String,
        requestType: RequestType
    ) {
        // This branches on enum ordinals, so it depends on the declaration order of RequestType.
        // Adding or reordering constants there silently changes which requests get which dialog.
        when (requestType.ordinal) {
            31, 32 -> {
                showErrorDialog(
                    tools,
                    errorMessage,
                    iconRes = R.drawable.ic_favorit_negative_case
                )
            }
            35, 36 -> showFavoriteError(requestType)
            else -> showErrorDialog(tools, errorMessage)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pending favorite requests are dropped whenever the activity leaves the foreground. They
        // are not resumed automatically here.
        favoritePresenter.cancelRequests()
    }
}
