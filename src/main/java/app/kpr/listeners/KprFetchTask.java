/*
 * Runnable that prepares the activity's account detail and sends it to the KPR detail endpoint. It
 * copies the "c318" preference into the detail's gcn and sets its account type. It then builds a
 * JSON body from those two fields and posts it with a bearer token read from the "363a"
 * preference. The reply goes to a KprResponseHandler for the same activity.
 */
package app.kpr.listeners;

import com.elvera.mbanking.restfulapi.URL;
import com.elvera.mbanking.view.kpr.KPRActivity;

import app.model.AccountDetail;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.RealmHelper;

import com.androidnetworking.common.Priority;

import org.json.JSONException;
import org.json.JSONObject;

public final class KprFetchTask implements Runnable {
    public final KPRActivity activity;

    public KprFetchTask(KPRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        KPRActivity activity = this.activity;
        RealmHelper realmHelper = activity.realmHelper;
        // Without a realm helper the identifier is null, and the request further down is skipped.
        String identifier = realmHelper != null ? realmHelper.getPref("c318") : null;
        AccountDetail accountDetail = activity.accountDetail;
        if (accountDetail != null) {
            accountDetail.setGcn(identifier);
        }
        AccountDetail detail = activity.accountDetail;
        if (detail != null) {
            detail.setAccountType("01004");
        }
        // Nothing is sent when the realm helper is null, though the detail fields above have still
        // been updated.
        RealmHelper helper = activity.realmHelper;
        if (helper != null) {
            AccountDetail requestDetail = activity.accountDetail;
            JSONObject object = new JSONObject();
            try {
                // With a null detail both values are null; org.json's put removes a key given a
                // null value, so the body then has neither key.
                object.put("c318", requestDetail != null ? requestDetail.getGcn() : null);
                object.put("acctype", requestDetail != null ? requestDetail.getAccountType() : null);
            } catch (JSONException exception) {
                // A failed put is only logged, and the request is still sent with whatever was
                // added.
                AppHelper.logException(exception);
            }
            com.androidnetworking.common.ANRequest.PostRequestBuilder request = AppUtils.postRequest(URL.KPR_DETAIL, "Host", "MBANKING");
            StringBuilder builder = AppUtils.newStringBuilder("Bearer ");
            RealmHelper sessionHelper = activity.realmHelper;
            // A null token preference is appended as the text "null" after "Bearer ".
            request.addHeaders("Authorization", builder.append(sessionHelper != null ? sessionHelper.getPref("363a") : null).toString());
            request.addJSONObjectBody(AppHelper.buildRequestBody(object));
            request.setPriority(Priority.HIGH);
            request.setOkHttpClient(AppHelper.getHttpClient());
            // The request runs asynchronously, and the handler receives the JSON reply or the
            // error later.
            request.build().getAsJSONObject(new KprResponseHandler(activity));
        }
    }
}
