/*
 * Runs the bill-payment and top-up hub screen: a grid of product icons, each wired to its own
 * click callback that receives this activity, and a favorites section backed by the injected
 * FavoriteContract presenter. setUpViews collects the badge-capable icons and then asks the
 * presenter for the "BILLER" favorite types. The reply arrives in showBenefList, which badges
 * icons matching active bill menus, stores the favorites and builds the add-favorite sheet from
 * the menus. The stored favorites list feeds the adapter, the debounced search filter and the
 * 30-entry limit, and is replaced whenever showBenefList or showFavoriteList delivers a new list.
 * Errors and messages are routed by request-type ordinal, either to generic error handling or to a
 * retry state in the favorites area.
 */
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
import app.util2.handleActivityError
import app.util2.showMessageDialog
import app.util2.getSavedLanguage
import app.util2.toggleLanguageCode
import app.ui.adapter.BillerFavoriteAdapter
import app.ui.listener.BindingActivity
import app.util3.RealmHelper
import com.elvera.mbanking.databinding.ActivityTopupPayBinding
import app.ui.sheet.AddFavoriteBillerSheet
import app.ui.sheet.FavoriteBillerConfirmSheet
import app.ui.sheet.GlobalErrorSheet
import app.feature.listener.RequestStatus as RequestType
import app.feature.listener.TextInputListener
import app.feature.listener.TextDebouncer
import favorites.callback.FavoriteListener
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteUpdateResponseModel
import app.transfer.inquiry.FavoriteListWithBankList
import app.zendevo.listeners.ActivityResultHandler
import app.zendevo.listeners.IsActiveBillMenuPredicate
import app.zendevo.listeners.BpjsTkClickCallback
import app.zendevo.listeners.CashDepositClickCallback
import app.zendevo.listeners.TopupCardLessClickListener
import app.zendevo.listeners.BillerSelectionListener
import app.zendevo.listeners.CreditCardClickCallback
import app.zendevo.listeners.DanaClickCallback
import app.zendevo.listeners.DataPackagesClickCallback
import app.zendevo.listeners.EmptyStateButtonClickCallback
import app.zendevo.listeners.FavoriteItemActionListener
import app.zendevo.listeners.TopupVaFormClickListener
import app.zendevo.listeners.GojekClickCallback
import app.zendevo.listeners.GopayClickCallback
import app.zendevo.listeners.GrabClickCallback
import app.zendevo.listeners.InsuranceClickCallback
import app.zendevo.listeners.TopupKVisionClickListener
import app.zendevo.listeners.OpenVaFormClickListener
import app.zendevo.listeners.TopupLinkAjaClickListener
import app.zendevo.listeners.TopupPostpaidClickListener
import app.zendevo.listeners.CalroRenClickListener
import app.zendevo.listeners.MultiClickCallback
import app.zendevo.listeners.TopupOvoClickListener
import app.zendevo.listeners.PdamClickCallback
import app.zendevo.listeners.PlayClickCallback
import app.zendevo.listeners.PlnBillClickCallback
import app.zendevo.listeners.TopupPlnClickListener
import app.zendevo.listeners.TopupTelcoClickListener
import app.zendevo.listeners.ZendeVoEmptyStateListener
import app.zendevo.listeners.ShopeepayClickCallback
import app.zendevo.listeners.UniversityClickCallback
import app.zendevo.listeners.VisionClickCallback
import bill.payment.model.FavoriteBillModel
import bill.payment.model.FavoriteListWithBillMenu
import app.favorite2.FavoriteContract
import app.billing.model.FavoriteResponseResult
import app.format.collapse
import app.format.expand
import app.format.gone
import app.format.setClickListener as onSingleClick
import app.format.showSuccessSnackbar as showSnackbar
import app.format.visible
import app.format.setVisible as visibleIf
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCIconText
import com.elvera.mbanking.customview.MNCNewEmptyState
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The FavoriteListener overrides below handle favorite results, loading state, errors and messages
 * for this screen.
 */
class ZendeVoActivity : BindingActivity<ActivityTopupPayBinding>(), FavoriteListener {

    /**
     * Stays null until showBenefList builds it, so showAddFavoriteSheet returns without doing
     * anything before the first menu reply.
     */
    var addBillerFavoriteSheet: AddFavoriteBillerSheet? = null
    /**
     * Both codes are empty until setUpViews assigns them.
     */
    var primaryBillerCode: String = ""
    var secondaryBillerCode: String = ""

