/*
 * Turns authorized HTTP GET and POST calls into cold flows of UI state for the repositories. Each
 * call builds headers with a bearer token read from realmHelper, sends the request through a
 * service made by restApi for the given timeout and base URL, decrypts the body with AppHelper and
 * parses it with Gson into the caller's class. Every flow emits Loading first, then one Success or
 * Failed built from the decoded JSON, or Error when the HTTP status fails or any step throws.
 */
package app.data.remote.source

import app.network.rest.RestClientConfig
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import app.util3.AppHelper
import app.util3.RealmHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Keeps no mutable state; each call returns a new cold flow, so nothing is sent until collection
 * starts, and collecting again repeats the request.
 */
class RemoteDataSourceImpl(private val restApi: RestClientConfig, private val realmHelper: RealmHelper) :
    ResultStreamSource {

    // The repositories call these two (ResultStreamSource); the request goes to the full url, so the
    // base URL Retrofit needs is that url's own scheme and host.
    override fun <T> stream(url: String, clazz: Class<T>, timeOut: Long, contentType: String): Flow<UiState<T>> =
        fetchApiMethodGetCustomTimeoutWithSessionKeyWithOutRequest(url, clazz, timeOut, baseOf(url))

    override fun <T> streamWithBody(url: String, body: Any, clazz: Class<T>, timeOut: Long, contentType: String): Flow<UiState<T>> =
        fetchApiMethodPostCustomTimeoutWithSessionKey(url, body, clazz, timeOut, baseOf(url))

    private fun baseOf(url: String): String = url.substring(0, url.indexOf('/', url.indexOf("//") + 2) + 1)

    fun <T> fetchApiMethodGetCustomTimeoutWithSessionKeyWithOutRequest(
        url: String,
        classOfResponseModel: Class<T>,
        cancelTimeout: Long,
        baseUrl: String
    ): Flow<UiState<T>> {
        var headers: HashMap<String, String>
        // One ANError per call, captured by the flow; only a failed HTTP response fills its code
        // and detail, so errors from other steps carry fields this code never set.
        val error = com.androidnetworking.error.ANError()

        return flow {
            emit(UiState.Loading)

            headers = HashMap<String, String>()
            headers["Host"] = "MBANKING"
            headers["Content-Type"] = "application/json"
            headers["Accept"] = "application/json"
            // Read inside the flow, so each collection uses the token stored at that moment.
            headers["Authorization"] = "Bearer " + realmHelper.getDecryptedPref("363a")

            val deleteRequest =
                restApi.restClient.createService(cancelTimeout, baseUrl = baseUrl).getRequest(url, headers)

            if (deleteRequest.isSuccessful) {
                val apiResponse = deleteRequest.body()
                val jSon = AppHelper.decryptResponse(apiResponse)

                // optBoolean and optString give false and an empty string for missing keys, so a
                // body without them counts as a failure with an empty code.
                val success = jSon.optBoolean("success")
                val responseMessage = jSon.optString("message")
                val responseMessageCode = jSon.optString("messagecode")

                // Parsed before the success check, so Failed states also carry the model.
                val models = Gson().fromJson<T>(jSon.toString(), classOfResponseModel)

                // Success needs a non-null body and success true; otherwise M10, M11 and T1 map to
                // WRONG_PIN, BLOCKED_ACCOUNT and TIME_OUT, and any other code gives Failed with no
                // status.
                if (apiResponse != null && success)
                    emit(UiState.Success(models))
                else
                    when (responseMessageCode) {
                        "M10" -> {
                            emit(
                                UiState.Failed(
                                    responseMessage,
                                    responseMessageCode,
                                    models,
                                    RequestStatus.WRONG_PIN
                                )
                            )
                        }
                        "M11" -> {
                            emit(
                                UiState.Failed(
                                    responseMessage,
                                    responseMessageCode,
                                    models,
                                    RequestStatus.BLOCKED_ACCOUNT
                                )
                            )
                        }
                        "T1" -> {
                            emit(
                                UiState.Failed(
                                    responseMessage,
                                    responseMessageCode,
                                    models,
                                    RequestStatus.TIME_OUT
                                )
                            )
                        }
                        else -> {
                            emit(UiState.Failed(responseMessage, responseMessageCode, models))
                        }
                    }

            } else {
                // The status code and reason phrase of the raw OkHttp response are stored before
                // throwing so that catch can hand them on inside UiState.Error.
                error.errorCode = deleteRequest.raw().code()
                error.errorDetail = deleteRequest.raw().message()
                throw error
            }
        }
            .catch {
                // catch sits before flowOn, so it also runs on the IO dispatcher and covers the
                // request, decryption and parsing; the flow then ends with Error instead of
                // throwing to the collector.
                AppHelper.recordException(it)
                emit(UiState.Error(error))
            }.flowOn(Dispatchers.IO)
    }

    /**
     * Works like the GET variant, but first turns the request object into an encrypted JSON body;
     * responses and errors are mapped the same way.
     */
    fun <T> fetchApiMethodPostCustomTimeoutWithSessionKey(
        url: String,
        requestObject: Any,
        classOfResponseModel: Class<T>,
        cancelTimeout: Long,
        baseUrl: String,
    ): Flow<UiState<T>> {
        var headers: HashMap<String, String>
        var jsonBody: RequestBody?
        val error = com.androidnetworking.error.ANError()
        return flow {
            emit(UiState.Loading)

            // A JSONObject is used as given; any other object is serialized by Gson and parsed
            // back, so encryptJson always receives a JSONObject.
            val bodyObj = if (requestObject is JSONObject) {
                requestObject
            } else {
                JSONObject(Gson().toJson(requestObject))
            }
            // Built inside the flow, so a failure in serializing or encrypting also ends in Error
            // rather than escaping the call.
            jsonBody =
                RequestBody.create(restApi.jsonMediaType, AppHelper.encryptJson(bodyObj).toString())

            headers = HashMap<String, String>()
            headers["Host"] = "MBANKING"
            headers["Content-Type"] = "application/json"
            headers["Accept"] = "application/json"
            headers["Authorization"] = "Bearer " + realmHelper.getDecryptedPref("363a")

            val deleteRequest =
                restApi.restClient.createService(cancelTimeout, baseUrl = baseUrl).postRequest(url, headers, jsonBody)

            if (deleteRequest.isSuccessful) {
                val apiResponse = deleteRequest.body()
                val jSon = AppHelper.decryptResponse(apiResponse)

                val success = jSon.optBoolean("success")
                val responseMessage = jSon.optString("message")
                val responseMessageCode = jSon.optString("messagecode")

                val models = Gson().fromJson<T>(jSon.toString(), classOfResponseModel)

                // Same mapping as the GET variant: a non-null body with success true gives
                // Success, otherwise the message code picks the status.
                if (apiResponse != null && success)
                    emit(UiState.Success(models))
                else
                    when (responseMessageCode) {
                        "M10" -> {
                            emit(
                                UiState.Failed(
                                    responseMessage,
                                    responseMessageCode,
                                    models,
                                    RequestStatus.WRONG_PIN
                                )
                            )
                        }
                        "M11" -> {
                            emit(
                                UiState.Failed(
                                    responseMessage,
                                    responseMessageCode,
                                    models,
                                    RequestStatus.BLOCKED_ACCOUNT
                                )
                            )
                        }
                        "T1" -> {
                            emit(
                                UiState.Failed(
                                    responseMessage,
                                    responseMessageCode,
                                    models,
                                    RequestStatus.TIME_OUT
                                )
                            )
                        }
                        else -> {
                            emit(UiState.Failed(responseMessage, responseMessageCode, models))
                        }
                    }

            } else {
                error.errorCode = deleteRequest.raw().code()
                error.errorDetail = deleteRequest.raw().message()
                throw error
            }
        }
            .catch {
                AppHelper.recordException(it)
                emit(UiState.Error(error))
            }.flowOn(Dispatchers.IO)
    }
}
