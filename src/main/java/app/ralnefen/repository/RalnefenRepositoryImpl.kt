/*
 * Builds the bill list by parsing the JSON array text stored in GlobalPrefs.localeCode with
 * AccountListParser.
 */
package app.ralnefen.repository

import app.model.AccountDetail
import app.util3.GlobalPrefs
import org.json.JSONArray
import io.reactivex.Observable

class RalnefenRepositoryImpl(private val globals: GlobalPrefs): RalnefenRepository {

    override fun getBills(): Observable<ArrayList<AccountDetail>> {
        // Null or empty stored text emits an empty list straight away, with no io scheduler.
        return if (globals.localeCode.isNullOrEmpty()) {
            Observable.just(arrayListOf())
        } else {
            // The JSONArray is built eagerly, so malformed text throws from getBills itself.
            Observable.just(JSONArray(globals.localeCode))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(AccountListParser.parser) as Observable<ArrayList<AccountDetail>>
        }
    }
}
