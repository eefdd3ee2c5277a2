/*
 * Shows the user's transaction history as a list grouped under date headers, with a filter sheet
 * choosing which kind of transactions to load. fetchHistory shows a shimmer placeholder, then
 * sends a request to the injected presenter according to filterType. The presenter answers through
 * the TransactionView callbacks: applyFilter or showHistory rebuild listItems and swap the shimmer
 * for the list, while onError and onMessage show the error layout. Swipe refresh is disabled while
 * a request is out and re-enabled by each callback. The filter sheet, swipe refresh, a RESULT_OK
 * from a launched screen and onResume after an interrupted load all lead back into fetchHistory.
 */
package app.history.transactions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api2.ViewBindingFragment
import billing.model.HistoryNewRefReq
import billing.model.HistoryNewReq
import billing.model.HistoryNewResp
import billing.model.NotifNewResp
import billing.model.NotifVoucherNewResp
import app.feature.listener.RequestStatus
import app.format.disable
import app.format.enable
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.model.GeneralOptionModel
import app.model.StringHolder
import app.model.TransactionData
import app.pin.card.handlers.RatePresenter
import app.ui.adapter.TransactionHistoryAdapter
import com.elvera.mbanking.databinding.FragmentBuktiTransaksiBinding as ShimmerRefreshBinding
import app.ui.callbacks.StatusMapper
import app.ui.sheet.OptionListSheet
import app.util2.showFragmentError
import app.util2.showMessageDialog
import app.util3.DateFormats
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity
import com.elvera.mbanking.help.CustomSwipeToRefresh
import com.elvera.mbanking.restfulapi.URL
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat

/**
 * Serves both as the presenter's TransactionView and as the swipe container's refresh listener.
 */
class TransactionHistoryFragment : ViewBindingFragment<ShimmerRefreshBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    TransactionView {

    private val globals by lazy { GlobalPrefs.getInstance() }
    private val session: RealmHelper by inject()
    private val presenter: RatePresenter by inject { parametersOf(this) }
    /**
     * Endpoint of the latest request, reassigned by loadVoucherDetail or loadVoucherList2 just
     * before each presenter call.
     */
    private var currentUrl: String = URL.TRANSACTION_HISTORY
    /**
     * Formatted date of the previous row while a list is being built; it is reset to empty at the
     * start of each build so that the first row always gets a header.
     */
    private var lastDate: String = ""
    /**
     * Rows for the adapter: StringHolder date headers mixed with transaction objects. Each
     * response clears and refills this same list, which is then handed to a new adapter.
     */
    private val listItems: MutableList<Any> = ArrayList()
    private var layoutManager: LinearLayoutManager? = null
    private var filterItems: MutableList<GeneralOptionModel> = ArrayList()
    /**
     * Set in onPause when the shimmer is still visible, meaning a request had not yet been
     * answered; read and cleared in onResume.
     */
    private var reloadOnResume = false
    /**
     * Code of the selected filter option. "REFERRAL" goes to the referral request, and every other
     * code is sent as trxtype by loadVoucherList2.
     */
    var filterType = "ALL"
    var allTitle = ""
    var filterSheet: OptionListSheet? = null

