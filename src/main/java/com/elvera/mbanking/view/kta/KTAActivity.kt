/*
 * Shows the user's loan accounts as a horizontally scrolling card carousel with snapping and a
 * page indicator, with a shimmer placeholder until data arrives. initViews prepares helpers and
 * the loading state, sends the user to LoginActivity when the shared session's isLoading flag is
 * set, and posts a SessionBalanceRequest to the main thread two seconds later. loadAccounts and
 * showEmptyAccounts then move the screen to either the card list or the empty-account view. They
 * are reachable as instance methods and through companion wrappers that take the activity. Parsed
 * accounts accumulate in one list that nothing here clears.
 */
package com.elvera.mbanking.view.kta

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearSnapHelper
import app.ui.adapter.LoanCardAdapter
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.ShimmerPagerRefreshBinding
import app.format.setClickListener
import app.model.AccountDetail
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import m.i.a.e0.kta.SessionBalanceRequest
import org.json.JSONArray
import org.json.JSONException
import io.realm.Realm
import app.mobile.banking.model.KtaRequest
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import androidx.viewbinding.ViewBinding

class KTAActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Exposed as a plain Java field, so code outside the class can reach the Realm helper built in
     * initViews.
     */
    @JvmField var helper: RealmHelper? = null
    @JvmField var request: KtaRequest? = null
    var errorLogger: AppHelper = AppHelper()
    private val accounts = ArrayList<AccountDetail>()
    private var adapter: LoanCardAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var snapHelper: SnapHelper? = null
    private var realm: Realm? = null
    /**
     * Latched true on the user's first drag of the cards and never reset in this class.
     */
    var hasScrolled = false
    private var userSession: GlobalPrefs? = null
    /**
     * Looked up on the activity in initViews and may be null; showEmptyAccounts only reveals it
     * when it was found.
     */
    private var emptyAccountLayout: FrameLayout? = null

    companion object {
        const val DEFAULT_CODE = 0
        // The Java/Kotlin listeners call these in the static form.
        fun showEmptyAccounts(activity: KTAActivity) = activity.showEmptyAccounts()
        fun loadAccounts(activity: KTAActivity, response: String) = activity.loadAccounts(response)
    }

    /**
     * Hides the shimmer and the linearLayout section and reveals the empty-account view, when it
     * exists.
     */
    fun showEmptyAccounts() {
        val pagerBinding = binding as ShimmerPagerRefreshBinding
        pagerBinding.shimmerLayout.visibility = View.GONE
        if (emptyAccountLayout != null)
            emptyAccountLayout!!.visibility = View.VISIBLE
        pagerBinding.linearLayout.visibility = View.GONE
    }

    /**
     * Expects a JSON array of objects, each with string values under acc_no, acc_type,
     * acc_prod_cd, acc_prod_name, acc_curr, acc_name and acc_bal. Malformed text or a missing key
     * throws JSONException, which is recorded and ends the method. Accounts parsed before the bad
     * element stay in the list, but the RecyclerView is not wired up. An input of "[]" gives zero
     * accounts and still installs an empty adapter.
     */
    fun loadAccounts(response: String) {
        try {
            val jAccounts = JSONArray(response)
            for (i in 0 until jAccounts.length()) {
                val account = jAccounts.getJSONObject(i)
                // Appended to the shared list, so calling loadAccounts twice with two accounts
                // each leaves four cards.
                accounts.add(
                    AccountDetail(
                        account.getString("acc_no"),
                        account.getString("acc_type"),
                        account.getString("acc_prod_cd"),
                        account.getString("acc_prod_name"),
                        account.getString("acc_curr"),
                        account.getString("acc_name"),
                        account.getString("acc_bal")
                    )
                )
            }
            val pagerBinding = binding as ShimmerPagerRefreshBinding
            // Replaces the adapter made in initViews with one built on the parsed list.
            adapter = LoanCardAdapter(accounts)
            layoutManager = LinearLayoutManager(this@KTAActivity, LinearLayoutManager.HORIZONTAL, false)
            // Requires initViews to have run first. A null snapHelper throws NullPointerException
            // here, and the JSONException handler does not catch it.
            snapHelper!!.attachToRecyclerView(pagerBinding.recyclerView)
            pagerBinding.recyclerView.layoutManager = layoutManager
            pagerBinding.recyclerView.itemAnimator = DefaultItemAnimator()
            pagerBinding.recyclerView.adapter = adapter
            // Attached last, once the RecyclerView already has its layout manager and adapter.
            pagerBinding.pagerIndicator.attachToPager(pagerBinding.recyclerView, ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher())
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }
    }

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        val root: View = layoutInflater.inflate(R.layout.fragment_child_kta, null, false)

        // Each view is fetched as a plain View, checked for null, then cast. The local names do
        // not match their types: shimmerLayout holds the linearKTA LinearLayout, refreshLayout the
        // RecyclerView and recyclerView the ShimmerFrameLayout, so go by the resource id and the
        // cast. A view of another type throws ClassCastException at the cast.
        val id = R.id.appBar
        val id_view: View = root.findViewById(R.id.appBar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        val appBar: AppBarLayout = id_view as AppBarLayout

        val id_layout = R.id.imgBack
        val id_root: View = root.findViewById(R.id.imgBack)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id_layout)}")
        val imgBack: AppCompatImageView = id_root as AppCompatImageView

        val id_image = R.id.indicator
        val id_layoutId: View = root.findViewById(R.id.indicator)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id_image)}")
        val indicator: ScrollingPagerIndicator = id_layoutId as ScrollingPagerIndicator

        val id_shimm = R.id.linearKTA
        val id_shimmId: View = root.findViewById(R.id.linearKTA)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id_shimm)}")
        val shimmerLayout: LinearLayout = id_shimmId as LinearLayout

        val id_errorMessage = R.id.recyclerView
        val id_errorMessageId: View = root.findViewById(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id_errorMessage)}")
        val refreshLayout: RecyclerView = id_errorMessageId as RecyclerView

        val id_shimmerPlaceholder = R.id.shimmerCard
        val id_shimmerPlaceholderId: View = root.findViewById(R.id.shimmerCard)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id_shimmerPlaceholder)}")
        val recyclerView: ShimmerFrameLayout = id_shimmerPlaceholderId as ShimmerFrameLayout

        val id_recyclerViewId = R.id.swipeContainer
        val id_recyclerViewIdView: View = root.findViewById(R.id.swipeContainer)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id_recyclerViewId)}")
        val swipeContainer: SwipeRefreshLayout = id_recyclerViewIdView as SwipeRefreshLayout

        val id_relativeLayout = R.id.txtTitle
        val id_relativeLayoutId: View = root.findViewById(R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id_relativeLayout)}")
        val txtTitle: TextView = id_relativeLayoutId as TextView

        // Arguments follow the constructor's parameter order, so reordering the lookups above is
        // harmless but reordering this list is not. The root must be a RelativeLayout.
        return ShimmerPagerRefreshBinding(
            root as RelativeLayout,
            appBar,
            imgBack,
            indicator,
            shimmerLayout,
            refreshLayout,
            recyclerView,
            swipeContainer,
            txtTitle
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        userSession = GlobalPrefs.getInstance()
        request = KtaRequest()
        errorLogger = AppHelper()
        adapter = LoanCardAdapter(this)
        // The Realm is opened with the activity context and wrapped in the helper exposed through
        // helper.
        realm = RealmHelper.openRealm(this)
        helper = RealmHelper(realm)
        snapHelper = LinearSnapHelper()
        emptyAccountLayout = this@KTAActivity.findViewById<FrameLayout>(R.id.belumPunyaAkun)
        val pagerBinding = binding as ShimmerPagerRefreshBinding
        // The screen starts in its loading state: linearLayout and shimmerLayout are shown,
        // recyclerView is hidden and refreshLayout is disabled.
        pagerBinding.linearLayout.visibility = View.VISIBLE
        pagerBinding.recyclerView.visibility = View.GONE
        pagerBinding.shimmerLayout.visibility = View.VISIBLE
        pagerBinding.refreshLayout.isEnabled = false

        // When the session's isLoading flag is true, LoginActivity is started in a new task and
        // finishAffinity finishes this activity along with those below it in the task. There is no
        // return here, so the delayed request and the scroll listener below are still set up.
        if (userSession?.isLoading == true) {
            var intent = Intent(this@KTAActivity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finishAffinity()
        }

        // The request runnable runs about 2000 ms later on the main thread. The Handler is not
        // stored, so nothing in this class removes the queued callback.
        Handler(Looper.getMainLooper()).postDelayed(SessionBalanceRequest(this@KTAActivity), 2000)

        pagerBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Remember once that the user has started dragging the cards.
                if (hasScrolled)
                    // Once latched, later state changes are ignored, so only the first drag
                    // matters.
                    return
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hasScrolled = true
                }
            }
        })
    }

    override fun initListeners() {
        (binding as ShimmerPagerRefreshBinding).imageView.setClickListener {
            // Tapping the back image closes only this activity, returning to whatever is below it
            // in the task.
            finish()
        }
    }

}
