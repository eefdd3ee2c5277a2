/*
 * Shows the user's time deposits as a paged list and starts the flow for opening a new one.
 * initViews requests the first page, and each successful page goes through showTimeDepositDetail,
 * which appends rows, advances page and toggles the empty-state layout. The scroll listener in
 * initListeners requests further pages until (page - 1) * 9 reaches totalCount. The apply button
 * sends a validation request; on success showTimeDepositItems stores portfolio figures in
 * GlobalPrefs and opens the terms screen. Errors and messages raise a dialog only for the first
 * page or a pending apply request, and onDestroy detaches the presenter.
 */
package com.elvera.mbanking.view.deposito.mytimedeposit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.VerticalRecyclerView
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.deposito.DepositoTermsAndConditionActivity
import org.koin.android.ext.android.inject
import app.ui.adapter.DepositListAdapter
import app.catalog.RequestApiImpl
import app.ui.listener.BaseViewBindingActivity
import app.ui.binding.RecyclerFormBinding
import app.format.setClickListener
import app.model.AccountDetail
import app.deposito.model.DepositoValidatorModel
import app.deposito.model.DepositoValidatorRequest
import app.deposito.model.MyTimeDepositModel
import app.deposito.model.MyTimeDepositRequest
import app.account.transfer.TimeDepositRequestPresenter
import app.account.transfer.TimeDepositRequestPresenterImpl
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.feature.deposit.mytimedeposit.MyTimeDepositView
import app.feature.deposit.mytimedeposit.TimeDepositOpenDetailHandler
import app.feature.listener.RequestStatus
import app.ui.callbacks.EndlessScrollListener
import app.util2.showErrorDialog
import app.util2.showMessageDialog

class MyTimeDepositActivity : BaseViewBindingActivity<ViewBinding>(), MyTimeDepositView {
    private val apiClient: RealmHelper by inject()

    /**
     * Number of the next page to request; it is raised only after a page succeeds, so a value of 1
     * means no page has loaded yet.
     */
    private var page: Int = 1
    /**
     * Server-reported total used by isLastPage; while it stays 0, isLastPage is already true, so a
     * failed first load never triggers scrolling requests.
     */
    private var totalCount: Int = INITIAL_VALUE
    // true while the apply button request is waiting for its result
    private var applyRequested = false
    /**
     * Rows are appended here and the adapter is built from this list; elements are nullable.
     */
    private val items = mutableListOf<AccountDetail?>()

    /**
     * Built lazily on first use in initViews and given this activity as its view.
     */
    private val sender: TimeDepositRequestPresenter by lazy {
        TimeDepositRequestPresenterImpl(
            myTimeDepositRepository = RequestApiImpl(RealmHelper(RealmHelper.getPreferences(BaseLangguage.appContext))),
            view = this
        )
    }

