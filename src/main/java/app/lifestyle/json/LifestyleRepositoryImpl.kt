/*
 * Builds a high-priority GET request for the given URL with JSON and Bearer headers, runs it on
 * the RxJava IO scheduler and maps the JSON body into a lifestyle result stream.
 */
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
        // The stored preference is read on every call, so the Authorization header carries
        // whatever value is stored when the request is built.
        val ss = realmHelper.getDecryptedPref("363a")
        val request = com.rx2androidnetworking.Rx2ANRequest.GetRequestBuilder(url)
        request.addHeaders("Content-Type", "application/json")
        request.addHeaders("Accept", "application/json")
        request.addHeaders("Host", "MBANKING")
        request.setPriority(Priority.HIGH)
        request.setOkHttpClient(AppHelper.createDefaultHttpClient())
        request.addHeaders("Authorization", "Bearer $ss")
        // subscribeOn moves the request work onto the IO pool, and LifestyleJsonMapper.instance
        // converts each JsonObject into the result type.
        return com.rx2androidnetworking.Rx2ANRequest(request)
                .getObjectFlowable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map(LifestyleJsonMapper.instance) as Flowable<LifestyleResponseListResult>
    }
}
