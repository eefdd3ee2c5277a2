/*
 * Shows a paged list of vouchers. fetchVouchers sends the stored user value and the presenter's
 * current page to the injected RatePresenter, which was given this fragment as its parameter, and
 * the TransactionView callbacks then fill or reset the screen. showFilterOptions appends each page
 * to the shared vouchers list and rebinds the RecyclerView. onError and onMessage switch to the
 * empty state only while nothing has loaded. A scroll listener set up in onViewReady asks for
 * another page when the scroll view reaches its exact bottom.
 */
package app.api2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.show
import app.format.showFavoriteSnackbar
import app.history.transactions.TransactionView
import app.model.TransactionData
import app.model.Voucher
import app.pin.card.handlers.RatePresenter
import app.ui.adapter.MerchantAdapter
import app.ui.callbacks.CryptoHelper
import app.util3.AppHelper
import app.util3.RealmHelper
import billing.model.HistoryNewResp
import billing.model.NotifNewResp
import billing.model.NotifVoucherNewResp
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentVoucherListBinding
import com.elvera.mbanking.restfulapi.URL
import event.EventListRequest
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class VoucherListFragment : ViewBindingFragment<FragmentVoucherListBinding>(), TransactionView {
    private var voucherAdapter: MerchantAdapter? = null
    private var currentVoucher: Voucher? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Collects vouchers across pages; it is cleared only in onDestroy, so it survives the view
     * being recreated.
     */
    private val vouchers = ArrayList<Voucher>()
    private var formatter: CryptoHelper? = null
    private val prefs: RealmHelper by inject()
    private var hasKeyArgument = false
    @JvmField var listener: Callback? = null
    /** Whether a used voucher is reported to [listener] rather than to the hosting VoucherActivity. */
    @JvmField var useListener = false
    /**
     * Created lazily by Koin on first access, with this fragment passed as its parameter.
     */
    val viewModel: RatePresenter by inject { parametersOf(this) }
    @JvmField var launcher: ActivityResultLauncher<Intent>? = null

    override fun showFilterOptions(data: NotifVoucherNewResp) {
        try {
            // A null voucherList counts as empty, and null entries are skipped.
            for (item in (data.voucherList ?: ArrayList()).filterNotNull()) {
                val merchantTitle = item.merchant_title
                val merchantTitleDesc = item.merchant_title_desc
                val voucherName = item.voucher_name
                val voucherKey = item.voucher_key
                val startDate = item.start_date
                val endDate = item.end_date
                val encodedImgUrl = item.voucher_img_url
                // The formatter is created in onViewReady; if it is still null, the image URL is
                // passed on as null. A voucher not yet claimed has no member card id.
                currentVoucher = Voucher(merchantTitle, merchantTitleDesc, voucherName, voucherKey, startDate, endDate, formatter?.decodeDoubleBase64(encodedImgUrl), null)
                vouchers.add(currentVoucher!!)
            }
            // A new adapter and layout manager are built over the whole collected list on every
            // page, not just over the new items.
            voucherAdapter = MerchantAdapter(requireActivity(), vouchers, this)
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            // If the view is already destroyed, binding is null and the visibility changes are
            // skipped.
            binding?.apply {
                rvVoucher.layoutManager = layoutManager
                rvVoucher.adapter = voucherAdapter
                rvListKosong.hide()
                shimmerNotif.hide()
                rvVoucher.show()
            }
        } catch (e: Exception) {
            AppHelper.logError(e)
        }
    }

    override fun applyFilter(data: HistoryNewResp) {
    }

    override fun showHistory(data: List<TransactionData>) {
    }

    override fun onDestroy() {
        // Presenter teardown and the list clear happen once per fragment, not each time the view
        // is destroyed.
        viewModel.dispose()
        viewModel.clear()
        vouchers.clear()
        super.onDestroy()
    }

    override fun onError(throwable: Throwable, type: RequestStatus) {
        binding?.apply {
            // Vouchers that already loaded stay visible if a later page fails; the snackbar is
            // shown either way.
            if (vouchers.isEmpty()) {
                rvVoucher.hide()
                shimmerNotif.hide()
                rvListKosong.show()
            }
            progressBar.hide()
            root.showFavoriteSnackbar(
                R.drawable.bg_border_red_failed,
                R.drawable.ic_cross_red_small,
                getString(R.string.cannot_load_data),
                getString(R.string.back_to_prev_page),
                true
            )
        }
    }

    override fun onMessage(message: String, type: RequestStatus) {
        binding?.apply {
            // An empty first page means there are no vouchers at all
            if (vouchers.isEmpty() && viewModel.page == 1 && type == RequestStatus.EMPTY_CARD) {
                rvVoucher.hide()
                shimmerNotif.hide()
                rvListKosong.show()
            } else {
                root.showFavoriteSnackbar(
                    R.drawable.bg_border_red_failed,
                    R.drawable.ic_cross_red_small,
                    getString(R.string.cannot_load_data),
                    getString(R.string.back_to_prev_page),
                    true
                )
            }
            progressBar.hide()
        }
    }

    override fun showFilteredItems(data: List<NotifNewResp>) {
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // VoucherResultObserver acts only on RESULT_OK, telling the listener or the hosting
        // VoucherActivity as useListener says.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoucherResultObserver(this))
        formatter = CryptoHelper()
        // Only whether a "key" argument is present is recorded; its value is not kept.
        if (arguments?.getString("key") != null) {
            hasKeyArgument = true
        }
        // The shimmer placeholder stays on screen until a response callback swaps it for the list
        // or the empty view.
        binding?.apply {
            rvListKosong.hide()
            shimmerNotif.show()
            rvVoucher.hide()
        }
        binding?.nestedScroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            // Load the next page once the list is scrolled to the bottom
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                binding?.progressBar?.show()
                fetchVouchers()
            }
        })
    }

    /** The next page of vouchers, as the list's scroll listener asks for it at the bottom. */
    fun loadNextPage() = fetchVouchers()

    fun fetchVouchers() {
        // The user value is read under the same key name that the request field uses.
        val userId = prefs.getString("c318")
        val request = EventListRequest()
        request.c318 = userId
        // The page number comes from the presenter; this fragment never advances it.
        request.page = viewModel.page
        viewModel.loadInterestRateDetail(request, URL.VOUCHER_LIST)
    }

    override fun clearItems() {}

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVoucherListBinding =
        FragmentVoucherListBinding::inflate

    /**
     * Notified when a voucher screen started through launcher returns RESULT_OK.
     */
    interface Callback : Listener {
        /**
         * Implementers only supply onCallback; the default onVoucherUsed forwards to it.
         */
        fun onCallback()

        /** A used voucher is reported as [onCallback]. */
        override fun onVoucherUsed() = onCallback()
    }

    /** Told when a voucher opened from the list has been used (its screen returned RESULT_OK). */
    interface Listener {
        fun onVoucherUsed()
    }

    companion object {
        const val UNSET_ID = 0
    }
}