    /**
     * Opened lazily on first access to realm or realmHelper, so nothing is opened if neither is
     * touched.
     */
    private val realm: Realm by lazy { RealmHelper.openRealm(applicationContext) }
    val realmHelper: RealmHelper by lazy { RealmHelper(realm) }
    val favoriteAdapter: BillerFavoriteAdapter by lazy { BillerFavoriteAdapter() }
    /**
     * Koin resolves the presenter on first use and passes this activity as its definition
     * parameter.
     */
    val favoritePresenter: FavoriteContract by inject { parametersOf(this) }
    /**
     * Holds the debounced search subscription made in setUpListeners; onDestroy disposes it.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * The full, unfiltered favorites. Search filters copies of it and never overwrites it, and the
     * add button checks its size against the limit of 30.
     */
    var favorites: List<FavoriteBillModel> = emptyList()
    var selectedMenuTitle: String = ""
    var selectedMenuCode: String = ""
    /** The saved app language ("en" or "id"). */
    val languageCode: String get() = getSavedLanguage(this)
    /** The favorite number handed to the menu screen opened next; set while a favorite is picked. */
    @JvmField var favoriteNumber: String = ""
    /** The mobile postpaid number taken from a favorite. */
    @JvmField var postpaidNumber: String = ""

    /**
     * Only these icons can get a menu badge; cash deposit and cash withdrawal get click callbacks
     * in setUpListeners but are not in this array.
     */
    var iconTexts: Array<MNCIconText> = emptyArray()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; results go to ActivityResultHandler with this activity.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    /**
     * Update results cause no UI change on this screen.
     */
    override fun showUpdateResult(data: FavoriteUpdateResponseModel) {}

    /**
     * A null favorite name shows as an empty string in the snackbar, and the list is then fetched
     * again so it includes the new entry.
     */
    override fun showAddResult(data: FavoriteAddResponseModel) {
        binding.root.showSnackbar(
            data.favoriteName.orEmpty(),
            getString(R.string.telah_ditambahkan_sebagai_favorit)
        )
        favoritePresenter.fetchFavorites("BILLER")
    }

    /**
     * No action is taken here for add requests or add errors.
     */
    override fun sendAddRequest(requestModel: FavoriteListWithBankList) {}

    override fun showAddError(addFavoriteResponse: FavoriteAddResponseModel) {}

    /**
     * Routes the presenter's loading flag to the shared tools provider: true shows the loading
     * dialog, false dismisses it.
     */
    override fun setLoading(isLoading: Boolean) {
        val toolsProvider = tools
        if (isLoading) {
            toolsProvider.showLoading(this)
        } else {
            toolsProvider.dismissDialog()
        }
    }

    /**
     * Handles the menu reply: badges matching icons, replaces favorites, and rebuilds the
     * add-favorite sheet on every call, dropping the previous sheet reference.
     */
    override fun showBenefList(data: FavoriteListWithBillMenu) {
        // Show a badge on every icon whose title matches one of the bill menus
        iconTexts.asSequence()
            .filter { iconText ->
                data.billMenu.asSequence().filter(IsActiveBillMenuPredicate).any { menu ->
                    val title = if (languageCode.toggleLanguageCode() == "en") menu.titleEn else menu.titleId
                    // The icon title has its line breaks turned into spaces before a
                    // case-insensitive compare, e.g. icon "PLN\nPrepaid" becomes "PLN Prepaid" and
                    // matches a menu title "pln prepaid". The English title is used only when the
                    // toggled language code is "en". Badges are only ever turned on here, never
                    // cleared.
                    iconText.iconTitle.replace("\n", " ").equals(title, true)
                }
            }
            .forEach { it.setBadgeVisibility(true) }
        // A null favorite list becomes an empty list, which shows the empty state.
        favorites = data.favoriteList?.toCartItems() ?: emptyList()
        // Menus are localized with the same toggled language code used for badge matching, then
        // passed to the sheet as a parcelable list.
        val uiBillerData = data.billMenu.map { it.toLocalizedMenu(languageCode.toggleLanguageCode()) }

        val formActivityEntryDialog = AddFavoriteBillerSheet()
        formActivityEntryDialog.arguments = Bundle().apply { putParcelableArrayList("arg_bill_menu_list_key", ArrayList(uiBillerData)) }
        addBillerFavoriteSheet = formActivityEntryDialog

        favoriteAdapter.submitList(favorites)
        showFavorites(favorites)
    }

