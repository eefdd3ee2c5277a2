/*
 * Runnable that fills the KTA activity's stored request with a preference value and a fixed
 * account type, then builds a JSON body from those two fields. It posts the body to URL.KTA_URL
 * with a bearer token read from the same helper. The helper and the request must be non-null,
 * because every access goes through Intrinsics.checkNotNull, which throws NullPointerException.
 */
package m.i.a.e0.kta;

import com.elvera.mbanking.restfulapi.URL;
import com.elvera.mbanking.view.kta.KTAActivity;

import app.mobile.banking.model.KtaRequest;
import app.util3.AppHelper;
import app.util3.RealmHelper;

import kotlin.jvm.internal.Intrinsics;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the KTA request built from the activity's stored request and prefs.
 * KtaResponseListener handles the response for the same activity.
 */
public final class SessionBalanceRequest implements Runnable {

    public final KTAActivity activity;

    public SessionBalanceRequest(KTAActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KTAActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RealmHelper helper = activity.helper;
        Intrinsics.checkNotNull(helper);
        String prefValue = helper.getPref("c318");
        KtaRequest request = activity.request;
        Intrinsics.checkNotNull(request);
        // The activity's stored request is changed in place, so it keeps these values after this
        // call.
        request.setPrefValue(prefValue);
        KtaRequest request2 = activity.request;
        Intrinsics.checkNotNull(request2);
        // The account type is a fixed value, not taken from the activity.
        request2.setAccType("01004");
        KtaRequest request3 = activity.request;
        Intrinsics.checkNotNull(request3);
        RealmHelper helper2 = activity.helper;
        Intrinsics.checkNotNull(helper2);
        // A null session key makes this check throw before any request is built.
        Intrinsics.checkNotNullExpressionValue(helper2.getPref("363a"), "helper!!.getPref(GlobalConst.SESSIONKEY)");
        JSONObject jSONObject = new JSONObject();
        try {
            // Values are read back from the request rather than from locals, so the body matches
            // what the request now holds.
            jSONObject.put("c318", request3.getPrefValue());
            jSONObject.put("acctype", request3.getAccType());
        } catch (JSONException e) {
            AppHelper.logException(e);
        }
        ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder(URL.KTA_URL);
        requestBuilder.addHeaders("Host", "MBANKING");
        StringBuilder authorization = new StringBuilder("Bearer ");
        RealmHelper helper3 = activity.helper;
        Intrinsics.checkNotNull(helper3);
        // The header is "Bearer " followed by the session key; for a key "abc" it reads "Bearer
        // abc".
        requestBuilder.addHeaders("Authorization", authorization.append(helper3.getPref("363a")).toString());
        // The body is the two-field object wrapped by AppHelper.globalReq, not the bare object.
        requestBuilder.addJSONObjectBody(AppHelper.globalReq(jSONObject));
        requestBuilder.setPriority(Priority.HIGH);
        // HIGH priority and the client returned by AppHelper.getHttpClient() are set on this
        // request only.
        requestBuilder.setOkHttpClient(AppHelper.getHttpClient());
        // getAsJSONObject sends the request asynchronously, so run returns without waiting for the
        // reply.
        requestBuilder.build().getAsJSONObject(new KtaResponseListener(activity));
    }
}
