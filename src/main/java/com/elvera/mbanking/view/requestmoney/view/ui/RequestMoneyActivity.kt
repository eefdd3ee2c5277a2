/*
 * Shows the user's money requests as a paged list that can be narrowed by status. Each load goes
 * through the presenter, which answers through the RequestMoneyView callbacks:
 * showTransferSuccess, showLoading, onError and onMessage. The callbacks share currentPage,
 * requestMoneyList, activeFilters and selectedStatusIds. The "from" tag on each load ("From
 * Intent", "From Filter Status", "From Load More") decides which layouts a response may switch.
 * onPause clears all shared state and onResume reloads from page 1, so every return to the screen
 * starts fresh.
 */
package com.elvera.mbanking.view.requestmoney.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.view.isVisible
import app.ui.listener.BaseViewBindingActivity
import app.billing.model.FavoriteResponseResult
import com.elvera.mbanking.databinding.RequestMoneyBinding
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.feature.listener.RequestStatus
import requestmoney.request.RequestMoneyRequest
import app.requestmoney.CancelRequestMoneyResultResponse
import app.requestmoney.CreateRequestMoneyResultResponse
import app.requestmoney.DataSourceAccountResultResponse
import app.requestmoney.DetailRequestMoneyResultResponse
import app.requestmoney.InquiryRequestMoneyResultResponse
import app.requestmoney.PaymentRequestMoneyResult
import app.requestmoney.RequestMoneyData
import app.requestmoney.RequestMoneyResultResponse
import app.requestmoney.ValidateRequestMoneyResultResponse
import app.money.request.callbacks.RequestMoneyPresenter
import app.requestmoney.adapter.RequestMoneyAdapter
import app.requestmoney.listener.CanceledChipListener
import app.requestmoney.listener.DetailRequestClickListener
import app.requestmoney.listener.ExpiredChipListener
import app.requestmoney.listener.FilterStatusClickListener
import app.requestmoney.listener.FromIntentClickListener
import app.requestmoney.listener.PaidChipListener
import app.requestmoney.listener.RejectedChipListener
import app.requestmoney.listener.RequestMoneyDialogCloser
import app.requestmoney.listener.RequestMoneyView
import app.requestmoney.listener.ScrollLoadMoreListener
import app.requestmoney.listener.ToolbarBackListener
import app.requestmoney.listener.UnpaidChipListener
import app.model.AccountDetail
import app.ui.sheet.GlobalErrorSheet
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import app.util2.showErrorDialog
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RequestMoneyActivity : BaseViewBindingActivity<RequestMoneyBinding>(), RequestMoneyView {

    /**
     * Koin builds the presenter with this activity passed as its definition parameter, and only on
     * first access.
     */
    private val presenter: RequestMoneyPresenter by inject { parametersOf(this) }

    private val realmHelper: RealmHelper by inject()
    /**
     * Filter labels currently applied; their count is shown in tvNumbersOfFilter.
     */
    @JvmField val activeFilters = ArrayList<String>()
    /**
     * Status ids sent as the status list with every page request.
     */
    @JvmField val selectedStatusIds = ArrayList<Int>()
    /**
     * Every row loaded since the last reset, across pages; the adapter is refilled from this list
     * after each page arrives.
     */
    @JvmField val requestMoneyList = ArrayList<RequestMoneyData>()
    /**
     * The GlobalPrefs singleton is fetched lazily, on the first successful load, where its
     * retryCount is reset.
     */
    private val sourceAccountProvider: Lazy<GlobalPrefs> = lazy {
        GlobalPrefs.getInstance()
    }
    @JvmField val adapter = RequestMoneyAdapter()
    /**
     * The next page to request, starting at 1; only a successful response advances it.
     */
    @JvmField var currentPage: Int = INITIAL_PAGE + 1
    @JvmField var totalItems: Int = 0

    @JvmField var successDialog: GlobalErrorSheet? = null

    companion object {
        const val INITIAL_PAGE = 0
    }

    @JvmOverloads
    fun loadRequestMoney(
        page: Int,
        status: ArrayList<Int>,
        from: String,
        gcn: String = realmHelper.getPref("c318")
    ) {
        val payload = RequestMoneyRequest(page, status, gcn)
        presenter.requestMoney(payload, from)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.run {
            // The scroll listener receives this activity, so the load-more paging is driven from
            // outside this class.
            nestedScroll.setOnScrollChangeListener(ScrollLoadMoreListener(this@RequestMoneyActivity))
            rvRequestMoney.adapter = adapter
            // Fixed size is declared because item changes here are always full refreshes via
            // notifyDataSetChanged.
            rvRequestMoney.setHasFixedSize(true)
        }

        // Set by the screen that created a request, so the success sheet appears as soon as this
        // list opens.
        if (intent.getBooleanExtra("Success Create Request Money", false)) {
            successDialog =
                GlobalErrorSheet(
                    getString(R.string.request_sent),
                    getString(R.string.request_success_sent),
                    getString(R.string.ok),
                    R.drawable.ic_success_green_new,
                    RequestMoneyDialogCloser(this)
                )
            successDialog?.show(supportFragmentManager, successDialog?.tag)
        }
    }

    override fun initListeners() {
        binding.run {
            toolbar.setOnToolbarDrawableStartClick(ToolbarBackListener(this@RequestMoneyActivity))
            btnCreateRequest.setClickListener(true) {
                presenter.loadGcnDetail(
                    realmHelper.getPref("c318")
                )
            }
            btnCreateRequestMoney.setOnClickListener(DetailRequestClickListener(this@RequestMoneyActivity))
            // A row tap opens the detail screen, tagging the source as the list and passing the
            // tapped row as an extra.
            adapter.onItemClickCallback = object : RequestMoneyAdapter.OnRequestClickListener {
                override fun onRequestClick(data: RequestMoneyData) {
                    startActivity(
                        Intent(
                            this@RequestMoneyActivity,
                            RequestMoneyDetailRequestInOutActivity::class.java
                        ).putExtra("Intent From", "From List Request Money")
                            .putExtra("Data Object Request Money", data)
                    )
                }
            }
            layoutFilter.setOnClickListener(FilterStatusClickListener(this@RequestMoneyActivity))
            // Each chip's close listener gets both the activity and the binding, since `this`
            // inside binding.run is the binding.
            chipUnpaid.setOnCloseIconClickListener(
                UnpaidChipListener(
                    this@RequestMoneyActivity,
                    this
                )
            )
            chipPaid.setOnCloseIconClickListener(PaidChipListener(this@RequestMoneyActivity, this))
            chipRejected.setOnCloseIconClickListener(
                RejectedChipListener(
                    this@RequestMoneyActivity,
                    this
                )
            )
            chipCanceled.setOnCloseIconClickListener(
                CanceledChipListener(
                    this@RequestMoneyActivity,
                    this
                )
            )
            chipExpired.setOnCloseIconClickListener(
                ExpiredChipListener(
                    this@RequestMoneyActivity,
                    this
                )
            )
            btnTryAgain.setOnClickListener(FromIntentClickListener(this@RequestMoneyActivity))
        }
    }

    override fun showTransferSuccess(data: RequestMoneyResultResponse, from: String) {
        // A null total counts as 0 items.
        totalItems = data.totalItem?.toInt() ?: 0

        // Keep the loading footer while the pages loaded so far hold fewer items than the total
        val listLimit: Int = data.perPage?.toInt() ?: 0
        // Worked example: with perPage 10 and total 25, page 1 gives 10 < 25 and page 2 gives 20 <
        // 25, so the footer shows. Page 3 gives 30 ≥ 25, so it hides. If perPage is null the
        // product is 0, and the footer shows whenever the total is positive.
        val validateShowLoading = currentPage * listLimit
        if (validateShowLoading < totalItems) {
            adapter.setShowLoading(true)
        } else {
            adapter.setShowLoading(false)
        }

        // This runs before the empty check, so an empty page still advances the counter.
        currentPage++
        val item = data.data
        if (item.isNullOrEmpty()) {
            binding.run {
                layoutFilterNotFound.show()
                rvRequestMoney.hide()
                // Only the load from onResume switches between the empty and non-empty layouts.
                // Filter and load-more results change just the list and the not-found view.
                if (from == "From Intent") {
                    layoutEmptyRequestMoney.show()
                    layoutNotEmptyRequestMoney.hide()
                }
            }
        } else {
            item.let {
                // Rows are appended, not replaced; callers that want a fresh list clear
                // requestMoneyList before loading.
                requestMoneyList.addAll(it)
                // The adapter's list is rebuilt from the whole accumulated list, so it always
                // mirrors requestMoneyList.
                adapter.items.clear()
                adapter.items.addAll(requestMoneyList)
                adapter.notifyDataSetChanged()

                binding.run {
                    layoutFilterNotFound.hide()
                    rvRequestMoney.show()
                    if (from == "From Intent") {
                        layoutNotEmptyRequestMoney.show()
                        layoutEmptyRequestMoney.hide()
                    }
                }
            }
        }

        // A successful load resets the shared retry counter.
        sourceAccountProvider.value.retryCount = 0
    }

    // Not used in this activity

    override fun showTransferResult(data: FavoriteResponseResult) {}
    override fun showBankList(data: CreateRequestMoneyResultResponse) {}
    override fun showSourceTypes(data: InquiryRequestMoneyResultResponse) {}
    override fun showBeneficiaries(listSourceAccount: ArrayList<AccountDetail>) {}
    override fun showContacts(data: DataSourceAccountResultResponse) {}
    override fun showRequestDetail(data: DetailRequestMoneyResultResponse) {}
    override fun showAlert(data: CancelRequestMoneyResultResponse) {}

    /**
     * Despite its name, this toggles the full-screen shimmer. Passing true hides both content
     * layouts. Passing false only stops the shimmer and leaves the layout choice to
     * showTransferSuccess.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.run {
                layoutShimmer.root.show()
                layoutShimmer.shimmerLayout.startShimmer()
                layoutEmptyRequestMoney.hide()
                layoutNotEmptyRequestMoney.hide()
            }
        } else {
            binding.run {
                layoutShimmer.root.hide()
                layoutShimmer.shimmerLayout.stopShimmer()
            }
        }
    }

    /**
     * Builds a 250 ms fade from fully opaque to transparent and attaches it to the view.
     */
    fun fadeOutView(view: View) {
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.duration = 250
        view.animation = fadeOut
    }

    fun removeFilter(filter: String) {
        // Removing a filter restarts paging at page 1 with the remaining statuses.
        currentPage = 1
        activeFilters.remove(filter)
        binding.run {
            // With two labels left, the badge reads "2" in place of the filter icon. With none
            // left, only the icon shows.
            if (activeFilters.isNotEmpty()) {
                tvNumbersOfFilter.show()
                imgFilter.hide()
                tvNumbersOfFilter.text = activeFilters.size.toString()
            } else {
                tvNumbersOfFilter.hide()
                imgFilter.show()
            }
            // The chip group stays visible while any of the five status chips is still visible,
            // and is hidden only when all five are.
            if (chipUnpaid.isVisible || chipPaid.isVisible || chipRejected.isVisible || chipCanceled.isVisible || chipExpired.isVisible) {
            } else {
                chipGroup.hide()
            }
            // Cleared before reloading so the filtered result replaces, rather than extends, the
            // rows on screen.
            requestMoneyList.clear()
            loadRequestMoney(
                currentPage,
                selectedStatusIds,
                "From Filter Status"
            )
        }
    }

    /**
     * Drives the placeholder shimmer for filter reloads. Finishing a load scrolls back to the top
     * so the new first page is in view.
     */
    override fun showLoading(isLoading: Boolean)  {
        binding.run {
            if (isLoading) {
                shimmerFilterPlaceholder.show()
                shimmerFilterPlaceholder.startShimmer()
                rvRequestMoney.hide()
                layoutFilterNotFound.hide()
            } else {
                nestedScroll.scrollTo(0, 0)
                shimmerFilterPlaceholder.hide()
                shimmerFilterPlaceholder.stopShimmer()
                rvRequestMoney.show()
            }
        }
    }

    override fun setRefreshing(isLoading: Boolean) {
    }

    /**
     * Whatever the response holds, the next step is opening the create-request screen.
     */
    override fun showAccountInfo(data: ValidateRequestMoneyResultResponse) {
        startActivity(Intent(this, RequestMoneyDetailRequestActivity::class.java))
    }

    override fun showAmountValidation(data: CancelRequestMoneyResultResponse) {}

    // Request type ordinals: 47 is the request money list, 48 its next page
    override fun onError(e: Throwable, requestType: RequestStatus) {
        when (requestType.ordinal) {
            48 -> {
                // The lambda given to the dialog hides the loading footer, so the rows already
                // loaded stay usable.
                showErrorDialog(tools, e) { adapter.setShowLoading(false) }
            }
            47 -> {
                // Without a first page the screen has nothing to show, so the dialog's callback
                // closes the activity.
                showErrorDialog(tools, e) {
                    finish()
                }
            }

            else -> {
                showErrorDialogDefaults(tools, e)
            }
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        when (requestType.ordinal) {
            49 -> {
                showMessageDialogDefaults(tools, errorMessage)
            }
            47 -> {
                // A list failure is shown inline: the failed-response sublayout replaces the
                // empty-state sublayout inside the empty layout.
                binding.run {
                    layoutEmptyRequestMoney.show()
                    subLayoutEmptyRequestMoney.hide()
                    subLayoutFailedResponse.show()
                    // The message is localized first; the title and body are then pulled from that
                    // text with the "t" and "b" selectors.
                    val title = tools.pickLocalizedText(this@RequestMoneyActivity, errorMessage)
                    val titleMaxChar = tools.extractMessage(this@RequestMoneyActivity, title, "t")
                    val bodyMaxChar = tools.extractMessage(this@RequestMoneyActivity, title, "b")
                    tvTitleError.text = titleMaxChar
                    tvBodyError.text = bodyMaxChar
                }
            }
            48 -> {
                showMessageDialogDefaults(
                    tools,
                    errorMessage,
                    onDismiss = {
                        loadRequestMoney(
                            currentPage,
                            selectedStatusIds,
                            "From Load More"
                        )
                    }
                )
            }
            else -> showMessageDialogDefaults(
                tools,
                errorMessage,
                requestType
            )
        }
    }

    override fun createBinding(): RequestMoneyBinding =
        RequestMoneyBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Chips are hidden first because onPause already cleared the filters they stood for.
        resetFilterChips()
        // Uses the "From Intent" tag, which lets the response choose between the empty and
        // non-empty layouts.
        loadRequestMoney(currentPage, selectedStatusIds, "From Intent")
        // Scrolls back to the top so the reload is seen from its first row.
        binding.nestedScroll.scrollTo(0, 0)
    }

    override fun onStop() {
        // The app bar is expanded before stopping, so returning never shows it collapsed.
        binding.appBar.setExpanded(true)
        super.onStop()
    }

    /**
     * This is the blocking progress dialog from tools, separate from the two shimmer placeholders.
     */
    override fun setProgressVisible(isProgress: Boolean) {
        if (isProgress) {
            tools.showLoading(this)
        } else {
            tools.dismissDialog()
        }
    }

    override fun showRequestData(data: PaymentRequestMoneyResult, from: String) {
    }

    override fun onBackPressCallback() {
        // The result code is set before the base back handling finishes the screen, so the caller
        // receives 1001.
        setResult(1001)
        super.onBackPressCallback()
    }

    override fun onDestroy() {
        // The presenter is disposed before the base teardown runs.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Resets paging, filters and the loaded rows, so the reload in onResume starts from page 1 with
     * no status filter and an empty list.
     */
    override fun onPause() {
        // The presenter is cleared before the shared lists are emptied.
        presenter.clear()
        selectedStatusIds.clear()
        requestMoneyList.clear()
        activeFilters.clear()
        currentPage = INITIAL_PAGE + 1
        totalItems = 0

        super.onPause()
    }

    /**
     * Returns the filter bar to its unfiltered look: no chips, no count badge, and the plain
     * filter icon.
     */
    fun resetFilterChips() {
        binding.run {
            chipGroup.hide()
            chipUnpaid.hide()
            chipPaid.hide()
            chipRejected.hide()
            chipCanceled.hide()
            chipExpired.hide()
            tvNumbersOfFilter.hide()
            imgFilter.show()
        }
    }
}