    /**
     * Presenter and search subscription are both disposed once the activity is destroyed; onPause
     * only clears the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        favoritePresenter.dispose()
        disposables.dispose()
    }

    /**
     * Inflates the layout without a parent and confirms each required view is present before
     * binding.
     */
    override fun createBinding(): ActivityTopupPayBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_topup_pay, null, false)

        // Same failure as a generated binding when a required view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup fails fast with the view's resource name when the ID is missing, before bind
        // touches the layout; the local values are not read afterwards.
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

        // The binding is built from the same inflated root, so the checked views are the ones the
        // binding holds.
        return ActivityTopupPayBinding.bind(rootView)
    }

    override fun setUpViews(bundle: Bundle?) {
        // Order of entries here does not matter for badging; showBenefList tests every icon
        // against every active menu.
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
        favoritePresenter.loadFavoriteTypes("BILLER")
        // The two string literals differ, so the comparison is false and the codes become "1533"
        // and "1534".
        primaryBillerCode = if ("production" == "development") "959" else "1533"
        secondaryBillerCode = if ("production" == "development") "960" else "1534"
        // The adapter is attached before any list arrives; submitList in showBenefList or
        // showFavoriteList fills it later.
        binding.rvBillerFavorite.adapter = favoriteAdapter

        val favoriteBillerAdapter = favoriteAdapter
        // Item actions on a favorite row are handed to FavoriteItemActionListener with this
        // activity.
        favoriteBillerAdapter.listener = FavoriteItemActionListener(this)
    }

    /**
     * Wires icon callbacks, the see-all toggle, the add button, the empty-state button and the
     * debounced search; each icon callback is a separate object that receives this activity.
     */
    override fun setUpListeners() {
        val viewBinding = binding
        viewBinding.tvCalroren.setOnIconClickCallback(CalroRenClickListener(this))
        viewBinding.tvGopay.setOnIconClickCallback(GopayClickCallback(this))
        viewBinding.tvOvo.setOnIconClickCallback(TopupOvoClickListener(this))
        viewBinding.tvShopeepay.setOnIconClickCallback(ShopeepayClickCallback(this))
        viewBinding.tvLinkaja.setOnIconClickCallback(TopupLinkAjaClickListener(this))
        viewBinding.tvDana.setOnIconClickCallback(DanaClickCallback(this))
        viewBinding.tvPulsa.setOnIconClickCallback(TopupTelcoClickListener(this))
        viewBinding.tvDataPackages.setOnIconClickCallback(DataPackagesClickCallback(this))
        viewBinding.tvPlnPrepaid.setOnIconClickCallback(TopupPlnClickListener(this))
        viewBinding.tvKartuKreditMnc.setOnIconClickCallback(CreditCardClickCallback(this))
        viewBinding.tvPlnBill.setOnIconClickCallback(PlnBillClickCallback(this))
        viewBinding.tvMncFinance.setOnIconClickCallback(TopupVaFormClickListener(this))
        viewBinding.tvMncInsurance.setOnIconClickCallback(InsuranceClickCallback(this))
        viewBinding.tvMncLife.setOnIconClickCallback(OpenVaFormClickListener(this))
        viewBinding.tvMncPlay.setOnIconClickCallback(PlayClickCallback(this))
        viewBinding.tvMncVision.setOnIconClickCallback(VisionClickCallback(this))
        viewBinding.tvMncMulti.setOnIconClickCallback(MultiClickCallback(this))
        viewBinding.tvKVision.setOnIconClickCallback(TopupKVisionClickListener(this))
        viewBinding.tvCashDeposit.setOnIconClickCallback(CashDepositClickCallback(this))
        viewBinding.tvCashWithdrawal.setOnIconClickCallback(TopupCardLessClickListener(this))
        viewBinding.tvCyviZo.setOnIconClickCallback(TopupPostpaidClickListener(this))
        viewBinding.tvMncUniversity.setOnIconClickCallback(UniversityClickCallback(this))
        viewBinding.tvRalneFen.setOnIconClickCallback(BpjsTkClickCallback(this))
        viewBinding.tvGojek.setOnIconClickCallback(GojekClickCallback(this))
        viewBinding.tvGrab.setOnIconClickCallback(GrabClickCallback(this))
        viewBinding.tvPdam.setOnIconClickCallback(PdamClickCallback(this))

        // The expanded state lives only in this closure, so it starts collapsed whenever
        // setUpListeners runs. First tap: true, the panel expands and the label reads hide; second
        // tap: false, it collapses and shows lihat_semua again.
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
            // At 30 or more stored favorites the sheet is not opened; the prompt is shown with
            // isSuccess false, so closing it does not refetch.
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

        // The empty state's main button is handled by EmptyStateButtonClickCallback with this
        // activity.
        binding.viewFavoriteState.setOnButtonClickCallback(EmptyStateButtonClickCallback(this))
        disposables.add(
            TextDebouncer.observeFields(
                object : TextInputListener {

                    // Runs once typing settles. The query is trimmed and matched
                    // case-insensitively against each alias, e.g. "  pln " becomes "pln" and
                    // matches "My PLN"; a blank query restores the full list.
                    override fun onInputSettled() {
                        val query = binding.edtSearch.text.toString().trim()
                        if (!query.isBlank()) {
                            val filteredList =
                                favorites.filter { it.favoriteAlias.contains(query, true) }

                            favoriteAdapter.submitList(filteredList)
                            // Unlike showFavorites, the search bar stays visible when nothing
                            // matches, so the user can still change the query.
                            updateSearchState(filteredList)
                            // The close icon marks an active filter; the loupe icon returns only
                            // when the query is blank.
                            binding.ivSearch.setImageResource(R.drawable.ic_close_2)
                        } else {
                            favoriteAdapter.submitList(favorites)
                            updateSearchState(favorites)
                            binding.ivSearch.setImageResource(R.drawable.icon_loop_copy)
                        }
                    }

                    override fun onInputStart() {}
                },
                binding.edtSearch
            )
        )
        // Clears only a non-blank field; it does not reset the list or icon itself, which
        // onInputSettled does when it sees a blank query.
        binding.ivSearch.onSingleClick(true) {
            if (!binding.edtSearch.text.toString().isBlank()) {
                binding.edtSearch.setText("")
            }
        }
    }

    /**
     * Shows either the list with its add and search bars or the empty state with an add action,
     * never both, depending on whether data is empty.
     */
    fun showFavorites(data: List<FavoriteBillModel>) {
        binding.let {
            it.viewFavoriteState.visibleIf(data.isEmpty())
            it.viewFavoriteState.setEmptyStateDrawable(R.drawable.ic_belum_ada_favorit)
            it.viewFavoriteState.setEmptyStateTitle(getString(R.string.belum_ada_favorit))
            it.viewFavoriteState.setEmptyStateSubTitle(getString(R.string.no_favorite_sub_title))
            it.viewFavoriteState.setActionText(getString(R.string.title_add_fav), false)
            it.rvBillerFavorite.visibleIf(data.isNotEmpty())
            it.rlAddFavorite.visibleIf(data.isNotEmpty())
            it.rlSearchFavorite.visibleIf(data.isNotEmpty())
        }
    }

    /**
     * Search variant of the empty state: it shows a no-results title and passes null action text,
     * so the button is removed rather than offering add.
     */
    fun updateSearchState(data: List<FavoriteBillModel>) {
        binding.let {
            it.rlAddFavorite.visibleIf(data.isNotEmpty())
            it.rvBillerFavorite.visibleIf(data.isNotEmpty())
            it.viewFavoriteState.visibleIf(data.isEmpty())
            it.viewFavoriteState.setEmptyStateDrawable(R.drawable.ic_belum_ada_favorit)
            it.viewFavoriteState.setEmptyStateTitle(getString(R.string.pencarian_tidak_ditemukan))
            it.viewFavoriteState.setEmptyStateSubTitle(getString(R.string.have_not_saved_the_favorite))
            it.viewFavoriteState.setActionText(null, false)
        }
    }

    /**
     * Hides the list, add bar and search bar and shows a retry button whose callback carries the
     * failed request type, so the retry can repeat that same request.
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
            it.viewFavoriteState.setActionText(getString(R.string.try_again), true)
            it.viewFavoriteState.setOnOutlineButtonClickCallback(
                ZendeVoEmptyStateListener(
                    requestType,
                    this
                )
            )
        }
    }

    /**
     * The sheet's listener is set right after show; it fires only later, when the user submits a
     * favorite.
     */
    fun showAddFavoriteSheet() {
        // The sheet only exists after onZendeVoDataLoaded has built it. Before that, tapping add
        // does nothing.
        val dialog: AddFavoriteBillerSheet = addBillerFavoriteSheet ?: return
        // The sheet reports its product code first and its product name last.
        dialog.show(supportFragmentManager, dialog.tag)
        val btmSheetDialog = dialog
        btmSheetDialog.listener = object : AddFavoriteBillerSheet.FavoriteListener {
            override fun onFavoriteAdded(
                categoryType: String,
                customerNumber: String,
                favoriteName: String,
                productType: String
            ) {
                // For the university product every "789998" is removed from the number and a
                // single one is put in front, e.g. "7899981234" and "1234" both become
                // "7899981234", while "12789998" becomes "78999812".
                var number = customerNumber
                if (productType == resources.getString(R.string.mnc_university)) {
                    number = "789998" + number.replace("789998", "")
                }
                // The confirm sheet gets the adjusted number, not the raw one, together with the
                // product type and favorite name.
                val dialogConfirmFavoriteBiller = FavoriteBillerConfirmSheet()
                dialogConfirmFavoriteBiller.arguments = bundleOf(
                    "product_type_arg_key" to productType,
                    "customer_number_arg_key" to number,
                    "favorite_name_arg_key" to favoriteName
                )
                // The returned value is cast to FavoriteBillerConfirmSheet; a different type would
                // throw a ClassCastException here.
                val btmSheetConfirmFavoriteBiller =
                    dialogConfirmFavoriteBiller.show(supportFragmentManager) as FavoriteBillerConfirmSheet
                // The category from the first sheet is carried into the confirm step through
                // BillerSelectionListener.
                btmSheetConfirmFavoriteBiller.listener =
                    BillerSelectionListener(this@ZendeVoActivity, categoryType)
            }
        }
    }

    /**
     * Shows a one-button sheet; isSuccess decides in DialogCloseListener whether closing it
     * refetches the favorites.
     */
    fun showPromptDialog(title: String, message: String, iconResId: Int, isSuccess: Boolean) {
        val btnText = getString(R.string.ok)
        val onCloseListener =
            DialogCloseListener(isSuccess, this@ZendeVoActivity)
        val dialogPrompt = GlobalErrorSheet(
            title,
            message,
            btnText,
            iconResId,
            onCloseListener
        )
        dialogPrompt.show(supportFragmentManager, dialogPrompt.tag)
    }

    /**
     * Nested, not inner, so it holds the activity only through its explicit constructor field.
     */
    class DialogCloseListener(
        private val isSuccess: Boolean,
        private val activity: ZendeVoActivity
    ) : GlobalErrorSheet.CloseListener {
        /**
         * Only success prompts, such as the delete confirmation, trigger a fresh "BILLER" fetch on
         * close.
         */
        override fun onClose() {
            if (isSuccess) {
                activity.favoritePresenter.fetchFavorites("BILLER")
            }
        }
    }

    /**
     * Ordinals 35 and 36 get the retry state in the favorites area; every other request type goes
     * to handleActivityError with the shared tools.
     */
    override fun onError(e: Throwable, requestType: RequestType) {
        val ordinal = requestType.ordinal
        // These two request types load the favorite list and get the retry state instead
        if (ordinal != 35 && ordinal != 36) {
            handleActivityError(tools, e)
        } else {
            showFavoriteError(requestType)
        }
    }

    /**
     * Replaces the stored favorites and sends the full list to the adapter and the
     * list/empty-state layout.
     */
    override fun showFavoriteList(data: FavoriteResponseResult) {
        favorites = data.toCartItems()
        favoriteAdapter.submitList(favorites)
        showFavorites(favorites)
    }

    /**
     * Passes isSuccess true, so the list is fetched again once the user closes the prompt.
     */
    override fun showDeleteResult(data: FavoriteDeleteResponseModel) {
        showPromptDialog(
            getString(R.string.berhasil_dihapus),
            getString(R.string.transaksi_favorit_ini_telah_anda_hapus),
            R.drawable.ic_checklist_green_new, true
        )
    }

    override fun onMessage(
        errorMessage: String,
        requestType: RequestType
    ) {
        // Ordinals 31 and 32 show the message with the negative-case image, 35 and 36 switch to
        // the retry state without the message, and the rest get a plain message dialog.
        when (requestType.ordinal) {
            31, 32 -> {
                showMessageDialog(
                    tools,
                    errorMessage,
                    errorImage = R.drawable.ic_favorit_negative_case
                )
            }
            35, 36 -> showFavoriteError(requestType)
            else -> showMessageDialog(tools, errorMessage)
        }
    }

    /**
     * Runs on every pause, not just before destroy, so the presenter is cleared each time the
     * screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        favoritePresenter.clear()
    }
}
