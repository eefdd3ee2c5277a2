/*
 * Sends the delete request for the current schedule once the user confirms in the sheet. It builds
 * a JSON body with the decrypted "c318" preference and the activity's schedule id. It wraps the
 * body with AppHelper.globalReq and passes it to the activity's ScheduleApi.
 */
package app.melmeren.view;

import com.elvera.mbanking.view.melmeren.MelmeRenDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.ui.sheet.ConfirmationBottomSheet;
import app.util3.AppHelper;
import app.util3.RealmHelper;
import app.presenter.pin.ScheduleApi;

public final class DeleteScheduleConfirmListener implements ConfirmationBottomSheet.FillListener {
    public final MelmeRenDetailActivity activity;

    public DeleteScheduleConfirmListener(MelmeRenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFill() {
        MelmeRenDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("c318", activity.getRealmHelper().getDecryptedPref("c318"));
            jSONObject.put("scheduleid", activity.getScheduleId());
        } catch (Exception e) {
            AppHelper.recordException(e);
        }
        ScheduleApi presenter = activity.getScheduleApi();
        JSONObject request = AppHelper.globalReq(jSONObject);
        Intrinsics.checkNotNullExpressionValue(request, "globalReq(jsonObj)");
        presenter.deleteSchedule(request);
    }
}
