/*
 * Shows a paged list of merchants loaded by a Koin-injected presenter, switching between a shimmer
 * placeholder, the filled list, an empty-state panel and a progress animation as the presenter
 * calls back through the PromoListView methods. initViews builds a Realm-backed helper, then
 * loadMerchants reads a stored value from it, builds a first-page request, resets the presenter
 * and starts loading. onError and onMessage branch on whether the presenter is loading more: in
 * that case only an error snackbar appears, otherwise the empty panel replaces the list.
 * Pull-to-refresh and scrolling are handed to listener objects built with this activity, and the
 * presenter is cleared in onDestroy.
 */
package com.elvera.mbanking.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.help.CustomSwipeToRefresh

import app.format.hide
import app.format.setClickListener
import app.format.show
import app.format.showFavoriteSnackbar
import app.util2.isClientError

import app.account.model.PromoListReq
import app.changedata.network.PromoListPresenter
import app.changedata.network.PromoListView
import app.feature.listener.RequestStatus
import app.model.MerchantHeader
import app.ui.adapter.MerchantAdapter2
import com.elvera.mbanking.databinding.ActivityMerchantListBinding as SwipeRefreshShimmerBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.listener.MerchantListRefreshListener
import app.ui.listener.MerchantListScrollListener
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The binding type is the general ViewBinding, so every view access asks getBinding for the
 * generated layout binding type instead.
 */
class MerchantListActivity : BaseViewBindingActivity<ViewBinding>(), PromoListView {

    private var merchantAdapter: MerchantAdapter2? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Stays null until initViews runs; loadMerchants reads it with a safe call, so an earlier call
     * would send a null code.
     */
    @JvmField var merchantRepository: RealmHelper? = null

    private val globalsLazy = lazy { GlobalPrefs.getInstance() }
    /**
     * Koin resolves the presenter lazily on first access of presenter, passing this activity as
     * the factory parameter.
     */
    private val presenterLazy: Lazy<PromoListPresenter> = inject { parametersOf(this) }
    val presenter: PromoListPresenter
        get() = presenterLazy.value

    /**
     * Shows a red-bordered snackbar on the binding root with the cannot-load text and the
     * back-to-previous-page label.
     */
    fun showLoadError() {
        getBinding<SwipeRefreshShimmerBinding>().root.showFavoriteSnackbar(
                R.drawable.bg_border_red_failed, R.drawable.ic_cross_red_small,
                getString(R.string.cannot_load_data), getString(R.string.back_to_prev_page), false)
    }

    /**
     * Three outcomes: a client error sends the user to login, a failure during load-more keeps the
     * list and shows the snackbar, and any other failure shows the empty panel.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        if (e.isClientError()) {
            globalsLazy.value
            startActivity(Intent(this, LoginActivity::class.java))
            // finishAffinity also finishes the activities below this one in the task, so Back from
            // the login screen cannot return here.
            finishAffinity()
        } else if (presenter.isLoadingMore()) {
            // INVISIBLE keeps the progress view's space, unlike the GONE used by hideLoading, so
            // the rows already shown do not shift.
            getBinding<SwipeRefreshShimmerBinding>().progressBar.visibility = LinearLayout.INVISIBLE
            showLoadError()
        } else {
            getBinding<SwipeRefreshShimmerBinding>().run {
                recyclerNotif.hide()
                shimmerNotif.hide()
                rvListKosong.show()
                progressBar.hide()
            }
        }
    }

    override fun createBinding(): ViewBinding {
        // A null parent with attachToRoot false returns the inflated view unattached, ready for
        // bind.
        val view = layoutInflater.inflate(R.layout.activity_merchant_list, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.customSwipeToRefresh
            val customSwipeToRefresh = view.findViewById<CustomSwipeToRefresh>(R.id.customSwipeToRefresh)
            if (customSwipeToRefresh != null) {
                missingId = R.id.imgBack
                val imgBack = view.findViewById<AppCompatImageView>(R.id.imgBack)
                if (imgBack != null) {
                    missingId = R.id.nested_scroll
                    val nestedScroll = view.findViewById<NestedScrollView>(R.id.nested_scroll)
                    if (nestedScroll != null) {
                        missingId = R.id.progressBar
                        val progressBar = view.findViewById<LottieAnimationView>(R.id.progressBar)
                        if (progressBar != null) {
                            missingId = R.id.recyclerNotif
                            val recyclerNotif = view.findViewById<RecyclerView>(R.id.recyclerNotif)
                            if (recyclerNotif != null) {
                                missingId = R.id.rv_list_kosong
                                val rvListKosong = view.findViewById<RelativeLayout>(R.id.rv_list_kosong)
                                if (rvListKosong != null) {
                                    missingId = R.id.shimmer_notif
                                    val shimmerNotif = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_notif)
                                    if (shimmerNotif != null) {
                                        missingId = R.id.txtTitle
                                        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                                        if (txtTitle != null) {
                                            // Reached only when all nine lookups above found their
                                            // view.
                                            return SwipeRefreshShimmerBinding.bind(view)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, imgBack is absent, missingId was last set to R.id.imgBack, so the
        // exception names that entry's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Leaves the shimmer placeholder as the only visible content view.
     */
    override fun showLoading() {
        getBinding<SwipeRefreshShimmerBinding>().run {
            recyclerNotif.hide()
            shimmerNotif.show()
            rvListKosong.hide()
            progressBar.hide()
        }
    }

