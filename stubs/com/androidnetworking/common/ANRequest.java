// Stand-in for Fast Android Networking's com.androidnetworking.common.ANRequest and its builders
// (library not served): builds a real HTTP request, runs it with OkHttp on a worker thread and
// hands the reply (or an ANError) to the listener on the Android main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;

public class ANRequest<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ANRequest");
        t.setDaemon(true);
        return t;
    });
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Spec<?> spec;
    private volatile Call call;
    private volatile boolean cancelled;

    public ANRequest(GetRequestBuilder builder) { this.spec = builder; }

    public ANRequest(PostRequestBuilder builder) { this.spec = builder; }

    public ANRequest(MultiPartBuilder builder) { this.spec = builder; }

    public Priority getPriority() { return spec.priority; }

    public Object getTag() { return spec.tag; }

    public String getUrl() { return spec.url; }

    public void cancel(boolean forceCancel) {
        cancelled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    public boolean isCanceled() { return cancelled; }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        submit(() -> new JSONObject(fetchString()), listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        submit(() -> new JSONArray(fetchString()), listener::onResponse, listener::onError);
    }

    public void getAsString(StringRequestListener listener) {
        submit(this::fetchString, listener::onResponse, listener::onError);
    }

    public <R> void getAsObject(Class<R> objectClass, ParsedRequestListener<R> listener) {
        submit(() -> parse(fetchString(), objectClass), listener::onResponse, listener::onError);
    }

    public void getAsOkHttpResponse(OkHttpResponseListener listener) {
        submit(this::execute, listener::onResponse, listener::onError);
    }

    private interface Work<R> { R run() throws Exception; }

    private interface Sink<R> { void accept(R value); }

    private <R> void submit(Work<R> work, Sink<R> onResponse, Sink<ANError> onError) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                R result = work.run();
                main.post(() -> onResponse.accept(result));
            } catch (Exception e) {
                ANError error = toANError(e);
                main.post(() -> onError.accept(error));
            }
        });
    }

    /** Runs the request on the calling thread; the reply is returned whatever its status. */
    public Response execute() throws ANError {
        if (cancelled) throw cancelledError();
        try {
            OkHttpClient client = spec.client != null ? spec.client : AndroidNetworking.getClient();
            call = client.newCall(spec.toOkHttpRequest());
            return call.execute();
        } catch (IOException e) {
            if (cancelled) throw cancelledError();
            ANError error = new ANError(e);
            error.setErrorDetail("connectionError");
            throw error;
        }
    }

    /** Runs the request and returns the reply body; a reply with status 400 or above becomes an ANError. */
    public String fetchString() throws ANError {
        Response response = execute();
        try {
            String body = response.body() != null ? response.body().string() : "";
            if (response.code() >= 400) {
                ANError error = new ANError(response);
                error.setErrorCode(response.code());
                error.setErrorBody(body);
                error.setErrorDetail("responseFromServerError");
                throw error;
            }
            return body;
        } catch (IOException e) {
            ANError error = new ANError(e);
            error.setErrorDetail("connectionError");
            throw error;
        } finally {
            response.close();
        }
    }

    public static <R> R parse(String body, Class<R> objectClass) throws ANError {
        try {
            R result = new Gson().fromJson(body, objectClass);
            if (result == null) throw new ANError("empty response");
            return result;
        } catch (ANError e) {
            e.setErrorDetail("parseError");
            throw e;
        } catch (RuntimeException e) {
            ANError error = new ANError(e);
            error.setErrorDetail("parseError");
            throw error;
        }
    }

    public static ANError toANError(Throwable e) {
        if (e instanceof ANError) return (ANError) e;
        ANError error = new ANError(e);
        error.setErrorDetail("parseError");
        return error;
    }

    private static ANError cancelledError() {
        ANError error = new ANError("Request cancelled");
        error.setErrorDetail("requestCancelledError");
        return error;
    }

    /** What every request builder holds: URL, headers, parameters, body, priority, client, tag. */
    abstract static class Spec<B> {
        final String method;
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, String> bodyParams = new LinkedHashMap<>();
        final Map<String, String> multipartParams = new LinkedHashMap<>();
        final Map<String, File> multipartFiles = new LinkedHashMap<>();
        String jsonBody;
        String stringBody;
        boolean multipart;
        Priority priority = Priority.MEDIUM;
        OkHttpClient client;
        Object tag;

        Spec(String method, String url) {
            this.method = method;
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        B self() { return (B) this; }

        B header(String key, String value) { headers.put(key, value); return self(); }

        B headers(Map<String, String> headerMap) { if (headerMap != null) headers.putAll(headerMap); return self(); }

        B query(String key, String value) { query.put(key, value); return self(); }

        B path(String key, String value) { path.put(key, value); return self(); }

        B priority(Priority p) { priority = p; return self(); }

        B client(OkHttpClient c) { client = c; return self(); }

        B tag(Object t) { tag = t; return self(); }

        Request toOkHttpRequest() {
            String u = url;
            for (Map.Entry<String, String> e : path.entrySet()) u = u.replace("{" + e.getKey() + "}", e.getValue());
            HttpUrl.Builder urlBuilder = HttpUrl.get(u).newBuilder();
            for (Map.Entry<String, String> e : query.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            Request.Builder request = new Request.Builder().url(urlBuilder.build());
            for (Map.Entry<String, String> e : headers.entrySet()) request.addHeader(e.getKey(), e.getValue());
            RequestBody body = null;
            if (multipart) {
                MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : multipartParams.entrySet()) parts.addFormDataPart(e.getKey(), e.getValue());
                for (Map.Entry<String, File> e : multipartFiles.entrySet()) {
                    String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
                    parts.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), e.getValue()));
                }
                body = parts.build();
            } else if (jsonBody != null) {
                body = RequestBody.create(JSON, jsonBody);
            } else if (stringBody != null) {
                body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), stringBody);
            } else if (!bodyParams.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : bodyParams.entrySet()) form.add(e.getKey(), e.getValue());
                body = form.build();
            } else if (!method.equals("GET") && !method.equals("HEAD")) {
                body = RequestBody.create(null, new byte[0]);
            }
            return request.method(method, body).build();
        }
    }

    public static class GetRequestBuilder<B extends GetRequestBuilder> extends Spec<B> {
        public GetRequestBuilder(String url) { super("GET", url); }

        public B addHeaders(String key, String value) { return header(key, value); }

        public B addHeaders(Map<String, String> headerMap) { return headers(headerMap); }

        public B addQueryParameter(String key, String value) { return query(key, value); }

        public B addPathParameter(String key, String value) { return path(key, value); }

        public B setPriority(Priority priority) { return priority(priority); }

        public B setOkHttpClient(OkHttpClient okHttpClient) { return client(okHttpClient); }

        public B setTag(Object tag) { return tag(tag); }

        public ANRequest build() { return new ANRequest(this); }
    }

    public static class PostRequestBuilder<B extends PostRequestBuilder> extends Spec<B> {
        public PostRequestBuilder(String url) { this("POST", url); }

        protected PostRequestBuilder(String method, String url) { super(method, url); }

        public B addHeaders(String key, String value) { return header(key, value); }

        public B addHeaders(Map<String, String> headerMap) { return headers(headerMap); }

        public B addQueryParameter(String key, String value) { return query(key, value); }

        public B addPathParameter(String key, String value) { return path(key, value); }

        public B setPriority(Priority priority) { return priority(priority); }

        public B setOkHttpClient(OkHttpClient okHttpClient) { return client(okHttpClient); }

        public B setTag(Object tag) { return tag(tag); }

        public B addJSONObjectBody(JSONObject jsonObject) {
            if (jsonObject != null) jsonBody = jsonObject.toString();
            return self();
        }

        public B addStringBody(String body) { stringBody = body; return self(); }

        public B addBodyParameter(String key, String value) { bodyParams.put(key, value); return self(); }

        public B addBodyParameter(Map<String, String> params) { if (params != null) bodyParams.putAll(params); return self(); }

        public ANRequest build() { return new ANRequest(this); }
    }

    public static class PutRequestBuilder extends PostRequestBuilder<PutRequestBuilder> {
        public PutRequestBuilder(String url) { super("PUT", url); }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder<DeleteRequestBuilder> {
        public DeleteRequestBuilder(String url) { super("DELETE", url); }
    }

    public static class MultiPartBuilder<B extends MultiPartBuilder> extends Spec<B> {
        public MultiPartBuilder(String url) {
            super("POST", url);
            multipart = true;
        }

        public B addHeaders(String key, String value) { return header(key, value); }

        public B addHeaders(Map<String, String> headerMap) { return headers(headerMap); }

        public B addQueryParameter(String key, String value) { return query(key, value); }

        public B addPathParameter(String key, String value) { return path(key, value); }

        public B setPriority(Priority priority) { return priority(priority); }

        public B setOkHttpClient(OkHttpClient okHttpClient) { return client(okHttpClient); }

        public B setTag(Object tag) { return tag(tag); }

        public B addMultipartParameter(String key, String value) { multipartParams.put(key, value); return self(); }

        public B addMultipartFile(String key, File file) { multipartFiles.put(key, file); return self(); }

        public ANRequest build() { return new ANRequest(this); }
    }
}
