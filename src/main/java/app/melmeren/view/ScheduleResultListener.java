/*
 * Receives the result of a screen launched from the schedule list. When that screen ended with
 * RESULT_OK it reloads the list through fetchScheduleList. Any other result code, such as a
 * cancel, leaves the current list as it is.
 */
package app.melmeren.view;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elvera.mbanking.view.melmeren.MelmeRenListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleResultListener implements ActivityResultCallback<ActivityResult> {
    public final MelmeRenListActivity activity;

    public ScheduleResultListener(MelmeRenListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MelmeRenListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Reload the list when the launched screen returned RESULT_OK
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.fetchScheduleList();
        }
    }
}
