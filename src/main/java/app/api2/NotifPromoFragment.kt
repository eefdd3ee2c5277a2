/*
 * Shows a list of promo merchants that a presenter loads and sends back through the PromoListView
 * callbacks. onAttach stores the context, and onViewReady then opens a Realm with it, wraps the
 * Realm in a RealmHelper and starts the first request through loadNotifications. The presenter
 * answers through showLoading, hideLoading, showPromos, showEmpty, onMessage or onError, and these
 * switch which of the list, shimmer, empty layout and progress bar are visible. Failures are
 * handled in two ways: a failed load-more keeps the list and shows a snackbar, and any other
 * failure swaps the list for the empty layout.
 */
package app.api2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity
import app.changedata.network.PromoListPresenter
import app.changedata.network.PromoListView
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.show
import app.format.showFavoriteSnackbar
import app.model.MerchantHeader
import app.account.model.PromoListReq
import io.realm.Realm
import app.ui.adapter.MerchantAdapter2
import com.elvera.mbanking.databinding.FragmentNotifPromoBinding
import app.util2.isClientError
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NotifPromoFragment: ViewBindingFragment<FragmentNotifPromoBinding>(),
    PromoListView {
    /**
     * Injected lazily with this fragment as its parameter, so the presenter can call back into the
     * PromoListView methods below.
     */
    val presenter: PromoListPresenter by inject { parametersOf(this) }
    private var merchantAdapter: app.ui.adapter.MerchantAdapter2? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Set only in onAttach and read in onViewReady, so the fragment must be attached before its
     * view is ready, or this lateinit throws.
     */
    private lateinit var appContext: Context;
    var sessionManager: RealmHelper? = null;
    lateinit var sessionScope: Realm

    companion object {
        /**
         * Zero-based index; loadNotifications sends initialIndex + 1, so the first request asks
         * for page 1.
         */
        const val initialIndex: Int = 0
    }

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentNotifPromoBinding = { inflater, parent, attachToParent ->
        FragmentNotifPromoBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Created by GlobalPrefs.getInstance() on first access only; later reads return the same
     * value.
     */
    private val globals by lazy { GlobalPrefs.getInstance() }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewReady(view: View, state: Bundle?) {
        // The Realm must be open and sessionManager set before loadNotifications, which reads the
        // decrypted "c318" preference through it.
        this.sessionScope = RealmHelper.openRealm(appContext)
        this.sessionManager = RealmHelper(this.sessionScope)

        loadNotifications()
        // Both listeners get this fragment, so refresh and scroll-end handling run against its
        // presenter and views.
        binding?.customSwipeToRefresh?.setOnRefreshListener(PullRefreshListener(this))
        binding?.nestedScroll?.setOnScrollChangeListener(ScrollEndListener(this))
    }

    override fun onStop() {
        // Both calls run before super.onStop(), so the presenter's state is dropped each time the
        // fragment stops.
        presenter.reset()
        presenter.clear()
        super.onStop()
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun onMessage(errorMessage: String, requestType: app.feature.listener.RequestStatus) {
        // During load-more the list already on screen is kept. The progress bar becomes INVISIBLE
        // rather than GONE, so it keeps its layout space, and a red failure snackbar is shown.
        if(presenter.isLoadingMore()) {
            binding?.progressBar?.visibility = View.INVISIBLE
            binding?.root?.showFavoriteSnackbar(R.drawable.bg_border_red_failed,R.drawable.ic_cross_red_small,
                getString(R.string.cannot_load_data),
                getString(R.string.back_to_prev_page), true)
        }else{
            // Without load-more there is no list to keep, so the empty layout replaces the list
            // and the shimmer.
            binding?.recyclerNotif?.hide()
            binding?.shimmerNotif?.hide()
            binding?.rvListKosong?.show()
            binding?.progressBar?.hide()
        }

    }

    override fun onError(e: Throwable, requestType: app.feature.listener.RequestStatus) {
        binding?.apply {
            if(e.isClientError()){
                // Touches the lazy globals before going back to the login screen
                globals
                startActivity(Intent(activity, LoginActivity::class.java))
                // finishAffinity closes this activity and those below it in the same task, so back
                // does not return here after login.
                activity?.finishAffinity()
            }else{
                // Same two-way handling as onMessage for any error that is not a client error.
                if(presenter.isLoadingMore()){
                    progressBar.visibility = View.INVISIBLE
                    root.showFavoriteSnackbar(R.drawable.bg_border_red_failed,R.drawable.ic_cross_red_small,
                        getString(R.string.cannot_load_data),
                        getString(R.string.back_to_prev_page), true)
                }else{
                    recyclerNotif.hide()
                    shimmerNotif.hide()
                    rvListKosong.show()
                    progressBar.hide()
                }
            }
        }
    }

    override fun showPromos(merchantList: List<app.model.MerchantHeader>) {
        // Each call builds a new adapter and layout manager that hold only merchantList, so rows
        // from an earlier call are not kept by this method.
        merchantAdapter = app.ui.adapter.MerchantAdapter2(requireContext(), merchantList)
        layoutManager = LinearLayoutManager(requireContext())
        binding?.apply {
            recyclerNotif.layoutManager = layoutManager
            recyclerNotif.adapter = merchantAdapter
            recyclerNotif.show()
            rvListKosong.hide()
            shimmerNotif.hide()
        }
    }

    fun loadNotifications() {
        // If sessionManager is null, c318 is null and goes into the request as is.
        val c318 =sessionManager?.getDecryptedPref("c318")
        val promReq  = PromoListReq().apply {
            this.c318 = c318
            page = initialIndex + 1
        }
        // reset is called before every load here, so each call starts again from page 1.
        presenter.reset()
        presenter.loadPromos(promReq)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun showEmpty() {
        binding?.run {
            recyclerNotif.hide()
            // The empty state shows the shimmer, not rvListKosong, which stays hidden here.
            shimmerNotif.show()
            rvListKosong.hide()
            progressBar.hide()
        }
    }
}
