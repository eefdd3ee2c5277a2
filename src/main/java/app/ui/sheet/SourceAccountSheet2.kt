/*
 * Paged bottom sheet for choosing a source or beneficiary account. The first page arrives as a
 * JSON array in the fragment arguments and is shown by setupContent. Later pages are requested by
 * one of two scroll listeners, eight or nine per page, and come back through onConfirmed or
 * onFailed, which append to accountList and notify the adapter. pageNumber and totalAccounts,
 * shared by the sheet and its listeners, decide which page is asked for next and when paging
 * stops. Selection, close and reload go to the SourceAccountListener, if one is set.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.elvera.mbanking.R
import app.account.model.AccountListSibsPagingReq
import app.account.model.AccountListSibsPagingResp
import app.etb.callback.EtbResultListener
import app.feature.listener.RequestStatus
import app.model.AccountDetail
import app.payment.PaginationActions
import app.ui.adapter.PagingAdapter
import com.elvera.mbanking.databinding.RecyclerList3Binding as RecyclerListBinding3
import app.ui.callbacks.EndlessScrollListener
import app.util2.showFragmentErrorDefaults
import app.util2.showMessageDefaults
import app.util3.AppHelper
import app.util3.RealmHelper
import app.format.setClickListener
import app.format.showFavoriteSnackbar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The EtbResultListener callbacks below append later pages and handle their errors.
 */
class SourceAccountSheet2 : BaseSheetFragment<SourceAccountSheet2, RecyclerListBinding3>(), EtbResultListener {

    companion object {
        /**
         * Packs every value into the arguments; list must be a JSON array of AccountDetail, which
         * setupContent parses with Gson.
         */
        fun create(
            title: String,
            subTitle: String,
            accNo: String,
            list: String,
            isBeneficiary: Boolean = false
        ): SourceAccountSheet2 =
            SourceAccountSheet2().apply {
                arguments = Bundle().apply {
                    putString("title_key", title)
                    putString("sub_title_key", subTitle)
                }.apply {
                    putString("account_number_key", accNo)
                    putString("list_key", list)
                    putBoolean("is_beneficiary_account_key", isBeneficiary)
                }
            }
    }

    private val apiService: PaginationActions by inject { parametersOf(this) }

    private val realmHelper: RealmHelper by inject()


    private val dialogHelper by lazy { AppHelper() }

    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Rows handed to the adapter; beneficiary loading and onFailed leave out entries matching
     * excludedAccountNumber here but still add them to fullAccountList.
     */
    var accountList: MutableList<AccountDetail?> = ArrayList()
    var fullAccountList: MutableList<AccountDetail> = ArrayList()
    /**
     * Next page to request; setupContent moves it from 1 to 2 after showing the argument list, and
     * each parsed response advances it again.
     */
    private var pageNumber = 1
    /**
     * Total account count used by the scroll listeners' isLoading checks; keeps its last value
     * when a count fails to parse.
     */
    private var totalAccounts = 0
    private var title = ""
    private var subTitle = ""
    private var accountNumber = ""
    private var sourceAccounts: MutableList<AccountDetail>? = ArrayList()
    private var isBeneficiary = false
    /**
     * Set by the caller before setupContent runs; accounts with this accNo are kept out of
     * accountList.
     */
    var excludedAccountNumber = ""
    internal var listener: SourceAccountListener? = null
    /**
     * Built at construction, so it gets accountNumber's initial value rather than the one read
     * from the arguments, and the same accountList instance that later steps append to.
     */
    val adapter = PagingAdapter(accountNumber, accountList) {
        listener?.onItemSelected(it)
    }

    override fun createBinding() = RecyclerListBinding3.inflate(layoutInflater)

