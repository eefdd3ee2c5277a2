package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.KartuSayaActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.cardinfo.KartuSayaResp;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;

/**
 * Handles the card statement request. Success fills up to three month tabs or shows the empty
 * state; failure shows the server's title and body.
 */
public class CardListResponseListener implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final KartuSayaActivity activity;

    public CardListResponseListener(KartuSayaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        activity.detailLayout2.setVisibility(View.GONE);
        activity.utils.dismissDialog();
        activity.utils.showDismissibleFailedDialog(activity, R.drawable.cross_ic, "Oops", activity.getString(R.string.timeout));

        // A nonzero o goes to the error-code handler as text. Otherwise the error is only
        // recorded.
        if (anError.getErrorCode() != 0) {
            String message;

            int code = anError.getErrorCode();
            activity.utils.handleErrorCodeSimple(activity, String.valueOf(code));

            try {
                JSONObject json = new JSONObject(anError.getErrorBody());
                message = json.getString("message");

                String errorCode = String.valueOf(anError.getErrorCode());
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
        } else {
            AppHelper.recordException(anError);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.utils.dismissDialog();
        JSONObject json = AppHelper.decryptJson(response);
        String dec = String.valueOf(json);

        // lazily create the shared JsonHelper
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper helper = JsonHelper.instance;
        KartuSayaResp cardInfoResponse = helper.fromJson(json.toString(), KartuSayaResp.class);

        String message = cardInfoResponse.getMessage();

        boolean success = cardInfoResponse.getSuccess();
        if (success) {
            activity.statements = cardInfoResponse.getResults().getStatement_list();

            // A success with no statements list shows the empty-state layout instead of the month
            // tabs.
            if (activity.statements != null) {
                activity.updatePayVisibility();

                for (int i = 0; i < activity.statements.size(); i++) {
                    // Months arrive as 1-based strings, so "1" maps to monthNames[0]. A
                    // non-numeric month throws NumberFormatException. More statements than
                    // monthTexts entries overflows the array.
                    int n = Integer.parseInt(activity.statements.get(i).getMonth());
                    String res = activity.monthNames[n - 1];
                    activity.monthTexts[i].setText(res);
                }

                // The first statement is shown by default.
                activity.showStatement(0);

                // With fewer than three statements, the unused tabs are hidden and disabled.
                // INVISIBLE keeps their space, so the remaining tabs do not shift.
                if (activity.statements.size() == 2) {
                    activity.month3Text.setVisibility(View.INVISIBLE);
                    activity.month3Text.setEnabled(false);
                } else if (activity.statements.size() == 1) {
                    activity.month3Text.setVisibility(View.INVISIBLE);
                    activity.month3Text.setEnabled(false);
                    activity.month2Text.setVisibility(View.INVISIBLE);
                    activity.month2Text.setEnabled(false);
                }

            } else {
                activity.linearView.setVisibility(View.GONE);
                activity.detailLayout.setVisibility(View.GONE);
                activity.noDetailLayout.setVisibility(View.VISIBLE);
            }

            activity.detailLayout2.setVisibility(View.VISIBLE);
        } else {
            // Title and body are both taken from the same message, using the keys "t" and "b".
            String unescapedMessage = activity.utils.pickLocalizedText(activity, message);

            String title = activity.utils.extractMessage(activity, unescapedMessage, "t");
            String body = activity.utils.extractMessage(activity, unescapedMessage, "b");

            int icon = R.drawable.cross_ic;
            activity.detailLayout2.setVisibility(View.GONE);
            activity.utils.showDismissibleFailedDialog(activity, icon, title, body);
        }
    }
}
