/*
 * Shows a vertical list of events or promos loaded page by page through EventListPresenterImpl.
 * initViews opens the RealmHelper and builds the presenter before calling loadEvents, because both
 * fields are lateinit and loadEvents reads them. The presenter reports back through the
 * EventListView callbacks: showEvents fills the RecyclerView, setEmptyState hides the list,
 * showConnectionError shows a snackbar, and onLoadComplete and hideProgress dismiss the two
 * separate loading indicators. Scrolling and the back button are handled by separate listener
 * objects that receive this activity.
 */
package com.elvera.mbanking.view.eventlist

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.adapter.PromoAdapter
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.ActivityEventListBinding as AppBarListBinding
import app.format.hide
import app.format.showFavoriteSnackbar
import app.eventlist.listener.EventListBackClickListener
import app.eventlist.listener.EventListPresenter
import app.eventlist.listener.EventListPresenterImpl
import app.eventlist.listener.EventListScrollListener
import app.eventlist.listener.EventListView
import app.eventlist.listener.HideVoucherListRunnable
import app.eventlist.listener.ShowVoucherListRunnable
import event.EventListRequest
import event.EventModel
import app.util3.RealmHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R

class NewEventListActivity : BaseViewBindingActivity<ViewBinding>(), EventListView {

    /**
     * Assigned only in initViews; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: EventListPresenter
    private lateinit var realmHelper: RealmHelper

    override fun showEvents(eventList: ArrayList<EventModel>) {
        // A new adapter is built on every call, so each result replaces the whole list rather than
        // appending to it.
        val adapterPromo = PromoAdapter(applicationContext, eventList)
        val linearLayoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        (binding as AppBarListBinding).rvVoucher.layoutManager = linearLayoutManager
        (binding as AppBarListBinding).rvVoucher.adapter = adapterPromo
        // runOnUiThread runs the runnable at once on the main thread and posts it otherwise, so
        // the list can be revealed from a background callback.
        runOnUiThread(ShowVoucherListRunnable(this))
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_event_list, null, false)
        // Tracks the view currently being looked up so a missing one can be reported.
        var missingId = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.imgBack
            val imgBack = view.findViewById<ImageView>(R.id.imgBack)
            if (imgBack != null) {
                missingId = R.id.ll_list_kosong
                val llListKosong = view.findViewById<LinearLayout>(R.id.ll_list_kosong)
                if (llListKosong != null) {
                    missingId = R.id.nested_scroll
                    val nestedScroll = view.findViewById<NestedScrollView>(R.id.nested_scroll)
                    if (nestedScroll != null) {
                        missingId = R.id.progressBar
                        val progressBar = view.findViewById<LottieAnimationView>(R.id.progressBar)
                        if (progressBar != null) {
                            missingId = R.id.rv_voucher
                            val rvVoucher = view.findViewById<RecyclerView>(R.id.rv_voucher)
                            if (rvVoucher != null) {
                                missingId = R.id.txtTitle
                                val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                                if (txtTitle != null) {
                                    return AppBarListBinding.bind(view)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The opened realm is passed straight into the RealmHelper constructor through the
        // function reference.
        realmHelper = RealmHelper.openRealm(applicationContext).run(::RealmHelper)
        presenter = EventListPresenterImpl(
            this,
            realmHelper
        )

        // The request is issued before the scroll listener is attached, so the first page is
        // requested independently of scrolling.
        loadEvents()

        (binding as AppBarListBinding).nestedScroll.setOnScrollChangeListener(
            EventListScrollListener(
                this
            )
        )
        // Shown after the first request goes out; the presenter's hideProgress callback dismisses
        // this dialog.
        tools.showLoading(this)
    }

    override fun setEmptyState(empty: Boolean) {
        // Only the empty case acts; passing false does not reveal the list again, which is left to
        // showEvents.
        if (empty) {
            runOnUiThread(HideVoucherListRunnable(this))
        }
    }

    override fun showConnectionError() {
        (binding as AppBarListBinding).llListKosong.showFavoriteSnackbar(
            R.drawable.bg_border_red_failed,
            R.drawable.ic_cross_red_small,
            getString(R.string.cannot_load_data),
            getString(R.string.back_to_prev_page),
            true
        )
    }

    override fun onLoadComplete() {
        (binding as AppBarListBinding).progressBar.hide()
    }

    override fun showErrorCode(errorCode: Int) {
        // The numeric code is converted to text because the shared handler takes a string.
        tools.handleErrorCodeSimple(this, errorCode.toString())
    }

    override fun hideProgress() {
        tools.dismissDialog()
    }

    override fun initListeners() {
        (binding as AppBarListBinding).imgBack.setOnClickListener(
            EventListBackClickListener(
                this
            )
        )
    }

    fun loadEvents() {
        val request = EventListRequest()
        request.c318 = realmHelper.getDecryptedPref("c318")
        // The page number comes from the presenter, so repeated calls fetch whichever page the
        // presenter currently tracks.
        request.page = presenter.getPage()
        presenter.loadEvents(request)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
