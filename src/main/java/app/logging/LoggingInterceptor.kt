/*
 * Logs every OkHttp exchange to FileLogger. It first proceeds with the chain and then renders the
 * request and response bodies. Each body goes through AppHelper.globalResp when it parses as a
 * JSON object, and is then pretty-printed and truncated. The URL, the masked headers, both bodies
 * and the status code are written in a fixed block. On an IOException it logs the request side and
 * the exception message, then rethrows. The response body is read from a cloned buffer, so the
 * returned response stays readable for the caller.
 */
package app.logging

import app.ui.callbacks.FileLogger
import app.util3.AppHelper
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

/**
 * Interceptor that logs each exchange. JSON payloads are passed through AppHelper.globalResp before
 * logging; payloads that are not JSON are logged as they are.
 */
class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            // The request is forwarded first, so any IOException from the network jumps to the
            // catch. That branch logs only the request side.
            val response = chain.proceed(request)

            // A body that is not a JSON object makes JSONObject throw, and the raw text is used
            // instead. This includes a missing body, which is read as an empty string.
            val requestBody = try {
                AppHelper.globalResp(JSONObject(bodyToString(request.body()))).toString()

            } catch (exception: JSONException) {
                bodyToString(request.body())
            }

            val requestBodyFormat = prettyPrint(requestBody)

            val responseBody = try {
                AppHelper.globalResp(JSONObject(responseBodyToString(response.body()))).toString()
            } catch (exception: JSONException) {
                responseBodyToString(response.body())
            }

            val responseBodyFormat = prettyPrint(responseBody)
            FileLogger.log("URL", request.url().toString())
            // Headers go through redactHeaders so the bearer token never reaches the log file.
            FileLogger.log("Request Header", redactHeaders(request.headers()))
            FileLogger.log("Request Body", truncate(requestBodyFormat))
            FileLogger.log("Response Code", response.code().toString())
            FileLogger.log("Response Body", truncate(responseBodyFormat))
            FileLogger.log("====", "=====================")
            FileLogger.log("====", "=====================")
            FileLogger.log("====", "=====================")
            FileLogger.log("END", "====================>")
            // logExchange reads both bodies again. The request is written into a new buffer and
            // the response is read from another clone, so the response returned below is
            // unaffected.
            logExchange(request, response)
            response

        } catch (e: IOException) {
            val request = chain.request()
            val requestBody = try {
                AppHelper.globalResp(JSONObject(bodyToString(request.body()))).toString()
            } catch (exception: JSONException) {
                bodyToString(request.body())
            }

            val requestBodyFormat = prettyPrint(requestBody)
            FileLogger.log("URL", request.url().toString())
            FileLogger.log("Request Header", redactHeaders(request.headers()))
            FileLogger.log("Request Body", truncate(requestBodyFormat))
            FileLogger.log("Exception", e.message)
            FileLogger.log("====", "=====================")
            FileLogger.log("====", "=====================")
            FileLogger.log("====", "=====================")
            FileLogger.log("END", "====================>")

            val failedRequest = chain.request()
            val requestBodyLogs = try {
                AppHelper.globalResp(JSONObject(bodyToString(failedRequest.body()))).toString()
            } catch (exception: JSONException) {
                bodyToString(failedRequest.body())
            }
            val requestUrl = "URL: ${failedRequest.url()}"
            val requestHeader = "Request Header: \n${failedRequest.headers()}"
            e.message

            // The failure is passed on to the caller.
            throw e
        }
    }

    /**
     * Replaces only the Authorization value with ***. Headers without it are returned unchanged,
     * and every other value stays visible.
     */
    private fun redactHeaders(headers: Headers): String {
        if (headers.get("Authorization") == null) return headers.toString()
        return headers.newBuilder().set("Authorization", "***").build().toString()
    }

    /**
     * Re-indents any text Gson can parse. On JsonSyntaxException the input is returned as it is,
     * so bodies that are not JSON can still be logged.
     */
    fun prettyPrint(json: String): String {
        var prettyJson = ""
        try {
            val gson = GsonBuilder().setPrettyPrinting().create()
            val je: JsonElement = JsonParser().parse(json)
            prettyJson = gson.toJson(je)
        } catch (e: JsonSyntaxException) {
            prettyJson = json
        }
        return prettyJson
    }

    fun logExchange(request: Request, response: Response) {
        val requestBodyLog: String

        val requestBody = try {
            AppHelper.globalResp(JSONObject(bodyToString(request.body()))).toString()
        } catch (exception: JSONException) {
            bodyToString(request.body())
        }

        requestBodyLog = prettyPrint(requestBody)

        val responseBody = try {
            AppHelper.globalResp(JSONObject(responseBodyToString(response.body()))).toString()
        } catch (exception: JSONException) {
            responseBodyToString(response.body())
        }

        val response = prettyPrint(responseBody)

        val req_url = "URL: ${request.url()}"
        val req_header = "Request Header: \n${request.headers()}"

        // The response text is split only when it is longer than 4000 characters. For example,
        // 9000 characters gives chunks of 4000, 4000 and 1000.
        var CHUNK_SIZE = 4000
        if (response.length > CHUNK_SIZE) {
            var chunks = response.chunked(CHUNK_SIZE) as ArrayList<String>
            chunks.size
            for (chunk in chunks) {
                // Chunks are walked through but not written anywhere.
            }
        }

    }

    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8. A null body gives an empty
     * string, and an IOException during the write gives the text fail to convert.
     */
    fun bodyToString(requestBody: RequestBody?): String {
        try {
            val buffer = Buffer()
            requestBody?.writeTo(buffer) ?: return ""
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "fail to convert"
        }
    }

    fun responseBodyToString(response: ResponseBody?): String {
        val source = response?.source() ?: return "fail to convert"
        // Requesting Long.MAX_VALUE bytes buffers the whole body. Reading from a clone then leaves
        // the original buffer intact for whoever consumes the response.
        source.request(Long.MAX_VALUE)
        return source.buffer().clone().readString(Charset.forName("UTF-8"))
    }

    fun truncate(text: String): String {
        val max_text_length = 3000
        // Text up to 3000 characters is kept whole. Longer text is cut to its first 1000
        // characters (3000 / 3), so a 4500-character body logs as 1000.
        return text.substring(0, if (text.length > max_text_length) max_text_length / 3 else text.length)
    }


}
