/*
 * Shows a bottom sheet that cannot be cancelled, where the user picks one account from a JSON list
 * passed in the arguments, and loads more pages as the list scrolls. setupContent runs from the
 * base class's onStart: it reads the arguments, sizes the sheet by list length, fills accounts,
 * and wires the PagingAdapter, the click handlers and an EndlessScrollListener. Each further page
 * is requested through requestService with the current page number, and onConfirmed appends the
 * returned accounts and advances page. onError and onMessage end the loading state.
 * setSourceAccount must be called before the sheet starts, or no account is pinned or filtered.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.account.model.AccountListSibsPagingResp
import app.account.model.AccountListSibsPagingReq
import app.model.AccountDetail
import app.ui.adapter.PagingAdapter
import com.elvera.mbanking.databinding.BottomSheetSourceAccountWithButtonBinding
import app.ui.callbacks.EndlessScrollListener
import app.feature.listener.RequestStatus
import app.etb.callback.EtbResultListener
import app.payment.PaginationActions
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util2.scaleDp
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.format.show
import app.format.hide
import app.format.enable
import app.format.disable
import app.format.setClickListener
import app.format.showFavoriteSnackbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Passing STATE_COLLAPSED makes the base onStart collapse the sheet before setupContent runs.
 */
class AccountSelectSheet : BaseSheetFragment<BottomSheetDialogFragment, BottomSheetSourceAccountWithButtonBinding>(peekState = BottomSheetBehavior.STATE_COLLAPSED),
    EtbResultListener {


    /**
     * onClose is called from onDismiss; nothing in this class calls onAccountSelected directly.
     */
    interface AccountSelectListener {
        fun onAccountSelected(account:AccountDetail)
        fun onClose()
    }

    private val requestService: PaginationActions by inject { parametersOf(this) }
    private val realmHelper: RealmHelper by inject()
    private val loader: AppHelper by inject()
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * This is the list the adapter shows, and it allows null entries; isLastPage treats a null or
     * missing last item as the end.
     */
    private val accounts = mutableListOf<AccountDetail?>()
    /**
     * Filled only with the first page taken from the arguments; later pages go into accounts
     * alone.
     */
    private val filteredAccounts = mutableListOf<AccountDetail>()
    /**
     * Starts at 1, meaning nothing is loaded yet. It becomes 2 once the argument list is added and
     * rises after each successful response, so it is also the page number sent with the next
     * request.
     */
    private var page = 1
    /**
     * Read first from the stored preference, then from each response; it stays unchanged when the
     * text is not a number.
     */
    private var totalCount = 0
    private var title: String = ""
    private var subTitle: String = ""
    private var accountNumber = ""
    private var accountList = mutableListOf<AccountDetail>()
    /**
     * When true, the current account is pinned to the top, and tapping the account given in the
     * arguments does not enable the button.
     */
    private var withDisable = false
    var listener: AccountSelectListener? = null

    /**
     * Must be set before onStart to take effect: on the first page it marks the account moved to
     * index 0, and every later page skips it.
     */
    private var currentAccountNumber = ""

    /** Sets the account the screen uses now (currentAccountNumber). */
    fun setSourceAccount(accountNumber: String) {
        currentAccountNumber = accountNumber
    }
    var selectedAccount:AccountDetail? = null

    /**
     * The adapter's tap callback remembers the account and enables btnSelect. With withDisable, a
     * tap on the account whose accNo equals accountNumber leaves the button in whatever state it
     * already has.
     */
    val adapter = PagingAdapter(accountNumber, accounts) { accountDetail ->
        selectedAccount = accountDetail
        binding.btnSelect.apply {
            if (withDisable) {
                if (accountNumber != accountDetail.accNo) {
                    enable()
                }
            } else {
                enable()
            }
        }
    }

    override fun createBinding(): BottomSheetSourceAccountWithButtonBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_source_account_with_button, null, false)
        return BottomSheetSourceAccountWithButtonBinding.bind(view)
    }

    override val sheet: AccountSelectSheet get() {
        return this
    }

    override fun setupContent() {
        // Back presses cannot dismiss the sheet; onStart also removes the handler for taps outside
        // it.
        bottomSheetDialog.setCancelable(false)
        binding.run {

            arguments?.let { args ->
                title = args.getString(TITLE_KEY).toString()
                subTitle = args.getString(SUB_TITLE_KEY).toString()
                accountNumber = args.getString(ACCT_NUMBER_KEY).toString()

                // LIST_KEY holds a JSON array of AccountDetail, which Gson parses into
                // accountList.
                args.getString(LIST_KEY).toString().apply {
                    accountList = Gson().fromJson(this, Array<AccountDetail>::class.java).toMutableList()
                }

                withDisable = args.getBoolean(WITH_DISABLE_KEY)
            }

            tvTitle.text = title
            tvSubTitle.text = subTitle

            btnSelect.show()
            // The button stays disabled until the adapter reports a tap.
            btnSelect.disable()

            // There are three layouts by size. An empty list shows the error view and hides the
            // button, fewer than 5 accounts wrap the list, and 5 or more make a tall sheet whose
            // button moves as it slides.
            if (accountList.isEmpty()) {
                layoutError.run {
                    rootLayout.visibility = View.VISIBLE
                    rvContainerList.visibility = View.GONE
                    btnSelect.hide()

                    errorImage.setImageResource(R.drawable.ic_account_broken_heart)
                    titleText.setText(R.string.account_not_found)
                    detailText.setText(R.string.please_try_again)
                }
            } else if (accountList.size < 5) {
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.setMargins(
                        resources.getDimension(R.dimen.margin_20).toInt(),
                        resources.getDimension(R.dimen.margin_20).toInt(),
                        resources.getDimension(R.dimen.margin_10).toInt(),
                        0
                    )
                }

                rvContainerList.layoutParams = params
                rvContainerList.setPadding(0,0,0, resources.getDimension(R.dimen.margin_36).toInt())

                // Hangs the list under layoutUtama without a bottom constraint, then places
                // btnSelect below the list, so the button follows the wrapped list height.
                ConstraintSet().also {
                    it.clone(root)
                    it.connect(rvContainerList.id, ConstraintSet.TOP, layoutUtama.id, ConstraintSet.BOTTOM)
                    it.clear(rvContainerList.id, ConstraintSet.BOTTOM)
                    it.clear(btnSelect.id, ConstraintSet.TOP)
                    it.connect(btnSelect.id, ConstraintSet.TOP, rvContainerList.id, ConstraintSet.BOTTOM)
                    it.applyTo(root)
                }

                bottomSheetDialog.behavior.skipCollapsed = true
            } else {
                // If the sheet frame isn't found, return@run leaves the whole binding block, so
                // the list, adapter and listeners below are not set up.
                val bottomSheetInternal: FrameLayout = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet) ?: return@run
                var params = btnSelect.layoutParams as ConstraintLayout.LayoutParams

                val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheetInternal)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                val layoutParams = bottomSheetInternal.layoutParams
                val displayMetrics = DisplayMetrics()
                (activity?.windowManager?.defaultDisplay)?.getMetrics(displayMetrics)
                // For example, a 2000 px display gives height 1840 and peekHeightInt 1314 (1840 /
                // 1.4, truncated).
                val height = (displayMetrics.heightPixels * 92 / 100)
                layoutParams.height = height

                val peekHeightInt = (height / 1.4).toInt()
                bottomSheetInternal.layoutParams = layoutParams
                bottomSheetDialog.behavior.apply {
                    peekHeight = peekHeightInt
                    skipCollapsed = true
                }

                // If btnSelect.height + 80.scaleDp() is 400, then marginEnd is 1314 - 400 = 914.
                val customMarginEndFactor = btnSelect.height + 80.scaleDp()
                val marginEnd = peekHeightInt - customMarginEndFactor
                params.topMargin = marginEnd

                binding.btnSelect.layoutParams = params

                bottomSheetDialog.behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    // Moves the button's top margin linearly from marginEnd at offset 0 to height
                    // - customMarginEndFactor at offset 1. With the numbers above, offset 0.5
                    // gives 914 + (1840 - 400 - 914) * 0.5 = 1177 and offset 1 gives 1440; offsets
                    // of 0 or less keep marginEnd.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        params.topMargin = if (slideOffset > 0f) {
                            (marginEnd + (height - customMarginEndFactor - marginEnd) * slideOffset).toInt()
                        } else {
                            marginEnd
                        }
                        binding.btnSelect.layoutParams = params
                    }
                })
            }

            // A preference that is not a number leaves totalCount unchanged.
            try {
                totalCount = Integer.valueOf(realmHelper.getPref(ACC_TOTAL_CIF_SAVINGS))
            } catch (nfe: NumberFormatException) {
            }

            // The page == 1 check matters because setupContent runs on every onStart; without it
            // the argument list would be appended again. With withDisable, [A, B, C] with current
            // account B becomes [B, A, C].
            if (withDisable && page == 1) {
                var selectedAccountDetail: AccountDetail? = null
                accountList.indices.forEach { i ->
                    if (accountList[i]?.accNo != currentAccountNumber) {
                        accounts.add(accountList[i])
                        filteredAccounts.add(accountList[i])
                    } else {
                        selectedAccountDetail = accountList[i]
                    }
                }
                selectedAccountDetail?.let {
                    accounts.add(0, it)
                    filteredAccounts.add(0, it)
                }
                page++
            } else if(page == 1) {
                accounts.addAll(accountList)
                filteredAccounts.addAll(accountList)
                page++
            }

            // post queues ScrollPositionRunnable to run later on the view's thread, after the
            // current setup has finished.
            binding.rvContainerList.post(ScrollPositionRunnable(binding, this@AccountSelectSheet))

            imgClose.setClickListener(action = DismissLambda(this@AccountSelectSheet))
            layoutError.btnOke.setClickListener(action = HomeNavigationClickListener(this@AccountSelectSheet))
            btnSelect.setClickListener(action = SelectAccountOnClick(this@AccountSelectSheet))

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rvContainerList.layoutManager = layoutManager

            // Preselects row 0, which holds the pinned current account when it was in the list.
            if (withDisable) {
                adapter.selectedPosition = 0
            }
            adapter.selectedAccountNumber = accountNumber
            adapter.lockSelectedAccount = withDisable
            rvContainerList.adapter = adapter

            // Drops the listener added on an earlier onStart, so the same scroll cannot trigger
            // duplicate loads.
            scrollListener?.let { rvContainerList.removeOnScrollListener(it) }
            rvContainerList.addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
                override fun getItemCount(): Int
                    = page
                override fun getPageSize(): Int
                    = ITEM_PER_PAGE
                // Page 2 with totalCount 9 gives 9 >= 9, which is true; with totalCount 20 it is
                // false.
                override fun isLoading(): Boolean
                    = (page - 1) * ITEM_PER_PAGE >= totalCount
                override fun isLastPage(): Boolean
                    = adapter.items.lastOrNull() == null

                // Sends the page counter as text, together with the stored ACCOUNT_KEY preference
                // and a fixed code.
                override fun loadNextPage() {
                    adapter.setLoading(true)
                    requestService.addItem(
                        AccountListSibsPagingReq(
                            realmHelper.getPref(ACCOUNT_KEY),
                            "01001",
                            "$page"
                        )
                    )
                }
            }.also { scrollListener = it })
        }
    }

    /**
     * totalCount is parsed first, so a null or non-numeric accTotalCif throws before page++ and
     * the append, and both are skipped. Entries matching currentAccountNumber are left out in
     * every mode, and filteredAccounts is not updated here.
     */
    override fun onConfirmed(response: AccountListSibsPagingResp) {
        loader.dismissDialog()
        adapter.setLoading(false)
        try {
            totalCount = Integer.valueOf(response.accTotalCif ?: "")
            page++

            val list = response.customerListAcc?: listOf<AccountDetail>()

            list.indices.forEach { i ->
                if (list[i].accNo != currentAccountNumber) {
                    accounts.add(list[i])
                }
            }

            adapter.notifyDataSetChanged()
        } catch (nfe: NumberFormatException) {
        }
    }

    override fun onFailed(response: AccountListSibsPagingResp) {
    }

    /**
     * super.onStart runs the base onStart, so setupContent has already run by this point. Clearing
     * touch_outside's listener stops taps outside the sheet from dismissing it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
    }

    /**
     * Shows a failure snackbar on the root view; any exception thrown while showing it is ignored.
     */
    private fun showLoadError() {
        try {
            val container = binding.root.rootView
            container.showFavoriteSnackbar(
                R.drawable.bg_border_red_failed,
                R.drawable.ic_cross_red_small,
                getString(R.string.cannot_load_data),
                getString(R.string.back_to_prev_page),
                true
            )
        } catch (ex: Exception) {
        }
    }

    /**
     * Only while page is still 1 does this dismiss the loader and show the default error; every
     * failure shows the snackbar and turns off the adapter's loading state.
     */
    override fun onError(throwable: Throwable, requestType: RequestStatus) {
        if (page == 1) {
            loader.dismissDialog()
            showFragmentErrorDefaults(loader, throwable)
        }
        showLoadError()
        adapter.setLoading(false)
    }

    /**
     * Follows the same flow as onError, with a text message instead of a throwable.
     */
    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        if (page == 1) {
            loader.dismissDialog()
            showMessageDefaults(loader, errorMessage)
        }
        showLoadError()
        adapter.setLoading(false)
    }

    companion object Factory {
        private const val TITLE_KEY = "title_key"
        private const val SUB_TITLE_KEY = "sub_title_key"
        private const val ACCT_NUMBER_KEY = "account_number_key"
        private const val LIST_KEY = "list_key"
        private const val WITH_DISABLE_KEY = "with_disable"
        private const val ACC_TOTAL_CIF_SAVINGS = "acc_total_cif_savings"
        private const val ACCOUNT_KEY = "c318"
        /**
         * The page size reported to EndlessScrollListener and used in isLoading.
         */
        private const val ITEM_PER_PAGE = 9

        /**
         * list must be a JSON array of AccountDetail in the form setupContent parses; accNo is the
         * account that withDisable guards.
         */
        fun newInstance(title: String, subTitle: String, accNo: String, list: String, withDisable: Boolean): AccountSelectSheet {
            return AccountSelectSheet().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(SUB_TITLE_KEY, subTitle)
                    putString(ACCT_NUMBER_KEY, accNo)
                    putString(LIST_KEY, list)
                    putBoolean(WITH_DISABLE_KEY, withDisable)
                }
            }
        }
    }

    /**
     * Calls listener.onClose on every dismissal, after the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onClose()
    }
}
