/*
 * Shows the recent transactions of one of the user's accounts. At start, initViews reads a cached
 * account list; if it holds exactly one account, setupAccountView selects it and requestHistory
 * runs at once. Otherwise the user taps the account field, the presenter fetches a page of
 * accounts, and showWarning adds them and opens a picker sheet whose selection calls
 * requestHistory. showSummary fills the list with the returned transactions. pendingAccountReq
 * keeps an unanswered account request so that onResume can resend it after onPause has cleared the
 * presenter's subscriptions.
 */
package com.elvera.mbanking.view.transaksiTerakhir

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.adapter.StatementAdapter2
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.AppBarList2Binding as AppBarListBinding2
import app.dashboard.DashboardView
import app.billpayment.json.RemoteApiImpl
import app.dashboard.presenter.DashboardPresenter
import app.dashboard.presenter.DashboardPresenterImpl
import app.feature.listener.RequestStatus
import app.requestmoney.CountingRequestMoneyResultResponse
import app.format.setClickListener
import app.model.AccountDetail
import app.account.model.AccountListSibsReq
import app.account.model.AccountListSibsResp
import app.account.model.MiniHistoryReq
import app.account.model.MiniHistoryResp
import app.account.model.PromoListResponse
import app.ui.sheet.SourceAccountSheet2
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.json.JSONArray

class TransaksiTerakhirActivity : BaseViewBindingActivity<AppBarListBinding2>() , DashboardView {

    var historyAdapter: StatementAdapter2? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    var accountSheet: SourceAccountSheet2? = null
    val accounts = mutableListOf<AccountDetail>()
    /**
     * Becomes true when setupAccountView finds exactly one account. While true, taps on the
     * account field do nothing and no picker is shown.
     */
    var singleAccount = false
    var selectedAccNo: String = ""
    /**
     * Starts at 1 and only showWarning increments it. A value of 1 therefore means no account page
     * has arrived yet, and the tap and error handlers branch on this.
     */
    var pageNo = 1
    /**
     * Set just before fetchBalance and cleared by onError, onMessage and showWarning. A non-null
     * value in onResume means the response was dropped when onPause cleared subscriptions, so the
     * request is sent again.
     */
    private var pendingAccountReq: AccountListSibsReq? = null
    val prefsLazy = lazy { RealmHelper(RealmHelper.createRealmDafault(this)) }
    val presenterLazy = lazy {
        val prefs = RealmHelper(RealmHelper.createRealmDafault(this))
        DashboardPresenterImpl(RemoteApiImpl(prefs), this, prefs)
    }
    override fun createBinding(): AppBarListBinding2 {
        return AppBarListBinding2.inflate(layoutInflater)
    }

    /**
     * If no account page has loaded yet and there are several accounts, a fresh picker is built
     * from whatever is in accounts and shown anyway.
     */
    override fun onError(ex: Throwable, requestType: RequestStatus) {
        pendingAccountReq = null
        if (pageNo == 1 && !singleAccount) {
            showAccountPicker()
            accountSheet?.show(supportFragmentManager, accountSheet?.tag)
        }
        showNoData()
        preferenceHelper.hideProgressDialog()
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        pendingAccountReq = null
        if (pageNo == 1 && !singleAccount) {
            showAccountPicker()
            accountSheet?.show(supportFragmentManager, accountSheet?.tag)
        }
        showNoData()
        preferenceHelper.hideProgressDialog()
    }

    override fun showError(error: AccountListSibsResp) {

    }

