/*
 * Builds a new RestService on each call, with Gson conversion and one timeout in seconds shared by
 * connect, read and write.
 */
package app.network.rest

import app.BuildConfig
import app.logging.LoggingInterceptor
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RestServiceFactory {

    /**
     * For example, a timeout of 30 gives 30-second connect, read and write limits.
     */
    fun createService(timeout: Long, baseUrl: String): RestService {

        // The base URL is validated before the HTTP client is configured
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))

        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            // Request logging is added only in the development flavor.
            if(BuildConfig.FLAVOR=="development") addInterceptor(LoggingInterceptor())
                }

        // The client is built only here, after the flavor check, so the interceptor is already set
        // when Retrofit receives the client.
        return retrofitBuilder
            .client(okHttpClient.build())
            .build()
            .create(RestService::class.java)

    }
}