    /**
     * Must be registered as a field, before the fragment is created. Only RESULT_OK refetches; any
     * other result leaves the list as it is.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                fetchHistory()
            }
        }

    /** [resultLauncher], as the history list's receipt opener (ReceiptOpenAction) launches receipts. */
    val receiptLauncher: ActivityResultLauncher<Intent> get() = resultLauncher

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ShimmerRefreshBinding =
        ShimmerRefreshBinding::inflate

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * When the global loading flag is set, this opens LoginActivity in a new task and finishes
     * this activity's task stack. The wiring and the first load below still run either way.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        try {
            if (globals.isLoading) {
                val mIntent = Intent(activity, LoginActivity::class.java)
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mIntent)
                requireActivity().finishAffinity()
            }
        } catch (e: Exception) {
        }
        binding?.swipeContainer?.setOnRefreshListener(this)
        // The filters are built before the click listener so that filterSheet is already set when
        // the layout is tapped.
        setupFilters()
        binding?.layoutFilter?.setClickListener {
            filterSheet?.show(childFragmentManager, "FilterSheet")
        }
        fetchHistory()
    }

    private fun setupFilters() {
        // filterItems lives as long as the fragment instance, so this guard stops the options from
        // being added twice and keeps one sheet when the view is recreated.
        if (filterItems.isEmpty()) {
            allTitle = getString(R.string.semua_transaksi)
            filterItems.add(GeneralOptionModel("ALL", getString(R.string.semua_transaksi), "", ""))
            filterItems.add(GeneralOptionModel("TRANSFER", getString(R.string.transfer), "", ""))
            filterItems.add(GeneralOptionModel("TRANSFER VA", getString(R.string.top_up), "", ""))
            filterItems.add(GeneralOptionModel("PAYMENT", getString(R.string.pembayaran), "", ""))
            filterItems.add(GeneralOptionModel("PURCHASE", getString(R.string.pembelian), "", ""))
            filterItems.add(GeneralOptionModel("REFERRAL", getString(R.string.title_tab_history_referral), "", ""))
            filterItems.add(GeneralOptionModel("QRIS", getString(R.string.tab_history_qris).uppercase(), "", ""))
            filterItems.add(GeneralOptionModel("Deposito Berjangka", getString(R.string.title_tab_history_deposito), "", ""))
            filterItems.add(GeneralOptionModel("CICO", getString(R.string.cardless), "last", ""))
            filterSheet = OptionListSheet(
                getString(R.string.filter_layanan),
                getString(R.string.silakan_pilih_layanan_yang_ingin_ditampilkan),
                filterItems,
                true,
                object : OptionListSheet.OptionListListener {
                    override fun onClose() {}

                    // Stores the chosen code and title, updates the label and reloads. For
                    // example, picking the QRIS option sets filterType to "QRIS", so
                    // loadVoucherList2 targets URL.QRIS_HISTORY.
                    override fun onOptionSelected(option: GeneralOptionModel) {
                        filterType = option.code
                        allTitle = option.title
                        binding?.tvFilter?.text = allTitle
                        fetchHistory()
                    }
                }
            )
        }
    }

    /**
     * The referral request carries only the session value c318 and goes to URL.REFERRAL_HISTORY.
     */
    private fun loadVoucherDetail() {
        currentUrl = URL.REFERRAL_HISTORY
        val request = HistoryNewRefReq()
        request.c318 = session.getDecryptedPref("c318")
        presenter.loadVoucherDetail(request, currentUrl)
        // Stops the spinner and locks the swipe until one of the response callbacks enables it
        // again.
        disableSwipeRefresh()
    }

    private fun loadVoucherList2() {
        // Each filter type has its own history endpoint; the rest share the default one
        currentUrl = when (filterType) {
            "Deposito Berjangka" -> URL.DEPOSITO_HISTORY
            "QRIS" -> URL.QRIS_HISTORY
            "CICO" -> URL.CICO_HISTORY
            else -> URL.TRANSACTION_HISTORY
        }
        // trxtype carries the raw filter code, so "Deposito Berjangka" is sent as it stands,
        // spaces included.
        val request = HistoryNewReq().apply {
            c318 = session.getDecryptedPref("c318")
            trxtype = filterType
            distinct = false
        }
        presenter.loadVoucherList(request, currentUrl)
        disableSwipeRefresh()
    }

    /**
     * Required by TransactionView; nothing is done with this data here.
     */
    override fun showFilterOptions(data: NotifVoucherNewResp) {
    }

    /**
     * Builds the rows from a HistoryNewResp. On a null or empty list it returns right after
     * clearing listItems, and leaves the adapter and the shimmer untouched.
     */
    override fun applyFilter(data: HistoryNewResp) {
        lastDate = ""
        binding?.swipeContainer?.enable()
        if (listItems.isNotEmpty()) listItems.clear()
        val listHistoryTrx = data.listHistoryTrx?.filterNotNull()
        if (listHistoryTrx == null || listHistoryTrx.isEmpty()) return
        for (transaksi in listHistoryTrx) {
            // trxDate must match "yyyy-MM-dd HH:mm:ss". It is reformatted with longMonthDay so
            // that all rows from the same day produce an equal header string.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(transaksi.trxDate)
            val dateFormat = SimpleDateFormat(DateFormats.longMonthDay)
            val generatedDate = dateFormat.format(date)
            val currentStatus = StatusMapper.fromStatusCode(transaksi.statusCode)
            // Hidden statuses are skipped for cash transactions only
            if (StatusMapper.isCashTransaction(transaksi.trxType) &&
                currentStatus == StatusMapper.TransactionStatus.HIDE
            ) continue

            // A header is added only when the day changes. Rows dated D1, D1, D2 become [D1
            // header, row, row, D2 header, row].
            if (lastDate == "") {
                listItems.add(StringHolder(generatedDate))
            } else if (lastDate != generatedDate) {
                listItems.add(StringHolder(generatedDate))
            }
            listItems.add(transaksi)
            lastDate = generatedDate
        }

        // A new adapter and layout manager are created for every response. A detached fragment has
        // no context, which leaves the adapter null.
        val adapter = context?.let { TransactionHistoryAdapter(it, listItems) }
        // The rows' callback is bound to this fragment: the driver top-up receipts open through it.
        adapter?.itemCallback = CallbackBridge(this)
        binding?.let { bind ->
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            bind.recyclerView.setLayoutManager(layoutManager)
            bind.recyclerView.adapter = adapter
            bind.shimmerTest.hide()
            bind.recyclerView.show()
        }
    }

    /**
     * Clears the presenter and detaches the adapter so that the RecyclerView no longer holds it.
     */
    override fun onDestroy() {
        presenter.clear()
        binding?.recyclerView?.adapter = null
        super.onDestroy()
    }

    /**
     * Uses the same day grouping as applyFilter, but takes createdDate from TransactionData, skips
     * no hidden statuses and sets no item callback.
     */
    override fun showHistory(data: List<TransactionData>) {
        lastDate = ""
        binding?.swipeContainer?.enable()
        if (listItems.isNotEmpty()) listItems.clear()
        com.google.gson.Gson().toJson(data)
        if (data.isEmpty()) return
        for (i in data) {
            val dateTime = i.createdDate
            val result = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime)
            val newDate = SimpleDateFormat(DateFormats.longMonthDay).format(result!!)
            if (lastDate == "") {
                listItems.add(StringHolder(newDate))
            } else if (lastDate != newDate) {
                listItems.add(StringHolder(newDate))
            }
            listItems.add(i)
            lastDate = newDate
        }

        val adapter = context?.let { TransactionHistoryAdapter(it, listItems) }
        binding?.let { bind ->
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            bind.recyclerView.setLayoutManager(layoutManager)
            bind.recyclerView.adapter = adapter
            bind.shimmerTest.hide()
            bind.recyclerView.show()
        }
    }

    /**
     * The flag is captured before presenter.clear() so that onResume can restart a load that had
     * not finished.
     */
    override fun onPause() {
        reloadOnResume = binding?.shimmerTest?.visibility == View.VISIBLE
        presenter.clear()
        super.onPause()
    }

    /**
     * Re-enables swipe so the user can retry, then shows the error layout and an error dialog.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        binding?.swipeContainer?.enable()
        showErrorLayout()
        showFragmentError(util, e) {}
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before fetchHistory, which clears it as well, so a single resume
        // triggers one reload.
        if (reloadOnResume) {
            reloadOnResume = false
            fetchHistory()
        }
    }

    /**
     * DATA_EMPTY shows only the error layout; every other status also shows a message dialog.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        binding?.swipeContainer?.enable()
        showErrorLayout()
        when (requestType) {
            RequestStatus.DATA_EMPTY -> {
            }
            else -> {
                showMessageDialog(util, errorMessage, requestType) {}
            }
        }
    }

    /**
     * Required by TransactionView; left empty.
     */
    override fun showFilteredItems(data: List<NotifNewResp>) {
    }

    private fun showErrorLayout() {
        binding?.let {
            it.recyclerView.hide()
            it.layoutError.show()
            it.shimmerTest.hide()
        }
    }

    /**
     * Called by the swipe container; it takes the same path as every other reload.
     */
    override fun onRefresh() {
        fetchHistory()
    }

    override fun clearItems() {
    }

    /**
     * Returns silently when the view binding is already gone.
     */
    private fun disableSwipeRefresh() {
        val refreshBinding = binding ?: return
        refreshBinding.swipeContainer.isRefreshing = false
        refreshBinding.swipeContainer.disable()
    }

    /** Loads the history again, as after a launched screen returns RESULT_OK. */
    fun reloadData() = fetchHistory()

    /**
     * Clears reloadOnResume so a pending resume does not load a second time, shows the shimmer,
     * then sends the request that matches filterType.
     */
    fun fetchHistory() {
        reloadOnResume = false
        showShimmer()
        when (filterType) {
            "REFERRAL" -> loadVoucherDetail()
            else -> loadVoucherList2()
        }
    }

    /**
     * Hides the list and the error layout, because a previous error may still be showing.
     */
    private fun showShimmer() {
        binding?.let {
            it.shimmerTest.show()
            it.recyclerView.hide()
            it.layoutError.hide()
        }
    }
}