    /**
     * Changes only the progress animation; the shimmer stays until showPromos or an error branch
     * hides it.
     */
    override fun hideLoading() {
        getBinding<SwipeRefreshShimmerBinding>().progressBar.visibility = LinearLayout.GONE
    }

    override fun showPromos(merchantList: List<MerchantHeader>) {
        // A new adapter and layout manager are built on every call, so the rows shown are exactly
        // merchantList rather than an appended page.
        merchantAdapter = MerchantAdapter2(applicationContext, merchantList)
        layoutManager = LinearLayoutManager(applicationContext)
        getBinding<SwipeRefreshShimmerBinding>().run {
            recyclerNotif.layoutManager = layoutManager
            recyclerNotif.adapter = merchantAdapter
            recyclerNotif.show()
            rvListKosong.hide()
            shimmerNotif.hide()
        }
    }

    /**
     * Only the progress animation changes; the list, shimmer and empty panel keep their current
     * state.
     */
    override fun showEmpty() {
        getBinding<SwipeRefreshShimmerBinding>().progressBar.visibility = LinearLayout.VISIBLE
    }

    /**
     * Follows onError's last two branches, without the login redirect.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        if (presenter.isLoadingMore()) {
            getBinding<SwipeRefreshShimmerBinding>().progressBar.visibility = LinearLayout.INVISIBLE
            showLoadError()
        } else {
            getBinding<SwipeRefreshShimmerBinding>().run {
                recyclerNotif.hide()
                shimmerNotif.hide()
                rvListKosong.show()
                progressBar.hide()
            }
        }
    }

    override fun onDestroy() {
        // The presenter is cleared before super.onDestroy(), so it stops its work before the
        // activity is torn down.
        presenter.clear()
        super.onDestroy()
    }

    /**
     * preferenceHelper is an inherited field; merchantRepository must be assigned before
     * loadMerchants, which reads from it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        preferenceHelper = AppHelper()
        val realmConfig = RealmHelper.openRealm(applicationContext)
        merchantRepository = RealmHelper(realmConfig)
        loadMerchants()
    }

    override fun initListeners() {
        getBinding<SwipeRefreshShimmerBinding>().apply {
            imgBack.setClickListener { finish() }
            customSwipeToRefresh.setOnRefreshListener(MerchantListRefreshListener(this@MerchantListActivity))
            // Both listeners get this activity as their constructor argument.
            nestedScroll.setOnScrollChangeListener(MerchantListScrollListener(this@MerchantListActivity))
        }
    }

    fun loadMerchants() {
        // Gives null when merchantRepository is not yet set; the result goes into the request as
        // it is.
        val storedCode = merchantRepository?.getDecryptedPref("c318")
        val memberAct = PromoListReq()
        memberAct.c318 = storedCode
        memberAct.page = 1
        // reset comes before loadPromos so the presenter's paging state starts over with the
        // page-1 request.
        presenter.reset()
        presenter.loadPromos(memberAct)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
