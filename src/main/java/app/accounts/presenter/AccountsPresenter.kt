package app.accounts.presenter

import app.accounts.repository.AccountsRepository
import app.cardless.listeners.CashInOutView
import app.cardless.model.CashInOutRequestModel
import app.util3.AppHelper
import app.util3.ErrorCode
import app.util3.GlobalConst
import app.util3.RealmHelper
import com.elvera.mbanking.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException

/**
 * Presents cash in/out account data. The scheduler parameter lets tests replace the Android main
 * thread.
 */
class AccountsPresenter(
    private val repository: AccountsRepository,
    private val view: CashInOutView,
    private val realmHelper: RealmHelper,
    private val compositeDisposable: CompositeDisposable = CompositeDisposable(),
    private val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()
) : AccountsContract {
    override fun requestAccountDetail(requestModel: CashInOutRequestModel) {
        view.setLoading(true)
        // Added to compositeDisposable so clear or dispose can cancel it. Results arrive on
        // mainSchedulers because they update the view.
        compositeDisposable.add(repository.fetchAccountDetail(requestModel)
            .observeOn(mainSchedulers)
            .subscribe({response ->
                val apiString = response.apiResponse.apiString
                if (response.apiResponse.apiStatus) {
                    // On success the session key, GCN, account code, account type and unlock nonce
                    // are stored. The stored account code is apiString.
                    realmHelper.savePref(GlobalConst.SESSIONKEY, response.sessionKey)
                    realmHelper.savePref(GlobalConst.GCN, response.gcn)
                    view.setLoading(false)
                    realmHelper.savePref(GlobalConst.LOCALEACCOUNTCODE, apiString)
                    realmHelper.savePref("accountType", response.accountType)
                    view.setExchangeRateList(response.doubleList)
                    realmHelper.savePref(GlobalConst.UNLOCKNONCEKEY, response.unlockNonce)
                } else {
                        view.setLoading(false)
                    // Every listed code except "1180" wipes session key, GCN, GCN status and
                    // customer ID before reporting. The fallback wipes nothing.
                    when (apiString) {
                        ErrorCode.SESSION_EXPIRED -> {
                        realmHelper.setPref(GlobalConst.SESSIONKEY, "")
                        realmHelper.setPref(GlobalConst.GCN, "")
                        realmHelper.setPref(GlobalConst.GCNSTATUS, "")
                        realmHelper.setPref(GlobalConst.CUSTOMERID, "")
                        // The first error argument is 2 for these session-wiping codes, 3 for
                        // "1180", "999" and thrown errors, and 1 for anything else.
                        view.error(2, response.apiResponse.toString(), R.string.error_expired)
                    }
                    "1180" -> view.error(3, response.apiResponse.toString(), R.string.error_999)
                    "404" -> {
                        realmHelper.setPref(GlobalConst.SESSIONKEY, "")
                        realmHelper.setPref(GlobalConst.GCN, "")
                        realmHelper.setPref(GlobalConst.GCNSTATUS, "")
                        realmHelper.setPref(GlobalConst.CUSTOMERID, "")
                        view.error(2, response.apiResponse.toString(), R.string.error_404)
                    }
                    "767.sk.invalid" -> {
                        realmHelper.setPref(GlobalConst.SESSIONKEY, "")
                        realmHelper.setPref(GlobalConst.GCN, "")
                        realmHelper.setPref(GlobalConst.GCNSTATUS, "")
                        realmHelper.setPref(GlobalConst.CUSTOMERID, "")
                        view.error(2, response.apiResponse.toString(), R.string.error_invalid_session)
                    }
                    "999" -> {
                        realmHelper.setPref(GlobalConst.SESSIONKEY, "")
                        realmHelper.setPref(GlobalConst.GCN, "")
                        realmHelper.setPref(GlobalConst.GCNSTATUS, "")
                        realmHelper.setPref(GlobalConst.CUSTOMERID, "")
                        view.error(3, response.apiResponse.toString(), R.string.error_999)
                    }
                    else -> view.error(1, response.apiResponse.apiString, R.string.error_failed)
                }
                }
            }, {throwable ->
                AppHelper.recordException(throwable)
                // Every throwable is recorded first. IOException and other failures both use
                // category 3 and differ only in the message resource.
                if (throwable is IOException) {
                    view.setLoading(false)
                    view.error(3, throwable.toString(), R.string.error_999)
                } else {
                    view.setLoading(false)
                    view.error(3, throwable.toString(), R.string.error_failed)
                }
            }))
    }

    override fun clearSubscriptions() {
        // Cancels pending requests but still accepts new ones.
        compositeDisposable.clear()
    }

    override fun loadAccounts() {
        // Synchronous: the accounts are parsed on the calling thread.
        view.showAccountList(repository.accounts)
    }

    override fun disposeSubscriptions() {
        // After dispose, any later add is disposed immediately, so requestAccountDetail no longer
        // delivers results.
        compositeDisposable.dispose()
    }

}
