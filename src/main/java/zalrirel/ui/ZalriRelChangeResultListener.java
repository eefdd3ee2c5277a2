/*
 * Activity result callback for the change flow. On RESULT_OK with a non-null "resp" string extra,
 * it parses that extra as JSON into a CheckStatusModelResponse using the shared JsonHelper. It
 * then shows a success sheet, keeps the sheet in the activity's bs field and passes the parsed
 * response to setData. Any other result code, missing data or missing extra leaves the screen
 * unchanged.
 */
package zalrirel.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.zalriRel.ZalriRelActivity;

import kotlin.jvm.internal.Intrinsics;

import app.zalrirel.passcode.model.CheckStatusModelResponse;
import app.ui.callbacks.JsonHelper;
import app.ui.sheet.ErrorSheet;

public final class ZalriRelChangeResultListener implements ActivityResultCallback<ActivityResult> {

    public final ZalriRelActivity activity;

    public ZalriRelChangeResultListener(ZalriRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ZalriRelActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // getData can return null even on RESULT_OK, so it is checked before the extra is
            // read.
            String resp = data != null ? data.getStringExtra("resp") : null;
            if (resp != null) {
                // Lazily create the shared JSON helper (double-checked locking)
                if (JsonHelper.instance == null) {
                    synchronized (JsonHelper.class) {
                        if (JsonHelper.instance == null) {
                            JsonHelper.instance = new JsonHelper();
                        }
                    }
                }
                JsonHelper jsonHelper = JsonHelper.instance;
                Intrinsics.checkNotNull(jsonHelper);
                CheckStatusModelResponse response = jsonHelper.fromJson(resp, CheckStatusModelResponse.class);
                String title = activity.getResources().getString(R.string.label_change_success);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.label_change_success)");
                String message = activity.getResources().getString(R.string.label_change_linked_success);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…el_change_linked_success)");
                // The ErrorSheet is used here for success, with change-success texts, the green
                // success icon, the activity and Boolean.TRUE as arguments.
                ErrorSheet instance = new ErrorSheet(title, message, R.drawable.ic_success_green_new, activity, Boolean.TRUE);
                // The sheet is stored on the activity before it is shown, so the activity holds
                // the sheet it is displaying.
                activity.bs = instance;
                instance.show(activity.getSupportFragmentManager(), instance.getTag());
                // The parsed response is applied after the sheet is shown.
                activity.setData(response);
            }
        }
    }
}
