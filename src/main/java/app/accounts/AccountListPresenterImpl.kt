/*
 * Builds the debitable account list from a JSON array in the shared GlobalPrefs instance and runs
 * a two-stage remote fetch that reports to a RecipientView. loadAccounts parses on the caller's
 * thread into one list kept for the presenter's lifetime. fetchAccounts starts the first request,
 * and AccountListResultConsumer starts the second only after a successful first response. Errors
 * from both stages go to AccountListErrorConsumer.
 */
package app.accounts

import app.model.AccountDetail
import io.reactivex.functions.Consumer
import app.feature.listener.RequestStatus
import app.biller.model.BillerProviderListResponse
import app.biller.model.BillerItemListResponse
import app.network.parse.cached.PrepaidCatalogApi
import app.prepaid.RecipientView
import app.util3.AppHelper
import app.util3.GlobalPrefs
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AccountListPresenterImpl(
        val view: RecipientView,
        val telcoRepository: PrepaidCatalogApi,
        private val disposable: CompositeDisposable = CompositeDisposable(),
        private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()) : AccountListPresenter {

    /**
     * Resolved through ConfigSupplier on the first loadAccounts call, not at construction.
     */
    private val realmAccounts: Lazy<GlobalPrefs> = lazy(ConfigSupplier)
    /**
     * This list is never cleared, so each loadAccounts call appends to entries from earlier calls
     * and the view gets the accumulated list.
     */
    private val accountList: Lazy<MutableList<AccountDetail>> = lazy { EmptyListSupplier() }
    override fun loadAccounts() {
        with(realmAccounts.value) {
            try {
                // A null value ends the call silently: nothing is parsed and the view is not
                // updated.
                if (localeCode != null){
                    val accountJsonarray = JSONArray(localeCode)
                    var accountJsonObject: JSONObject

                    for (i in 0 until accountJsonarray.length()) {
                        accountJsonObject = accountJsonarray.getJSONObject(i)
                        // A missing key throws JSONException and abandons the remaining items;
                        // entries already added stay, but showAccountList is not called.
                        val accountNoo = accountJsonObject.getString("acc_no")
                        val accountDebet = accountJsonObject.getString("acc_debet_flag")
                        val accountBal = accountJsonObject.getString("acc_bal")
                        val accountCrr = accountJsonObject.getString("acc_curr")
                        val accountTyp = accountJsonObject.getString("acc_type")
                        val accountProd = accountJsonObject.getString("acc_prod_name")

                        // only debitable accounts are listed
                        if (accountDebet == "T"){
                            // Only the exact string "T" passes: for items flagged "T" and "F", one
                            // AccountDetail is added.
                            val accounts = AccountDetail(accountNoo, accountBal, accountCrr, accountTyp,accountProd)
                            this@AccountListPresenterImpl.accountList.value.add(accounts)
                        }
                    }
                    view.showAccountList(this@AccountListPresenterImpl.accountList.value)
                }
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
        }
    }

    override fun fetchAccounts() {
        val resultConsumer = AccountListResultConsumer(this)
        // Registered before the first request is subscribed, so the presenter's dispose() also
        // reaches the nested request added to it later.
        disposable.add(resultConsumer.pending)
        disposable.add(telcoRepository.fetchPrepaidProducts()
                .observeOn(mainSchedulers)
                .subscribe(resultConsumer,
                        AccountListErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()))
    }

    /**
     * After disposal, requests added by a later fetchAccounts are disposed at once by
     * CompositeDisposable and deliver nothing.
     */
    override fun dispose() = disposable.dispose()
}

/**
 * The telco provider list (names, logos and number prefixes) reached the presenter: the view gets
 * the providers, then the provider groups with their products are requested (BILLER_PROVIDERS).
 * A refusal shows the bank's message.
 */
class AccountListResultConsumer(private val presenter: AccountListPresenterImpl) : Consumer<BillerItemListResponse> {
    /**
     * Holds only the second-stage request.
     */
    internal val pending = CompositeDisposable()

    override fun accept(response: BillerItemListResponse) {
        if (!response.isSuccess) {
            presenter.view.onMessage(response.message, RequestStatus.PROVIDER_REQUEST)
            return
        }
        presenter.view.showTransferHistory(response.results)
        // Observes on the Android main thread directly, not on the presenter's injected scheduler.
        pending.add(presenter.telcoRepository.fetchPrepaidVouchers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<BillerProviderListResponse> { groups ->
                if (groups.isSuccess) {
                    presenter.view.showAccountCards(groups.results)
                } else {
                    presenter.view.onMessage(groups.message, RequestStatus.PROVIDER_REQUEST)
                }
            }, AccountListErrorConsumer(presenter)))
    }
}

/** A failed provider request goes to the view as a PROVIDER_REQUEST error. */
class AccountListErrorConsumer(private val presenter: AccountListPresenterImpl) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.view.onError(error, RequestStatus.PROVIDER_REQUEST)
    }
}
