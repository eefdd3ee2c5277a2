/*
 * Handles the card statement reply for KartuSayaActivity. The decrypted reply is mapped to
 * KartuSayaResp through a shared JsonHelper. On success the statement list becomes cardDetails:
 * each entry's month number labels one of the months views, the first statement is shown, and
 * month tabs beyond the list's size are hidden. With success false, the server message is split
 * into a title and body for a failure dialog. A request error hides the detail block and shows a
 * timeout dialog.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.KartuSayaActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.cardinfo.KartuSayaResp;
import app.ui.callbacks.JsonHelper;
import app.util3.AppHelper;

public class CardListResponseListener implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final KartuSayaActivity activity;

    public CardListResponseListener(KartuSayaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        // Every error path hides the details and shows the timeout dialog before the status code
        // is examined.
        activity.linearDetail2.setVisibility(View.GONE);
        activity.utils.dismissDialog();
        activity.utils.showDismissibleFailedDialog(activity, R.drawable.cross_ic, "Oops", activity.getString(R.string.timeout));

        if (anError.getErrorCode() != 0) {
            String message;

            int code = anError.getErrorCode();
            activity.utils.handleErrorCodeSimple(activity, String.valueOf(code));

            try {
                // The error body is parsed as JSON to read its message. A body that is not JSON,
                // or that lacks the key, is recorded through recordException.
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
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper helper = JsonHelper.instance;
        // fromJson maps the decrypted JSON text onto KartuSayaResp, whose getSuccess drives the
        // branch below.
        KartuSayaResp cardInfoResponse = helper.fromJson(json.toString(), KartuSayaResp.class);

        String message = cardInfoResponse.getMessage();

        boolean success = cardInfoResponse.getSuccess();
        if (success) {
            // A null statement list takes the empty-state branch, which hides the list views and
            // shows NoDetail.
            activity.cardDetails = cardInfoResponse.getResults().getStatement_list();

            if (activity.cardDetails != null) {
                activity.updatePayVisibility();

                for (int i = 0; i < activity.cardDetails.size(); i++) {
                    // Month values are 1-based strings, so "3" picks monthName[2]. A value outside
                    // the array or a list longer than months throws here, and this method does not
                    // catch it.
                    int n = Integer.parseInt(activity.cardDetails.get(i).getMonth());
                    String res = activity.monthName[n - 1];
                    activity.months[i].setText(res);
                }

                activity.showStatement(0);

                // With two statements month3 is hidden and disabled; with one, both month3 and
                // month2 are. Any other count leaves the tabs as they are.
                if (activity.cardDetails.size() == 2) {
                    activity.month3.setVisibility(View.INVISIBLE);
                    activity.month3.setEnabled(false);
                } else if (activity.cardDetails.size() == 1) {
                    activity.month3.setVisibility(View.INVISIBLE);
                    activity.month3.setEnabled(false);
                    activity.month2.setVisibility(View.INVISIBLE);
                    activity.month2.setEnabled(false);
                }

            } else {
                activity.linearView.setVisibility(View.GONE);
                activity.linearDetail.setVisibility(View.GONE);
                activity.NoDetail.setVisibility(View.VISIBLE);
            }

            activity.linearDetail2.setVisibility(View.VISIBLE);
        } else {
            // The message goes through pickLocalizedText, and extractMessage is then called with
            // the keys t and b to get the dialog title and body.
            String unescapedMessage = activity.utils.pickLocalizedText(activity, message);

            String title = activity.utils.extractMessage(activity, unescapedMessage, "t");
            String body = activity.utils.extractMessage(activity, unescapedMessage, "b");

            int icon = R.drawable.cross_ic;
            activity.linearDetail2.setVisibility(View.GONE);
            activity.utils.showDismissibleFailedDialog(activity, icon, title, body);
        }
    }
}