    override fun setupContent() {
        // Back press and outside taps do not cancel the sheet; onStart also removes the
        // outside-touch click handler.
        bottomSheet.setCancelable(false)

        arguments?.let {
            title = it.getString("title_key").toString()
            subTitle = it.getString("sub_title_key").toString()
            accountNumber = it.getString("account_number_key").toString()
            sourceAccounts =
                Gson().fromJson<Array<AccountDetail>>(
                    it.getString("list_key").toString(),
                    Array<AccountDetail>::class.java
                ).toMutableList()
            isBeneficiary = it.getBoolean("is_beneficiary_account_key")
        }

        binding.subtitleText.text = subTitle
        binding.titleText.text = title

        // Three layouts by count: none shows the error view, nine or more disables hiding with a
        // 180 px peek height, one to eight gives the list wrapped height and fixed pixel margins.
        if (sourceAccounts.isNullOrEmpty()) {
            binding.layoutError.rootLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.layoutError.errorImage.setImageResource(R.drawable.ic_account_broken_heart)
            binding.layoutError.titleText.setText(R.string.account_not_found)
            binding.layoutError.detailText.setText(R.string.please_try_again)
        } else if (sourceAccounts!!.size >= 9) {
            val behavior = bottomSheet.behavior
            behavior.isHideable = false
            behavior.peekHeight = 180
        } else {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(75, 40, 55, 20)
            }
            binding.recyclerView.layoutParams = layoutParams
        }
        // The first page comes from the arguments; later pages are loaded while scrolling
        if (pageNumber == 1) {
            if (isBeneficiary) {
                // Beneficiary mode takes its total from acc_total_cif_all and ignores a parse
                // failure, leaving totalAccounts unchanged.
                try {
                    totalAccounts =
                        Integer.valueOf(realmHelper.decryptPref("acc_total_cif_all"))
                } catch (e: NumberFormatException) {
                }
                sourceAccounts?.let { fullAccountList.addAll(it) }
                // E.g. accounts A, B, C with excludedAccountNumber B: fullAccountList gets all
                // three, accountList gets A and C.
                sourceAccounts?.let { accounts ->
                    for (i in accounts.indices) {
                        if (accounts[i]?.accNo != excludedAccountNumber) {
                            accountList.add(accounts[i])
                        }
                    }
                }
            } else {
                // Savings mode reads acc_total_cif_savings and records a parse failure before
                // going on with the old total.
                try {
                    totalAccounts =
                        Integer.valueOf(realmHelper.decryptPref("acc_total_cif_savings"))
                } catch (e: NumberFormatException) {
                    AppHelper.recordException(e)
                }
                sourceAccounts?.let { accountList.addAll(it) }
                sourceAccounts?.let { fullAccountList.addAll(it) }
            }
            pageNumber++
        }

        binding.recyclerView.post(RestoreSelectionRunnable(binding, this))

        binding.imgClose.setClickListener {
            bottomSheet.dismiss()
            listener?.onClose()
        }

        binding.layoutError.btnOke.setClickListener {
            bottomSheet.dismiss()
            listener?.onReload()
        }

        layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Page size follows the mode: eight per page for beneficiaries, nine otherwise, matching
        // the size in each listener's isLoading check.
        val scrollListener = if (isBeneficiary) {
            EightPerPageScroll(this, layoutManager)
        } else {
            NinePerPageScroll(this, layoutManager)
        }

        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun showSnackbar() {
        try {
            val rootView = binding.root.rootView
            val title = getString(R.string.cannot_load_data)
            val message = getString(R.string.back_to_prev_page)
            rootView.showFavoriteSnackbar(
                R.drawable.bg_border_red_failed,
                R.drawable.ic_cross_red_small,
                title,
                message,
                true
            )
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }
    }

