/*
 * Declares Retrofit calls where each request supplies its own URL and headers and gets back the
 * raw Response with a Gson JsonObject body.
 */
package app.network.rest

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface RestService {

    /**post request**/
    @POST()
    suspend fun postRequest(@Url url: String, @HeaderMap params: Map<String,String>, @Body requestBody : RequestBody?) : Response<JsonObject>

    /**
     * A relative url resolves against the Retrofit base URL, while an absolute one replaces it.
     */
    @GET()
    suspend fun getRequest(@Url url: String, @HeaderMap params : Map<String, String>) : Response<JsonObject>


}
