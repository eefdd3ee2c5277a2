// Stand-in for Fast Android Networking's HttpLoggingInterceptor (library not served): an OkHttp
// interceptor that logs requests and replies at the chosen level.
package com.androidnetworking.interceptors;

import android.util.Log;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    public interface Logger {
        void log(String message);

        Logger DEFAULT = message -> Log.d("HttpLogging", message);
    }

    private final Logger logger;
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level lvl = level;
        Request request = chain.request();
        if (lvl == Level.NONE) return chain.proceed(request);
        logger.log("--> " + request.method() + " " + request.url());
        if (lvl != Level.BASIC) {
            logger.log(request.headers().toString());
            if (lvl == Level.BODY && request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                logger.log(buffer.readUtf8());
            }
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + response.request().url() + " ("
                + (System.nanoTime() - start) / 1000000L + "ms)");
        if (lvl != Level.BASIC) {
            logger.log(response.headers().toString());
            if (lvl == Level.BODY && response.body() != null) logger.log(response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
