/*
 * Supplies the bill list as an observable of account details.
 */
package app.ralnefen.repository

import app.model.AccountDetail
import io.reactivex.Observable

interface RalnefenRepository {

    fun getBills(): Observable<ArrayList<AccountDetail>>
}
