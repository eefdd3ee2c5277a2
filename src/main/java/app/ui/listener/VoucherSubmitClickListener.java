/*
 * Click handler that submits the current voucher. It closes the confirm dialog, builds an
 * encrypted JSON body from the c318 preference and the voucher key, and posts it with a Bearer
 * header. The reply goes to VoucherDetailResponseListener.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.RealmHelper;

import com.elvera.mbanking.activity.VoucherDetailActivity;
import com.elvera.mbanking.restfulapi.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class VoucherSubmitClickListener implements View.OnClickListener {
    public final VoucherDetailActivity activity;

    public VoucherSubmitClickListener(VoucherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = activity.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        RealmHelper realmHelper = activity.prefs;
        // prefs may be null, in which case c318 is null.
        String c318Str = realmHelper != null ? realmHelper.getDecryptedPref("c318") : null;

        JSONObject params = new JSONObject();
        try {
            params.put("c318", AppHelper.filterInput(c318Str, "string"));
            params.put("voucher_key", AppHelper.filterInput(activity.voucherKey, "string"));
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }

        params.toString();
        String baseUrl = URL.baseUrl;

        com.androidnetworking.common.ANRequest.PostRequestBuilder req = AppUtils.createPair(URL.voucherSubmit, "Host", "MBANKING");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        RealmHelper currentPrefs = activity.prefs;
        // The token is the decrypted "363a" preference, appended after "Bearer ".
        sb.append(currentPrefs != null ? currentPrefs.getDecryptedPref("363a") : null);
        req.addHeaders("Authorization", sb.toString());
        // The body is encrypted with AppHelper.encryptJson; the request is high priority and uses
        // AppHelper's default OkHttp client.
        req.addJSONObjectBody(AppHelper.encryptJson(params));
        req.setPriority(com.androidnetworking.common.Priority.HIGH);
        req.setOkHttpClient(AppHelper.createDefaultHttpClient());
        req.build().getAsJSONObject(new VoucherDetailResponseListener(activity));
    }
}