    private val adapter: DepositListAdapter by lazy {
        DepositListAdapter(items = items, clickListener = TimeDepositOpenDetailHandler(activity = this))
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_my_time_deposit, null, false)
        // id of the view reported when a required child is missing
        var missingId = R.id.btn_ajukan
        // Views are looked up in a fixed order; missingId is moved ahead of each lookup, so the
        // first null one names the exception.
        val actionButton = view.findViewById<Button>(R.id.btn_ajukan)
        if (actionButton != null) {
            missingId = R.id.imgBack
            val iconImage = view.findViewById<AppCompatImageView>(R.id.imgBack)
            if (iconImage != null) {
                missingId = R.id.ll_tidak_dapat
                val contentLayout = view.findViewById<LinearLayout>(R.id.ll_tidak_dapat)
                if (contentLayout != null) {
                    missingId = R.id.rl_header
                    val headerLayout = view.findViewById<RelativeLayout>(R.id.rl_header)
                    if (headerLayout != null) {
                        missingId = R.id.rv_deposito
                        val itemsRecycler = view.findViewById<VerticalRecyclerView>(R.id.rv_deposito)
                        if (itemsRecycler != null) {
                            // The root is cast to LinearLayout, which throws ClassCastException if
                            // the layout root is any other type.
                            return RecyclerFormBinding(
                                view as LinearLayout,
                                actionButton,
                                iconImage,
                                contentLayout,
                                headerLayout,
                                itemsRecycler
                            )
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(saveInstanceState: Bundle?) {
        (binding as RecyclerFormBinding).run {
            tools.showLoading(this@MyTimeDepositActivity)

            // Requests page 1; the loading dialog shown above is dismissed in whichever callback
            // answers.
            sender.requestTimeDepositRenewal(request = MyTimeDepositRequest(
                gcn = apiClient.getDecryptedPref("c318"),
                accType = "01002",
                page = page.toString()
            ))

            itemsRecycler.adapter = adapter

            iconImage.setClickListener { finish() }
            actionButton.setClickListener {
                // Setting the flag before the request makes onError and onMessage show their
                // dialog even after pages are already loaded.
                applyRequested = true
                tools.showLoading(this@MyTimeDepositActivity)
                sender.requestTimeDeposit(request = DepositoValidatorRequest(
                    gcn = apiClient.getDecryptedPref("c318")
                ))
            }
        }
    }

    /**
     * A null total_all_balance is saved as 0f before the terms screen is started.
     */
    override fun showTimeDepositItems(item: DepositoValidatorModel) {
        applyRequested = false
        tools.dismissDialog()
        GlobalPrefs.getInstance().saveTimeDepositPortfolio(
            item.total_all_balance?.toFloat()?:0f,
            this
        )
        GlobalPrefs.getInstance().setTimeDepositMaxPortfolio(
            item.max_portofolio_amount,
            this
        )
        startActivity(Intent(this, DepositoTermsAndConditionActivity::class.java))
    }
    override fun showTimeDepositDetail(item: MyTimeDepositModel) {
        tools.dismissDialog()
        adapter.isLoading = false
        // a non-numeric total keeps the previous count
        try { totalCount = item.totalCif.orEmpty().toInt() } catch (nfe: NumberFormatException) { }
        // Example: after the first page page goes from 1 to 2, so the next scroll request asks for
        // "2".
        page++
        items += item.listTabungan.orEmpty()
        adapter.notifyDataSetChanged()
        (binding as RecyclerFormBinding).let {
            // The empty-state layout shows only when no rows have arrived across all pages.
            it.contentLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onError(throwable: Throwable, requestType: RequestStatus) {
        // Page 1 means no page has loaded yet, so only the first load and the apply button request
        // show a dialog. Failures on
        // later pages are silent; clearing the loading flag lets scrolling retry.
        if(page == 1 || applyRequested) {
            applyRequested = false
            tools.dismissDialog()
            showErrorDialog(tools, throwable)
        }
        // Cleared in both branches so a silent later-page failure still allows another load.
        adapter.isLoading = false
    }

    override fun onMessage(message: String, requestType: RequestStatus) {
        if(page == 1 || applyRequested) {
            applyRequested = false
            tools.dismissDialog()
            // Cut-off time messages get their own image; every other status uses the default
            // dialog.
            if(requestType == RequestStatus.CUTOFF_TIME) {
                showMessageDialog(tools, message, requestType, errorImage = R.drawable.ic_cutoff_time)
            } else {
                showMessageDialog(tools, message)
            }
        }
        adapter.isLoading = false
    }

    override fun initListeners() {
        (binding as RecyclerFormBinding).let {
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.itemsRecycler.layoutManager = layoutManager
            it.itemsRecycler.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                override fun getItemCount(): Int = page
                override fun getPageSize(): Int = 9
                // A missing or null last row in adapter.dataList counts as loading, so an empty
                // list also reports loading.
                override fun isLoading() = adapter.dataList.lastOrNull() == null
                // Example: totalCount 20 gives 9 < 20 after page 1 and 18 < 20 after page 2, and
                // 27 >= 20 only after page 3 has loaded.
                override fun isLastPage() = (page - 1) * 9 >= totalCount
                override fun loadNextPage() {
                    // The flag is reset by showTimeDepositDetail, onError and onMessage.
                    adapter.isLoading = true
                    sender.requestTimeDepositRenewal(request = MyTimeDepositRequest(
                        gcn = apiClient.getDecryptedPref("c318"),
                        accType = "01002",
                        page = page.toString()
                    ))
                }
            })
        }
    }

    override fun onDestroy() {
        // The presenter is detached before the base class finishes destroying the activity.
        sender.detach()
        super.onDestroy()
    }

    private companion object {
        /**
         * Starting value for totalCount before any page reports a total.
         */
        const val INITIAL_VALUE = 0
    }
}
