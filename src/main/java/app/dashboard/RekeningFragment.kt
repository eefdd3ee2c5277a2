package app.dashboard

import android.view.View
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.account.model.AccountListSibsReq
import app.account.model.AccountListSibsResp
import app.account.model.MiniHistoryResp
import app.account.model.PromoListResponse
import app.api2.ViewBindingFragment
import app.billpayment.json.RemoteApiImpl
import app.dashboard.presenter.DashboardPresenter
import app.dashboard.presenter.DashboardPresenterImpl
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.model.AccountDetail
import app.model.MerchantHeader
import app.requestmoney.CountingRequestMoneyResultResponse
import app.util2.showFragmentError
import app.util2.showMessageDialog
import app.util3.RealmHelper
import app.util3.GlobalPrefs
import app.util3.SecurePrefs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.ui.adapter.AccountDashboardAdapter
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.BalanceCardBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import android.content.Intent
import api.model.MasterDataModel
import app.banking.pln.presenter.callbacks.EtbAccountPresenter
import app.etb.account.EtbView
import app.etb.model.ClosedAccountResponse
import app.etb.model.EtbCreateResponse
import app.etb.model.EtbLimit
import app.etb.model.EtbTncRespModel
import app.util2.saveHelperValue
import com.elvera.mbanking.view.etb.ETBTermsAndConditionsActivity

/**
 * The debit-accounts tab of the dashboard: the CalroRen balance card with its eye toggle and the
 * customer's savings accounts, loaded page by page through [DashboardPresenter].
 */
class RekeningFragment : ViewBindingFragment<BalanceCardBinding>(), DashboardView, EtbView {

    val realmHelper: RealmHelper by inject()
    private val presenter: DashboardPresenter by lazy {
        DashboardPresenterImpl(RemoteApiImpl(realmHelper), this, realmHelper)
    }

    /** True while the card shows the balance in figures (eye-close icon); false shows bullets. */
    var isBalanceHidden = false
    /** The total savings balance, formatted; null until the accounts have arrived. */
    var balanceText: String? = null
    var shouldShowError = false
    var isCalroRenTncPending = false
    /** The promo carousel: its items and the page it moves to on the next tick. */
    @JvmField var currentPage = 0
    @JvmField val pagerItems: MutableList<MerchantHeader> = ArrayList()
    var isPagingLoading = false
    /** True once every page of accounts has been loaded. */
    var hasMorePages = false
    val accountList: MutableList<AccountDetail> = ArrayList()
    /** The status of the last account-list message (closed, dormant, end of day ...). */
    var requestType: RequestStatus? = null
    /**
     * The new-account (ETB) presenter, with this tab as its view: a customer whose accounts are all
     * closed asks it for the new account's terms (OpenAtmOrClosedAccountClick).
     */
    val viewModel: Lazy<EtbAccountPresenter> = inject { parametersOf(this) }
    /** The account-list statuses about the customer's accounts themselves. */
    private val accountStates = setOf(
        RequestStatus.ACCOUNT_CLOSED_FLAG, RequestStatus.ACCOUNT_CLOSED_BUT_ACTIVE, RequestStatus.ACCOUNT_DORMANT
    )
    private var pageNumber = 1
    /** The account cards (AccountDashboardAdapter over accountList) with the paging footer. */
    val rekeningPagingAdapter: AccountDashboardAdapter by lazy {
        AccountDashboardAdapter(context, accountList).apply { listener = TabunganItemClickListener(this@RekeningFragment) }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BalanceCardBinding =
        BalanceCardBinding::inflate

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding?.balanceText?.text = getString(R.string.bullet_bullet_with_rp)
        binding?.eyeIcon?.setImageResource(R.drawable.ic_new_eye_open_black)
        binding?.let { b ->
            b.eyeIcon.setClickListener(action = ToggleBalanceVisibilityClick(this, b))
            b.refreshIcon.setClickListener(action = RefreshAfterCheckClick(this))
            b.etbIcon.setOnIconClickCallback(EtbNoteListener(this))
            b.productIcon.setOnIconClickCallback(ProductMotionListener(this))
            b.lifestyleIcon.setOnIconClickCallback(LifestyleListener(this))
            b.transferIcon.setOnIconClickCallback(TransferNewListener(this))
            b.depositoIcon.setOnIconClickCallback(OpenDepositoListener(this))
            b.topupIcon.setClickListener(action = OpenTopupClick(this))
            b.cardlessIcon.setOnIconClickCallback(CardlessBillerListener(this))
            b.payIcon.setOnIconClickCallback(ZendeVoListener(this))
            b.calroRenLink.setClickListener(action = SetCalroRenTncPendingClick(this))
            b.btnAccountStatus.setClickListener(action = OpenAtmOrClosedAccountClick(this))
            // The cards page sideways, as RekeningPagingListener reads them (the next page loads once
            // the last card is the first whole one), like the Kredit tab's cards.
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            LinearSnapHelper().attachToRecyclerView(b.rvAccount)
            b.rvAccount.layoutManager = layoutManager
            b.rvAccount.adapter = rekeningPagingAdapter
            b.rvAccount.addOnScrollListener(RekeningPagingListener(layoutManager, this))
        }
        loadAccountData()
    }

    /** The CalroRen preferences: the stored "Balance" and the "Is Seen" flags. */
    fun getCalroRenPref(): SecurePrefs = SecurePrefs(requireContext(), "calroRenSharedPref")

