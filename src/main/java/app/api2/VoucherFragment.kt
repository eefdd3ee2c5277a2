/*
 * Shows the user's vouchers in a RecyclerView. onViewReady creates the helper and the Realm-backed
 * preferences. Each onResume empties the list and asks the injected RatePresenter to load, sending
 * a decrypted stored preference in an EventListRequest to URL.INTEREST_RATE_DETAIL. The result
 * arrives through showFilterOptions, which maps each entry to a Voucher, decodes its image URL and
 * installs a fresh adapter and layout manager. onError and onMessage switch to the empty-list
 * view, the other TransactionView callbacks do nothing, and the presenter is cleared in
 * onDestroyView.
 */
package app.api2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.show
import app.history.transactions.TransactionView
import app.pin.card.handlers.RatePresenter
import io.realm.Realm
import app.ui.adapter.VoucherAdapter
import com.elvera.mbanking.databinding.FragmentMyVoucherBinding
import app.ui.callbacks.CryptoHelper
import app.util2.showFragmentError
import app.util3.RealmHelper
import billing.model.HistoryNewResp
import billing.model.NotifNewResp
import billing.model.NotifVoucherNewResp
import com.elvera.mbanking.restfulapi.URL
import event.EventListRequest
import app.model.TransactionData
import app.model.Voucher
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class VoucherFragment : ViewBindingFragment<FragmentMyVoucherBinding>(), TransactionView {

        // Helpers

        private var voucherHelper: CryptoHelper? = null

        /**
         * Holds the store opened in onViewReady; preferences wraps the same instance.
         */
        private var secureStore: Realm? = null

        private var preferences: RealmHelper? = null

        // Voucher list and adapter

        private var adapter: VoucherAdapter? = null

        /**
         * Grows with each showFilterOptions call; only onResume empties it.
         */
        private val vouchers: MutableList<Voucher> = ArrayList()

        /**
         * Holds the most recently mapped voucher from the last response.
         */
        private var lastVoucher: Voucher? = null

        private var layoutManager: RecyclerView.LayoutManager? = null

        // Presenter for rate loading

        private val presenter: RatePresenter by inject { parametersOf(this) }

        // Layout provider

        override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyVoucherBinding =
            FragmentMyVoucherBinding::inflate

        /**
         * Sets up the helper and the preferences that onResume and showFilterOptions depend on.
         * Until this runs, both are null.
         */
        override fun onViewReady(view: View, savedInstanceState: Bundle?) {
            voucherHelper = CryptoHelper()

            // Open realm storage
            val store = RealmHelper.openRealm(activity)
            secureStore = store
            preferences = RealmHelper(store)
        }

        override fun showHistory(data: List<TransactionData>) {
        }

        override fun showFilterOptions(resp: NotifVoucherNewResp) {
            try {
                // A null voucherList counts as empty, and null entries are skipped; for example,
                // [v1, null, v2] adds two vouchers.
                val list = resp.voucherList ?: ArrayList()
                for (item in list.filterNotNull()) {
                    // Map response item into local model
                    val merchantTitle = item.merchant_title
                    val merchantTitleDesc = item.merchant_title_desc
                    val voucherName = item.voucher_name
                    val voucherKey = item.voucher_key
                    val startDate = item.start_date
                    val endDate = item.end_date
                    val memberCardId = item.member_card_id
                    val encodedImgUrl = item.voucher_img_url

                    // Decode the image URL
                    val decodedImgUrl = voucherHelper?.decodeDoubleBase64(encodedImgUrl)

                    val voucher = Voucher(
                        merchantTitle, merchantTitleDesc, voucherName, voucherKey,
                        startDate, endDate, decodedImgUrl, memberCardId
                    )
                    lastVoucher = voucher
                    vouchers.add(voucher)
                }
                // A new adapter and layout manager are built on each response, both over the same
                // shared vouchers list.
                adapter = VoucherAdapter(activity, vouchers)
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding?.let {
                    it.rvVoucher.layoutManager = layoutManager
                    it.rvVoucher.adapter = adapter
                    it.rvVoucher.show()
                    it.shimmerNotif.hide()
                    it.rvListKosong.hide()
                }
            } catch (e: Exception) {
                // Any failure while building the list is ignored
            }
        }

        override fun showFilteredItems(data: List<NotifNewResp>) {
        }

        override fun applyFilter(data: HistoryNewResp) {
        }

        override fun clearItems() {
        }

        /**
         * The presenter's pending load is cleared before the base class tears the view down;
         * onResume asks again.
         */
        override fun onDestroyView() {
            presenter.clear()
            super.onDestroyView()
        }

        /**
         * Mirrors onMessage, and additionally passes the error to the shared error display.
         */
        override fun onError(e: Throwable, requestType: RequestStatus) {
            // Show the empty state and report the error
            binding?.let {
                it.rvVoucher.hide()
                it.shimmerNotif.hide()
                it.rvListKosong.show()
            }
            // The empty lambda means no follow-up action runs after the error is shown.
            showFragmentError(util, e) { }
        }

        override fun onResume() {
            super.onResume()
            // Emptied before the new request so that the coming response rebuilds the list from
            // scratch.
            vouchers.clear()
            vouchers.clear()
            // Null if preferences has not been set up yet; the request is then sent with a null
            // value.
            val refCode = preferences?.getDecryptedPref("c318")
            presenter.loadInterestRateDetail(
                EventListRequest().apply {
                    c318 = refCode
                },
                URL.INTEREST_RATE_DETAIL
            )
        }

        /**
         * The message text itself is not shown here; only the empty-list view appears.
         */
        override fun onMessage(errorMessage: String, requestType: RequestStatus) {
            binding?.let {
                it.rvVoucher.hide()
                it.shimmerNotif.hide()
                it.rvListKosong.show()
            }
        }
    }
