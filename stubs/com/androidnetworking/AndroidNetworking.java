// Stand-in for Fast Android Networking's com.androidnetworking.AndroidNetworking (library not
// served): entry point that hands out request builders and keeps the default OkHttp client.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.ANRequest;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static volatile OkHttpClient client;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        getClient();
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (AndroidNetworking.class) {
                if (client == null) client = new OkHttpClient();
            }
        }
        return client;
    }

    public static ANRequest.GetRequestBuilder get(String url) { return new ANRequest.GetRequestBuilder(url); }

    public static ANRequest.PostRequestBuilder post(String url) { return new ANRequest.PostRequestBuilder(url); }

    public static ANRequest.PutRequestBuilder put(String url) { return new ANRequest.PutRequestBuilder(url); }

    public static ANRequest.DeleteRequestBuilder delete(String url) { return new ANRequest.DeleteRequestBuilder(url); }

    public static ANRequest.MultiPartBuilder upload(String url) { return new ANRequest.MultiPartBuilder(url); }
}
