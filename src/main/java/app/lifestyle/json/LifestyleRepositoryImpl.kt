package app.lifestyle.json

import app.lifestyle.model.LifestyleResponseListResult
import app.util3.AppHelper
import app.util3.RealmHelper
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject

class LifestyleRepositoryImpl(private val realmHelper: RealmHelper) : LifestyleRepository {

    override fun fetchLifestyles(url: String): Flowable<LifestyleResponseListResult> {
        // Read on every call, so each request uses the currently stored value.
        val ss = realmHelper.getDecryptedPref("363a")
        val request = m.k.a.c(url)
        request.a("Content-Type", "application/json")
        request.a("Accept", "application/json")
        request.a("Host", "MBANKING")
        request.a = Priority.HIGH
        request.f = AppHelper.createDefaultHttpClient()
        request.a("Authorization", "Bearer $ss")
        return m.k.a(request)
                .j(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map(LifestyleJsonMapper.instance)
    }
}
