/*
 * Implements AccountSummaryView. clear() starts a fetchPdamBills request whose result and error
 * reach ProviderListHandler and ProviderErrorHandler on the main scheduler. showAccounts() parses
 * the JSON array in GlobalPrefs.localeCode into AccountDetail objects and sends them to
 * VoucherView.showVoucherList. GlobalPrefs and the account list are created lazily through
 * GlobalsFactory and ArrayListFactory.
 */
package app.account.summary

import app.model.AccountDetail
import app.parse.config.PdamBillApi
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.waterbill.ui.VoucherView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AccountSummaryPresenter(
    @JvmField val view : VoucherView,
    private val repository: PdamBillApi,
    private val disposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable(),
    private val mainSchedulers: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) : AccountSummaryView {

    private val globals: Lazy<GlobalPrefs> = lazy(GlobalsFactory)
    /**
     * One list exists for the presenter's lifetime, and each showAccounts call refills it.
     */
    private val accounts: Lazy<ArrayList<AccountDetail>> = lazy(ArrayListFactory)

    override fun clear() {
        val disposable = repository.fetchPdamBills()
            .observeOn(mainSchedulers)
            .subscribe(ProviderListHandler(this), ProviderErrorHandler(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        this.disposable.add(disposable)
    }

    override fun showAccounts() {
        try {
            val data = JSONArray(globals.value.localeCode)
            // The list is emptied before parsing so repeated calls do not pile up entries. If
            // parsing then throws, the list stays partly filled and the view is not updated.
            accounts.value.clear()
            for (i in 0 until data.length()) {
                val jsonObject : JSONObject = data.getJSONObject(i)
                val acc_no : String = jsonObject.getString("acc_no")
                val flag : String = jsonObject.getString("acc_debet_flag")
                val acc_balance : String = jsonObject.getString("acc_bal")
                val acc_curr : String = jsonObject.getString("acc_curr")
                val acc_type : String = jsonObject.getString("acc_type")
                val acc_product_name : String = jsonObject.getString("acc_prod_name")
                // This is an exact, case-sensitive match, so a flag of "t" is dropped here
                // although AccountListParser keeps it.
                if (flag == "T") {
                    val acc = AccountDetail(acc_no, acc_balance, acc_curr, acc_type, acc_product_name)
                    accounts.value.add(acc)
                }
            }
            // The view gets the presenter's own list, which the next showAccounts call empties and
            // refills.
            view.showVoucherList(accounts.value)
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }
    }
}