    fun hideCalroRenLoading() {
        binding?.calroRenLoading?.hide()
    }

    /** Shows the linked CalroRen card: the balance and its eye, without the loading indicator. */
    fun showCalroRenLinked() {
        binding?.run {
            calroRenLoading.hide()
            balanceText.show()
            eyeIcon.show()
        }
    }

    fun resetAccountList() {
        accountList.clear()
        rekeningPagingAdapter.notifyDataSetChanged()
        pageNumber = 1
        hasMorePages = false
        isPagingLoading = false
    }

    fun loadAccountData() {
        resetAccountList()
        // The first page is in flight: the paging listener, which sees the emptied list's
        // position -1 as its last card, must not ask for a page of its own meanwhile.
        isPagingLoading = true
        fetchAccountBalance(true)
    }

    /**
     * Requests the next page of savings accounts. The first page also brings the list of all the
     * customer's accounts.
     */
    fun fetchAccountBalance(firstPage: Boolean) {
        val request = AccountListSibsReq(
            c318 = realmHelper.getDecryptedPref("c318"),
            accType = "01001",
            page = pageNumber.toString()
        )
        if (firstPage) presenter.fetchCombinedData(request) else presenter.fetchBalance(request)
    }

    override fun showCardList(section: AccountListSibsResp) {
        addAccounts(section)
    }

    override fun showWarning(warning: AccountListSibsResp) {
        if (pageNumber > 1) addAccounts(warning)
    }

    private fun addAccounts(page: AccountListSibsResp) {
        isPagingLoading = false
        pageNumber++
        accountList.addAll(page.customerListAcc.orEmpty())
        hasMorePages = accountList.size >= (page.accTotalCif?.toIntOrNull() ?: accountList.size)
        balanceText = getString(R.string.bullet_bullet_with_rp)
        // The accounts as the other screens read them: account pickers and payment forms read
        // localeCode, last transactions accountListJson.
        GlobalPrefs.getInstance().accountListJson = Gson().toJson(accountList)
        GlobalPrefs.getInstance().localeCode = GlobalPrefs.getInstance().accountListJson
        // Home opens the QRIS scanner once the customer has an account.
        if (accountList.isNotEmpty()) (activity as? CustomerNameListener)?.onCustomerNameChanged("QRIS_SIAP_PAKAI")
        rekeningPagingAdapter.setFooter(false)
        // The first page, on a device that has not shown the Rekening coach mark yet, starts it over
        // these accounts.
        if (pageNumber == 2 && GlobalPrefs.getInstance().getCoachmarkIdDebit(context) != "1") {
            startActivity(android.content.Intent(requireContext(),
                com.elvera.mbanking.view.coachmark.rekening.CoachMarkRekeningActivity::class.java).putExtra("VIEW_PAGER", Gson().toJson(page)))
        }
    }

    override fun showDetails(section: PromoListResponse) {
        pagerItems.clear()
        pagerItems.addAll(section.promoList.orEmpty())
        currentPage = 0
    }

    override fun showSummary(section: MiniHistoryResp) {}

    override fun showMenu(section: CountingRequestMoneyResultResponse) {}

    override fun showLoading() {
        binding?.calroRenLoading?.show()
    }

    override fun hideLoading() {}

    override fun showEmptyState() {
        isPagingLoading = false
        hideCalroRenLoading()
    }

    override fun showRetry() {}

    override fun showError(error: AccountListSibsResp) {}

    override fun onError(throwable: Throwable, status: RequestStatus) {
        showFragmentError(util, throwable)
    }

    override fun onMessage(message: String, status: RequestStatus) {
        requestType = status
        showMessageDialog(util, message, status)
        // An account-list message about the customer's accounts offers the way on under the card:
        // a new account when all are closed, else the nearest ATM (OpenAtmOrClosedAccountClick).
        if (status in accountStates) {
            binding?.btnAccountStatus?.run {
                setText(if (status == RequestStatus.ACCOUNT_CLOSED_FLAG) R.string.open_account_short else R.string.atm_location)
                show()
            }
        }
    }

    override fun setLoading(show: Boolean) {
        if (show) util.showLoading(requireActivity()) else util.dismissDialog()
    }

    /** The new account's terms: the terms screen opens with the dashboard's account error code. */
    override fun showConfirmation(model: EtbTncRespModel) {
        saveHelperValue(realmHelper, "363a", model.sessionKey.toString())
        startActivity(
            Intent(requireContext(), ETBTermsAndConditionsActivity::class.java)
                .putExtra("TNC_DESC", Gson().toJson(model.tnc[0]))
                .putExtra("extra_account_error_code_dashboard", requestType?.name)
        )
    }

    override fun showLimit(limit: EtbLimit) {}

    override fun showPurposes(purposes: List<AccountDetail>) {}

    override fun showAccounts(accounts: List<MasterDataModel>) {}

    override fun showResponse(response: ClosedAccountResponse) {}

    override fun showCreateResult(response: EtbCreateResponse, success: Boolean) {}

    override fun onDestroy() {
        presenter.onDestroy()
        if (viewModel.isInitialized()) viewModel.value.destroy()
        super.onDestroy()
    }

    companion object {
        /** Read (as a no-op) by the merchant slider's click action. */
        const val INITIAL_VALUE = 0
    }
}
