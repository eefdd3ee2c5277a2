/*
 * Source of the user's accounts and of account-detail requests, which return an observable
 * response list.
 */
package app.accounts.repository

import app.cardless.model.CashInOutRequestModel
import app.cardless.model.CashInOutResponseList
import app.model.AccountDetail
import io.reactivex.Observable

interface AccountsRepository {

    val accounts: List<AccountDetail>
    fun fetchAccountDetail(requestModel: CashInOutRequestModel): Observable<CashInOutResponseList>
}
