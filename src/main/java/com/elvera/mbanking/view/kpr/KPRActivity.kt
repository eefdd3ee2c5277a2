/*
 * Shows the user's accounts as a horizontally scrolling card carousel with snapping and a page
 * indicator, with a shimmer placeholder until data arrives. initViews prepares helpers and the
 * loading state, sends the user to LoginActivity when the shared session's isLoading flag is set,
 * and posts a KprFetchTask to the main thread two seconds later. loadAccounts and
 * showEmptyAccounts are public and move the screen from loading to either the card list or the
 * empty-account view. Both cast binding, so they must run after it exists. Parsed accounts
 * accumulate in one list that nothing here clears.
 */
package com.elvera.mbanking.view.kpr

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
import app.ui.adapter.DepositCardAdapter
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.ShimmerPagerBinding
import app.model.AccountDetail
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.kpr.listeners.KprCloseListener
import app.kpr.listeners.KprFetchTask
import org.json.JSONArray
import org.json.JSONException
import io.realm.Realm
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import androidx.viewbinding.ViewBinding

class KPRActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Exposed as a plain Java field, so code outside the class can reach the Realm helper built in
     * initViews.
     */
    @JvmField var realmHelper: RealmHelper? = null
    @JvmField var accountDetail: AccountDetail? = null
    var errorLogger: AppHelper = AppHelper()
    private val accounts = ArrayList<AccountDetail>()
    private var adapter: DepositCardAdapter? = null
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
    }

    /**
     * Hides the shimmer and the linearLayout section and reveals the empty-account view, when it
     * exists.
     */
    fun showEmptyAccounts() {
        val pagerBinding = binding as ShimmerPagerBinding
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
                // Appended to the shared list, so a second call adds its accounts after those from
                // the first.
                accounts.add(AccountDetail(
                    account.getString("acc_no"),
                    account.getString("acc_type"),
                    account.getString("acc_prod_cd"),
                    account.getString("acc_prod_name"),
                    account.getString("acc_curr"),
                    account.getString("acc_name"),
                    account.getString("acc_bal")
                ))
            }
            val pagerBinding = binding as ShimmerPagerBinding
            // Replaces the adapter made in initViews with one built on the parsed list.
            adapter = DepositCardAdapter(accounts)
            layoutManager = LinearLayoutManager(this@KPRActivity, LinearLayoutManager.HORIZONTAL, false)
            // With a null snapHelper the call is skipped, so cards scroll without snapping instead
            // of the method failing.
            snapHelper?.attachToRecyclerView(pagerBinding.recyclerView)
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
        val root = layoutInflater.inflate(R.layout.fragment_child_kpr, null, false)

        var id = R.id.appBar
        // id is reassigned before each lookup so the exception message names the view that was
        // missing. A view of a different type fails the typed assignment with ClassCastException.
        val appBar: AppBarLayout = root.findViewById(R.id.appBar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.imgBack
        val imgBack: AppCompatImageView = root.findViewById(R.id.imgBack) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.indicator
        val indicator: ScrollingPagerIndicator = root.findViewById(R.id.indicator) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.llKPR
        val llKPR: LinearLayout = root.findViewById(R.id.llKPR) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.recyclerView
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.shimmerCard
        val shimmerCard: ShimmerFrameLayout = root.findViewById(R.id.shimmerCard) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.swipeContainer
        val swipeContainer: SwipeRefreshLayout = root.findViewById(R.id.swipeContainer) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.txtTitle
        val txtTitle: TextView = root.findViewById(R.id.txtTitle) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        return ShimmerPagerBinding(
            root as RelativeLayout,
            appBar,
            imgBack,
            indicator,
            llKPR,
            recyclerView,
            shimmerCard,
            swipeContainer,
            txtTitle
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        userSession = GlobalPrefs.getInstance()
        accountDetail = AccountDetail()
        errorLogger = AppHelper()
        adapter = DepositCardAdapter(this)
        // The Realm is opened with the activity context and wrapped in the helper exposed through
        // realmHelper.
        realm = RealmHelper.openRealm(this)
        realmHelper = RealmHelper(realm)
        snapHelper = LinearSnapHelper()
        emptyAccountLayout = this@KPRActivity.findViewById<FrameLayout>(R.id.belumPunyaAkun)

        val pagerBinding = binding as ShimmerPagerBinding
        // The screen starts in its loading state: refreshLayout and shimmerLayout are shown,
        // recyclerView is hidden and refreshLayout is disabled.
        pagerBinding.refreshLayout.visibility = View.VISIBLE
        pagerBinding.recyclerView.visibility = View.GONE
        pagerBinding.shimmerLayout.visibility = View.VISIBLE
        pagerBinding.refreshLayout.isEnabled = false

        // When the session's isLoading flag is true, LoginActivity is started in a new task and
        // finishAffinity finishes this activity along with those below it in the task. There is no
        // return here, so the delayed task and the scroll listener below are still set up.
        if (userSession?.isLoading == true) {
            var intent = Intent(this@KPRActivity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finishAffinity()
        }

        // The runnable runs about 2000 ms later on the main thread. The Handler is not stored, so
        // nothing in this class removes the queued callback.
        Handler(Looper.getMainLooper()).postDelayed(KprFetchTask(this@KPRActivity), 2000)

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
        (binding as ShimmerPagerBinding).imageView.setOnClickListener(KprCloseListener(this@KPRActivity))
    }

}
