// Stand-in for Fast Android Networking's com.rx2androidnetworking.Rx2AndroidNetworking (library
// not served): hands out the RxJava 2 request builders.
package com.rx2androidnetworking;

public class Rx2AndroidNetworking {
    private Rx2AndroidNetworking() {
    }

    public static Rx2ANRequest.GetRequestBuilder get(String url) { return new Rx2ANRequest.GetRequestBuilder(url); }

    public static Rx2ANRequest.PostRequestBuilder post(String url) { return new Rx2ANRequest.PostRequestBuilder(url); }

    public static Rx2ANRequest.PutRequestBuilder put(String url) { return new Rx2ANRequest.PutRequestBuilder(url); }

    public static Rx2ANRequest.DeleteRequestBuilder delete(String url) { return new Rx2ANRequest.DeleteRequestBuilder(url); }

    public static Rx2ANRequest.MultiPartBuilder upload(String url) { return new Rx2ANRequest.MultiPartBuilder(url); }
}
