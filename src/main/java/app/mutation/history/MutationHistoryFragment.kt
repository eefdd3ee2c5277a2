/*
 * Shows an account's transaction history for a chosen date range, grouped under one header per
 * day. onViewReady fills both date fields with today, wires the field and button listeners, and
 * asks receiptPresenter to load accounts; the account list arriving through showItems either fills
 * the single account and searches at once, or prepares a picker sheet. submitSearch checks the
 * range and calls presenter.fetchByAccount, and showTransactions or onMessage then fill the list
 * or show the empty state. The shared calendar, the current account and the single
 * bottomSheetError slot carry state between these calls.
 */
package app.mutation.history

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.model.AccountListSibsResp
import app.api2.ViewBindingFragment
import app.pelvelin.model.PelveLinLookupWithBankList
import app.pelvelin.presenter.PelveLinContract
import app.pelvelin.ui.PelveLinView
import app.billing.model.PelveLinInquiryResponseResult
import app.billing.model.PaymentPelveLinTransferResult
import app.valranex.presenter.ValraNexPresenter
import app.feature.listener.RequestStatus
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.model.AccountDetail
import app.ui.adapter.StatementAdapter
import com.elvera.mbanking.databinding.FragmentMutationHistoryBinding as FormBinding4
import app.ui.sheet.ErrorSheet
import app.ui.sheet.SourceAccountSheet2
import app.util2.getSavedLanguage
import app.util2.groupWithSpacesDefaults
import app.util2.removeWhitespace
import app.util2.showFragmentError
import app.util3.AppHelper
import app.util3.DateFormatter
import app.util3.DateFormats
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.view.dashboard.HomeActivity
import valraNex.model.ValraNexMutationHeader
import valraNex.model.ValraNexMutationReq
import valraNex.model.ValraNexMutationResp
import valraNex.model.ValraNexResp
import valraNex.model.GetValraNexResp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MutationHistoryFragment : ViewBindingFragment<FormBinding4>(),
    ValraNexView,
    ErrorSheet.ErrorSheetListener,
    PelveLinView {
    /**
     * Koin injects the presenter with this fragment as its parameter, so the presenter can report
     * back through the view overrides below.
     */
    private val presenter: ValraNexPresenter by inject { parametersOf(this) }

    private val prefsStore by lazy { RealmHelper.openRealm(context) }
    private val prefsHelper by lazy { RealmHelper(prefsStore) }
    /**
     * Picks English when the saved language is "en" in any letter case, and Indonesian otherwise;
     * it is used for every user-visible date format here.
     */
    private val locale: Locale by lazy {
        if ("en".equals(getSavedLanguage(context), true)) Locale.ENGLISH else Locale("in", "ID")
    }
    /**
     * One calendar is shared: showDatePicker moves its time to the date it parses, so a later
     * picker opened on an empty field starts from that date rather than from today.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance(locale) }
    private val mutationAdapter by lazy { StatementAdapter() }
    private var selectedDate: String = ""
    private var fromDate: String = ""
    private var toDate: String = ""
    var accountNumber: String = ""
    var accountCurrency : String = "IDR"
    private var lastDateHeader = ""
    /**
     * Holds ValraNexMutationHeader rows mixed with ValraNexMutationResp rows, in display order,
     * which is why the element type is Any.
     */
    private val listItems = ArrayList<Any>()
    private var sourceAccounts: List<AccountDetail>? = null
    @JvmField var accountSheet: SourceAccountSheet2? = null
    /**
     * Set in showSourceAccounts; onViewReady reads it before loadAccounts is called there, so at
     * that point it only reflects an earlier account load.
     */
    private var hasSingleAccount: Boolean = false
    private var accounts: List<AccountDetail>? = null
    private val receiptPresenter: PelveLinContract by inject { parametersOf(this) }
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FormBinding4 =
        FormBinding4::inflate

    /**
     * Runs only when both dates and the account field are filled. Unparseable dates fall to the
     * empty catch, so neither a request nor a sheet follows.
     */
    fun submitSearch() {
        val dateFrom = binding?.firstInput?.text
        val dateTo = binding?.thirdInput?.text

        if (dateFrom.isNullOrEmpty() || dateTo.isNullOrEmpty() || binding?.secondInput?.text.isNullOrEmpty()) {
            return
        }

        try {
            val dateLocale = if ("en".equals(getSavedLanguage(context), true)) Locale.ENGLISH else Locale("in", "ID")
            val sdf = SimpleDateFormat(
                DateFormats.TRANSFER_DATE_AFTER_FORMAT,
                dateLocale
            )

            val tanggal1 = sdf.parse(dateFrom)
            val tanggal2 = SimpleDateFormat(
                DateFormats.TRANSFER_DATE_AFTER_FORMAT,
                dateLocale
            ).parse(dateTo)

            // Both dates are rewritten by DateFormatter between the two DateFormats patterns into
            // the form the request carries.
            fromDate =
                DateFormatter.formatDate(
                    dateFrom,
                    DateFormats.PLN_POSTPAID_DATE_BEFORE_FORMAT_HISTORY,
                    DateFormats.TRANSFER_DATE_AFTER_FORMAT
                )
            toDate =
                DateFormatter.formatDate(
                    dateTo,
                    DateFormats.PLN_POSTPAID_DATE_BEFORE_FORMAT_HISTORY,
                    DateFormats.TRANSFER_DATE_AFTER_FORMAT
                )

            val bottomSheetContent: BottomSheetDialogFragment

            // A to-date earlier than the from-date is rejected before the length check is made.
            if (tanggal2.before(tanggal1)) {
                bottomSheetContent = ErrorSheet(
                    titleError = getString(R.string.period_wrong),
                    detail = getString(R.string.msg_bs_from_date_bigger_to_date),
                    imageResId = R.drawable.group_15,
                    listener = this
                )
            } else {
                // Whole days between the dates: from the 1st to the 7th gives 6 and is sent, while
                // the 1st to the 8th gives 7 and shows the exceeded-period sheet.
                val diff = tanggal2.time - tanggal1.time
                // the period may span at most seven days
                if (diff / (1000 * 60 * 60 * 24) <= 6) {
                    presenter.fetchByAccount(
                        ValraNexMutationReq(
                            // stored UUID and GCN
                            prefsHelper.getPref("6d24"),
                            prefsHelper.getPref("c318"),
                            fromDate,
                            toDate,
                            binding?.secondInput?.text?.let { removeWhitespace(it) } ?: ""
                        )
                    )
                    // The request went out, so the error sheet below is skipped.
                    return
                } else {
                    bottomSheetContent = ErrorSheet(
                        titleError = getString(R.string.exceeded_period),
                        detail = getString(R.string.msg_bs_exceeded_period),
                        imageResId = R.drawable.group_15,
                        listener = this
                    )
                }
            }

            // Whichever error sheet was chosen goes into the shared slot so that onClose can later
            // dismiss it.
            bottomSheetError = bottomSheetContent
            showBottomSheetError()

        } catch (e: Exception) {
        }
    }

    override fun showEmptyState() {
        val intent = Intent(context, HomeActivity::class.java)
        startActivity(intent)
        // Opens the home screen and closes every activity in this task below it, so back does not
        // return here.
        activity?.finishAffinity()
    }

    override fun onError(apiError: Throwable, requestStatus: RequestStatus) {
        showFragmentError(util, apiError)
    }

    override fun setLoading(isLoading: Boolean) = showLoading(isLoading)

    override fun showLoading(isLoading: Boolean) {
        util.setLoading(context, isLoading)

    }

    /**
     * Disposes the presenter before the fragment's own teardown.
     */
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Rebuilds the list from scratch. A header is added whenever the formatted day differs from
     * the previous row's day, so rows on days A, A, B give header A, row, row, header B, row. This
     * assumes the data arrives grouped by date; alternating days would repeat headers.
     */
    override fun showTransactions(data: List<ValraNexMutationResp>) {
        lastDateHeader = ""
        if (listItems.isNotEmpty()) listItems.clear()
        if (data.isNotEmpty()) {
            data.forEach {
                // Transaction dates are read as yyyy-MM-dd and shown as dd MMM yyyy in the chosen
                // locale.
                val parseDatetime = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(it.date_transaction)
                val mDatetime = SimpleDateFormat(
                    "dd MMM yyyy",
                    locale
                ).format(parseDatetime)

                if (lastDateHeader == "") {
                    listItems.add(ValraNexMutationHeader(mDatetime))
                    listItems.add(it)
                } else if (lastDateHeader == mDatetime) {
                    listItems.add(it)
                } else {
                    listItems.add(ValraNexMutationHeader(mDatetime))
                    listItems.add(it)
                }
                lastDateHeader = mDatetime
            }

            // The adapter is reattached and given the currency of the selected account, so amounts
            // show in that account's currency.
            binding?.recyclerView?.adapter = mutationAdapter
            mutationAdapter.apply {
                items = listItems
                this.currency = accountCurrency
            }
            updateListVisibility(true)
        } else {
            updateListVisibility(false)
        }
    }

    override fun showDates(data: List<ValraNexResp>) {}


    override fun showBankList(data: AccountListSibsResp) {}
    override fun showFilter(data: PelveLinLookupWithBankList?) {}

    /**
     * Null entries are dropped before the accounts are handled.
     */
    override fun showItems(accounts: List<AccountDetail?>) = showSourceAccounts(accounts.filterNotNull())

    fun showSourceAccounts(data: List<AccountDetail>) {
        Gson().toJson(data)
        sourceAccounts = data
        accounts = data
        val title = getString(R.string.dari_rekening)
        val subTitle = getString(R.string.please_select_source_account)
        val accNo = binding?.secondInput?.text?.let { removeWhitespace(it) } ?: ""
        val list = Gson().toJson(data)
        // The sheet receives the title, the current account number and the whole account list as
        // JSON in its arguments; the callback returns the chosen account to this fragment.
        accountSheet = SourceAccountSheet2().apply {
            arguments = Bundle().apply {
                putString("title_key", title)
                putString("sub_title_key", subTitle)
                putString("account_number_key", accNo)
                putString("list_key", list)
                putBoolean("is_beneficiary_account_key", true)
            }
            setSelectionListener(AccountPickerCallback(this@MutationHistoryFragment))
        }
        hasSingleAccount = data.size == 1
        // With exactly one account there is nothing to choose: the field is filled with the
        // grouped number, its currency is kept, and a search starts at once.
        if (hasSingleAccount) {
            val accountDetail = data[0]
            binding?.secondInput?.setAccountNumber(groupWithSpacesDefaults(accountDetail.acc_no))
            accountCurrency = accountDetail.acc_curr
            accountNumber = binding?.secondInput?.text ?: ""
        }
        updateSearchButtonState()
        if (hasSingleAccount) {
            submitSearch()
        } else {
            // With several accounts, the empty area shows a prompt to pick an account and the list
            // stays hidden.
            binding?.run {
                imageView.setImageResource(R.drawable.ic_mencari_kartu)
                titleView.text = getString(R.string.select_account_number)
                subtitleView.text = getString(R.string.pilih_rekening_sumber_terlebih_dahulu_nuntuk_melihat_daftar_riwayat_transaksi)
                recyclerView.hide()
                relativeLayout.show()
            }
        }
    }

    override fun showHeader(data: PaymentPelveLinTransferResult?) {}
    override fun showDetail(data: PelveLinInquiryResponseResult?) {}
    override fun showError(errorMessage: String?, requestType: RequestStatus?) {}
    override fun onClose() {
        // bottomSheetError is lateinit, so the catch also covers a close before any sheet was ever
        // assigned.
        try {
            bottomSheetError.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-null tag restores the saved account number into the field, and the button state is
        // then recomputed.
        if (tag != null) {
            binding?.secondInput?.setText(accountNumber)
        }
        updateSearchButtonState()
    }

    override fun onMessage(message: String, requestStatus: RequestStatus) {
        // An empty result shows the empty state. Any other message is localized and split into a
        // title under key "t" and a body under key "b"; ON_PROCESS gets the pending icon instead
        // of the error image.
        if (requestStatus == RequestStatus.DATA_EMPTY) {
            updateListVisibility(false)
        } else {
            val decode = util.pickLocalizedText(context, message)
            val title = util.extractMessage(context, decode, "t")
            val body = util.extractMessage(context, decode, "b")
            bottomSheetError = ErrorSheet(
                titleError = title,
                detail = body,
                imageResId = if (requestStatus == RequestStatus.ON_PROCESS)
                    R.drawable.ic_pending_time else R.drawable.group_15,
                listener = this
            )
            showBottomSheetError()
        }
    }

    override fun showStatement(information: GetValraNexResp) {}
    /**
     * Switches between the list and the empty area.
     */
    fun updateListVisibility(hasData: Boolean) {
        if (hasData) {
            binding?.relativeLayout?.hide()
            binding?.recyclerView?.show()
        } else {
            // The no-history text replaces the text only while the select-account prompt is still
            // showing; otherwise the current empty-state text is left unchanged.
            if (binding?.titleView?.text == getString(R.string.select_account_number)) {
                binding?.imageView?.setImageResource(R.drawable.ic_belum_ada_transaksi)
                binding?.titleView?.text = getString(R.string.tidak_ada_riwayat)
                binding?.subtitleView?.text = getString(R.string.anda_tidak_melakukan_transaksipada_periode_yang_terpilih)
            }
            binding?.relativeLayout?.show()
            binding?.recyclerView?.hide()
        }
    }
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        binding?.run {
            // Today's date goes into both fields, so the first range is a single day.
            selectedDate = formatDate(year, month, day, "dd MMMM yyyy")
            firstInput.setText(selectedDate)
            thirdInput.setText(selectedDate)
        }
        updateSearchButtonState()
        binding?.run {
            firstInput.setOnEditTextClickCallback(FromDateClickListener(this@MutationHistoryFragment, this))
            thirdInput.setOnEditTextClickCallback(ToDateClickListener(this@MutationHistoryFragment, this))

            // The account field opens the picker only when more than one account is known.
            if (!hasSingleAccount) {
                secondInput.setOnEditTextClickCallback(ReloadClickListener(this@MutationHistoryFragment))
            }

            button.setClickListener(false, ViewClickHandler(this@MutationHistoryFragment))
        }
        // Loads the accounts last, once the listeners are wired, so that the resulting showItems
        // call can fill the fields and search.
        receiptPresenter.loadAccounts(true)
    }

    /**
     * The button is enabled only when both dates and the account are present.
     */
    fun updateSearchButtonState() {
        binding?.button?.run {
            isEnabled = !binding?.firstInput?.text.isNullOrEmpty() &&
                    !binding?.thirdInput?.text.isNullOrEmpty() &&
                    !binding?.secondInput?.text.isNullOrEmpty()
        }
    }

    /**
     * Calendar months start at 0, hence month + 1: day 5 with month index 0 becomes "5-1-"
     * followed by the year, which is parsed as dd-MM-yyyy and reformatted. If parsing fails, the
     * exception is recorded and that raw string is returned.
     */
    fun formatDate(year: Int, month: Int, day: Int, outputFormat: String): String {
        val date = "$day-${month + 1}-$year"
        return try {
            if (date.isNotEmpty()) {
                val parsed = SimpleDateFormat("dd-MM-yyyy", locale).parse(date)
                val output = SimpleDateFormat(outputFormat, locale)
                (if (parsed != null) output.format(parsed) else null).toString()
            } else {
                ""
            }
        } catch (e: ParseException) {
            AppHelper.recordException(e)
            date
        }
    }

    /**
     * A single slot holds whichever error sheet was shown last; both showBottomSheetError and
     * onClose act on it.
     */
    private lateinit var bottomSheetError: BottomSheetDialogFragment

    /**
     * Requires bottomSheetError to be assigned first; it is shown in the child fragment manager.
     */
    fun showBottomSheetError() {
        bottomSheetError.show(childFragmentManager, bottomSheetError.tag)
    }

    fun showDatePicker(field: MNCNewEditText) {
        try {
            val sdf = SimpleDateFormat(
                "dd MMMM yyyy", locale
            )
            val date: Date?
            val year: Int
            val month: Int
            // An empty field opens the picker on the calendar's current month. Otherwise the
            // field's dd MMMM yyyy text is parsed, and the shared calendar is moved to that date.
            if (field.text == "") {
                year = this@MutationHistoryFragment.calendar.get(Calendar.YEAR)
                month = this@MutationHistoryFragment.calendar.get(Calendar.MONTH)
            } else {
                date = sdf.parse(field.text ?: "")
                this@MutationHistoryFragment.calendar.time = date
                year = this@MutationHistoryFragment.calendar.get(Calendar.YEAR)
                month = this@MutationHistoryFragment.calendar.get(Calendar.MONTH)
            }
            // The day is read after either branch, so it comes from the parsed date or from the
            // calendar's last position.
            val day = this@MutationHistoryFragment.calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = context?.let {
                DatePickerDialog(
                    it, R.style.MNCDateNewPickerGreen, DatePickerListener(this@MutationHistoryFragment, field), year, month, day
                )
            }
            datePickerDialog?.setOnCancelListener(DateDialogCancelListener(field))
            // Days after the current moment cannot be picked.
            datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
            datePickerDialog?.show()

        } catch (_: Exception) {
        }
    }

}
