package app.ralnefen.repository

import app.model.AccountDetail
import app.util3.GlobalPrefs
import org.json.JSONArray
import io.reactivex.Observable
import p.c.q.e.b.i

class RalnefenRepositoryImpl(private val globals: GlobalPrefs): RalnefenRepository {

    override fun getBills(): Observable<ArrayList<AccountDetail>> {
        // Null or empty localeCode yields an empty list without any parsing.
        return if (globals.localeCode.isNullOrEmpty()) {
            i(arrayListOf())
        } else {
            // JSONArray parses eagerly, so malformed text throws here.
            c.g(JSONArray(globals.localeCode))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(AccountListParser)
        }
    }
}