    /**
     * Handles the account list response. Example: accounts is empty and the response has 3
     * entries, so accounts grows to 3 and pageNo becomes 2. setupAccountView then does nothing
     * because the size is not 1, and the picker opens. With a single entry, singleAccount becomes
     * true, history is requested and no picker appears.
     */
    override fun showWarning(data: AccountListSibsResp) {
        pendingAccountReq = null
        // Incremented even when the list is null or empty, so later taps take the else branch and
        // reuse the existing sheet instead of fetching again.
        pageNo++
        data.customerListAcc?.let { acc ->
            if (acc.isNotEmpty()) {
                acc.forEach {
                    val acc = AccountDetail(it.accNo,  it.accBal, it.accCurr,it. accType, it.accProdName)
                    accounts.add(acc)
                }
            }
        }
        setupAccountView()
        preferenceHelper.hideProgressDialog()

        if (!singleAccount) {
            showAccountPicker()
            accountSheet?.show(supportFragmentManager, accountSheet?.tag)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A null cache leaves accounts empty. Malformed JSON or a missing key makes JSONArray or
        // getString throw JSONException.
        if (GlobalPrefs.getInstance().accountListJson != null) {
            JSONArray(GlobalPrefs.getInstance().accountListJson).let {
                // Only a one-entry cache is used. With several entries, accounts stays empty until
                // the user taps the field and the list is fetched.
                if (it.length() == 1) {
                    for (i in 0 until it.length()) {
                        val obj = it.getJSONObject(i)
                        val acc = AccountDetail(obj.getString("acc_no"),  obj.getString("acc_bal"), obj.getString("acc_curr"), obj.getString("acc_type"), obj.getString("acc_prod_name"))
                        accounts.add(acc)
                    }
                    setupAccountView()
                } else {
                    showNoData()
                }
            }
        }
    }

    /**
     * Sends the selected account number with the decrypted c318 preference. The result arrives
     * through showSummary or the error callbacks.
     */
    fun requestHistory() {
        val req = MiniHistoryReq()
        req.accno = selectedAccNo
        req.c318 = prefsLazy.value.getDecryptedPref("c318")
        presenter.fetchTransactions(req)
    }

    /**
     * Acts only on exactly one account. With two or more accounts it does nothing and leaves the
     * choice to the picker.
     */
    fun setupAccountView() {
        accounts.let {
            if (it.isNotEmpty()) {
                if (it.size == 1) {
                    singleAccount = true
                    selectedAccNo = it[0].accNo
                    binding.tvDariRekening.text = selectedAccNo
                    // Removes any compound drawables from the field, because with one account
                    // there is nothing to choose.
                    binding.tvDariRekening.setCompoundDrawables(null, null, null, null)
                    requestHistory()
                }
            } else {
                showNoData()
            }
        }
    }

    override fun initListeners() {
        binding.tvDariRekening.setClickListener {
            if (!singleAccount) {
                // The account list is fetched on the first tap; later taps reuse the existing sheet
                if(pageNo == 1){
                    preferenceHelper.showProgressDialog(this)
                    val req = AccountListSibsReq().apply {
                        accType = "01001"
                        c318= prefsLazy.value.getDecryptedPref("c318")
                        page =pageNo.toString()
                    }
                    // Stored before the call so that onResume can repeat it if the response is
                    // lost.
                    pendingAccountReq = req
                    presenter.fetchBalance(req)
                }else {
                    accountSheet?.show(supportFragmentManager, accountSheet?.tag)
                }
            }
        }
        binding.imgBack.setClickListener(isConsumed = true) {
            finish()
        }
    }

    /**
     * Hides both the list and the empty-state view while the shimmer is visible.
     */
    override fun showLoading() {
        binding.shimmerLayoutRv.visibility = View.VISIBLE
        binding.recyclerHistory.visibility = View.GONE
        binding.relaNoStatement.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.shimmerLayoutRv.visibility = View.GONE
        binding.recyclerHistory.visibility = View.VISIBLE
        binding.relaNoStatement.visibility = View.GONE
    }

    override fun showMenu(data: CountingRequestMoneyResultResponse) {
    }

    /**
     * Leaves the shimmer's visibility unchanged.
     */
    fun showNoData() {
        binding.relaNoStatement.visibility = View.VISIBLE
        binding.recyclerHistory.visibility = View.GONE
    }

    override fun showDetails(data: PromoListResponse) {

    }

    override fun showEmptyState() {

    }

    override fun showRetry() {

    }

    /**
     * A null accTrxDetail changes nothing. Each call replaces the adapter and layout manager
     * rather than updating them.
     */
    override fun showSummary(data: MiniHistoryResp) {
        data.accTrxDetail?.let {
            historyAdapter = StatementAdapter2(this, it)
            layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerHistory.layoutManager = layoutManager
            binding.recyclerHistory.adapter = historyAdapter
            binding.relaNoStatement.visibility = View.GONE
            binding.recyclerHistory.visibility = View.VISIBLE
        }
    }

    override fun showCardList(data: AccountListSibsResp) {

    }

    val presenter: DashboardPresenter
        get() = presenterLazy.value

    /**
     * Clearing here drops in-flight responses. Only an account request is resent in onResume; a
     * history request is not.
     */
    override fun onPause() {
        presenter.clearSubscriptions();
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        pendingAccountReq?.let { presenter.fetchBalance(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearSubscriptions()
    }

    /**
     * Builds a new sheet on each call, passing the current selection and the accounts serialized
     * to JSON.
     */
    fun showAccountPicker() {
        accountSheet = SourceAccountSheet2.Companion.create(
            getString(R.string.no_rekening),
            getString(R.string.please_select_account_number),
            selectedAccNo,
            Gson().toJson(accounts),
            true
        )
        accountSheet?.setSelectionListener(object : SourceAccountSheet2.SourceAccountListener {
            override fun onClose() {
                accountSheet?.dismiss()
            }

            override fun onReload() {
            }

            // Updates the field and requests history for the chosen account, then closes the
            // sheet.
            override fun onItemSelected(data: AccountDetail) {
                selectedAccNo = data.accNo
                binding.tvDariRekening.text = selectedAccNo
                requestHistory()
                accountSheet?.dismiss()
            }
        })
    }
}
