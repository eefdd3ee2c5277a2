/*
 * Handles the event-detail request. Both callbacks first close the loading dialog. A successful
 * decrypted response fills the title, validity date, social links and description views from
 * "results.event_list". A nonzero error code goes to the code handler. Code 0 is only recorded.
 */
package app.ui.listener;

import app.util3.AppHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.elvera.mbanking.activity.EventDetailActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailResponseListener implements JSONObjectRequestListener {
    public final EventDetailActivity activity;

    public EventDetailResponseListener(EventDetailActivity appContext) {
        activity = appContext;
    }

    @Override
    public void onError(ANError ex) {
        activity.appHelper
                .dismissDialog();
        // The locals built from the error are not shown to the user; the visible effect is the
        // handler call, plus recording if the body is not JSON.
        if (ex.getErrorCode() != 0) {
            String finalErrorMessage = ex.toString();
            String message = String.valueOf(ex.getErrorCode());
            activity.appHelper.handleErrorCodeSimple(activity, String.valueOf(ex.getErrorCode()));
            try {
                JSONObject errorBody = new JSONObject(ex.getErrorBody());
                String output = errorBody.toString();
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
        } else {
            AppHelper.recordException(ex);
        }
    }


    @Override
    public void onResponse(JSONObject full) {
        activity.appHelper
                .dismissDialog();
        try {
            JSONObject response = AppHelper.decryptJson(full);

            String responseText = response.toString();
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            // A false success flag leaves the screen unchanged, and its message is read but not
            // shown.
            if (success) {
                JSONObject jsonResults = response.getJSONObject("results");
                JSONArray jsonEventList = jsonResults.getJSONArray("event_list");
                // isNull(0) is true for an empty array as well as a null first element, so in both
                // cases nothing is shown.
                if (!jsonEventList.isNull(0)) {
                    for (int i = 0; i < jsonEventList.length(); i++) {
                        // Each entry writes the same views, so with several events the last
                        // entry's values remain on screen.
                        JSONObject jsonObject = jsonEventList.getJSONObject(i);
                        String eventDealDesc = jsonObject.getString("event_deal_desc");
                        String eventTitleDesc = jsonObject.getString("event_title_desc");
                        String endDate = jsonObject.getString("end_date");
                        // A missing key in any entry throws, which skips the remaining entries and
                        // is recorded below.
                        JSONArray socialMediaList = jsonObject.getJSONArray("social_media_list");


                        EventDetailActivity.applySocialLinks(activity, socialMediaList);
                        activity.validUntilText.setText(endDate);
                        activity.titleDescText.setText(eventTitleDesc);
                        EventDetailActivity.loadDescription(activity, eventDealDesc);
                    }
                }
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
            e.toString();
        }
    }
}