    /**
     * Appends a page without filtering by excludedAccountNumber and without touching
     * fullAccountList, unlike onFailed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfirmed(response: AccountListSibsPagingResp) {
        dialogHelper.dismissDialog()
        adapter.setLoading(false)

        try {
            // A null total becomes an empty string that fails to parse, so the page number and
            // list stay as they were for that response.
            totalAccounts = Integer.valueOf(response.accTotalCif ?: "")
            pageNumber++

            val responseList = response.customerListAcc.orEmpty()
            accountList.addAll(responseList)
            adapter.notifyDataSetChanged()
        } catch (e: NumberFormatException) {
            AppHelper.recordException(e)
        }
    }

    /**
     * Treats the response as a page to append: every entry goes to fullAccountList, and only those
     * not matching excludedAccountNumber to accountList.
     */
    override fun onFailed(response: AccountListSibsPagingResp) {
        dialogHelper.dismissDialog()
        adapter.setLoading(false)

        try {
            totalAccounts = Integer.valueOf(response.accTotalCif ?: "")
            pageNumber++

            val responseList = response.customerListAcc.orEmpty()
            fullAccountList.addAll(responseList)
            for (i in 0 until responseList.size) {
                if (responseList[i].accNo != excludedAccountNumber) {
                    accountList.add(responseList[i])
                }
            }
            adapter.notifyDataSetChanged()
        } catch (e: NumberFormatException) {
            AppHelper.recordException(e)
        }
    }

    override val sheet: SourceAccountSheet2 get() = this

    fun setSelectionListener(listener: SourceAccountListener) {
        this.listener = listener
    }

    /**
     * Clears the click listener on the dialog's touch_outside view so tapping outside does
     * nothing.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
    }

    /**
     * Scroll listener for the savings list, nine accounts per page.
     */
    class NinePerPageScroll(
        private val sheet: SourceAccountSheet2,
        layoutManager: RecyclerView.LayoutManager
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun getItemCount(): Int = sheet.pageNumber

        /**
         * True when the adapter has no items or its last item is null.
         */
        override fun isLastPage(): Boolean = (sheet.adapter.items.lastOrNull() == null)
        /**
         * E.g. pageNumber 2 with 9 accounts: (2 - 1) * 9 = 9 >= 9, so it returns true; with 20
         * accounts it returns false.
         */
        override fun isLoading(): Boolean = (sheet.pageNumber - 1) * 9 >= sheet.totalAccounts

        override fun loadNextPage() {
            sheet.adapter.setLoading(true)
            // Requests the current pageNumber through addItem, with the first field read from the
            // c318 preference; pageNumber only advances once a response parses.
            sheet.apiService.addItem(
                AccountListSibsPagingReq(
                    sheet.realmHelper.decryptPref("c318"),
                    "01001",
                    sheet.pageNumber.toString()
                )
            )
        }

        override fun getPageSize(): Int = 9
    }

    /**
     * Beneficiary variant with eight accounts per page, requesting pages through removeItem
     * instead of addItem.
     */
    class EightPerPageScroll(
        private val sheet: SourceAccountSheet2,
        layoutManager: RecyclerView.LayoutManager
    ) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun getItemCount(): Int = sheet.pageNumber

        override fun isLastPage(): Boolean = sheet.adapter.items.lastOrNull() == null
        /**
         * E.g. pageNumber 3 with 16 accounts: (3 - 1) * 8 = 16 >= 16, so it returns true.
         */
        override fun isLoading(): Boolean = (sheet.pageNumber - 1) * 8 >= sheet.totalAccounts

        override fun loadNextPage() {
            sheet.adapter.setLoading(true)
            sheet.apiService.removeItem(
                AccountListSibsPagingReq(
                    sheet.realmHelper.decryptPref("c318"),
                    "01001",
                    sheet.pageNumber.toString()
                )
            )
        }

        override fun getPageSize(): Int = 8
    }

    /**
     * pageNumber is already 2 once setupContent has run, so the error dialog only appears for
     * failures arriving before that; the snackbar and loading reset happen every time.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        if (pageNumber == 1) {
            dialogHelper.dismissDialog()
            showFragmentErrorDefaults(dialogHelper, e)
        }
        showSnackbar()
        adapter.setLoading(false)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        if (pageNumber == 1) {
            dialogHelper.dismissDialog()
            showMessageDefaults(dialogHelper, errorMessage)
        }
        showSnackbar()
        adapter.setLoading(false)
    }

    interface SourceAccountListener {
        fun onItemSelected(accountDetail: AccountDetail)
        fun onReload()
        fun onClose()
    }
}
