// Stand-in for Fast Android Networking's com.rx2androidnetworking.Rx2ANRequest (library not
// served): the request as RxJava 2 sources; the HTTP call runs when subscribed (on the thread
// chosen with subscribeOn) and is cancelled on dispose.
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import org.json.JSONArray;
import org.json.JSONObject;

public class Rx2ANRequest extends ANRequest<Rx2ANRequest> {

    public Rx2ANRequest(ANRequest.GetRequestBuilder builder) { super(builder); }

    public Rx2ANRequest(ANRequest.PostRequestBuilder builder) { super(builder); }

    public Rx2ANRequest(ANRequest.MultiPartBuilder builder) { super(builder); }

    public <T> Observable<T> getObjectObservable(Class<T> objectClass) {
        return Observable.fromCallable(() -> parse(fetchString(), objectClass)).doOnDispose(() -> cancel(true));
    }

    public <T> Flowable<T> getObjectFlowable(Class<T> objectClass) {
        return Flowable.fromCallable(() -> parse(fetchString(), objectClass)).doOnCancel(() -> cancel(true));
    }

    public <T> Single<T> getObjectSingle(Class<T> objectClass) {
        return Single.fromCallable(() -> parse(fetchString(), objectClass)).doOnDispose(() -> cancel(true));
    }

    public Observable<JSONObject> getJSONObjectObservable() {
        return Observable.fromCallable(() -> new JSONObject(fetchString())).doOnDispose(() -> cancel(true));
    }

    public Observable<JSONArray> getJSONArrayObservable() {
        return Observable.fromCallable(() -> new JSONArray(fetchString())).doOnDispose(() -> cancel(true));
    }

    public Observable<String> getStringObservable() {
        return Observable.fromCallable(this::fetchString).doOnDispose(() -> cancel(true));
    }

    public static class GetRequestBuilder extends ANRequest.GetRequestBuilder<GetRequestBuilder> {
        public GetRequestBuilder(String url) { super(url); }

        @Override
        public Rx2ANRequest build() { return new Rx2ANRequest(this); }
    }

    public static class PostRequestBuilder extends ANRequest.PostRequestBuilder<PostRequestBuilder> {
        public PostRequestBuilder(String url) { super(url); }

        protected PostRequestBuilder(String method, String url) { super(method, url); }

        @Override
        public Rx2ANRequest build() { return new Rx2ANRequest(this); }
    }

    public static class PutRequestBuilder extends PostRequestBuilder {
        public PutRequestBuilder(String url) { super("PUT", url); }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder {
        public DeleteRequestBuilder(String url) { super("DELETE", url); }
    }

    public static class MultiPartBuilder extends ANRequest.MultiPartBuilder<MultiPartBuilder> {
        public MultiPartBuilder(String url) { super(url); }

        @Override
        public Rx2ANRequest build() { return new Rx2ANRequest(this); }
    }
}
