/*
 * Opens the detail screen for a schedule row tapped in the list adapter. The tapped item is
 * serialized to JSON with Gson and stored under the extra "extra_schedule_data". The intent is
 * launched through the activity's result launcher, so the detail screen's result reaches that
 * launcher's callback.
 */
package app.melmeren.view;

import com.elvera.mbanking.view.melmeren.MelmeRenListActivity;

import app.ui.adapter.MelmeRenAdapter;

public final class ScheduleSelectionListener implements MelmeRenAdapter.MelmeRenActionListener {
    public final MelmeRenListActivity activity;

    public ScheduleSelectionListener(MelmeRenListActivity activity) {
        this.activity = activity;
    }

    /** A tapped row opens its detail (change, delete); the list reloads when it returns RESULT_OK. */
    @Override
    public void onItemClick(m.i.a.w.schedule.ResultResp item) {
        android.content.Intent intent = new android.content.Intent(activity,
                com.elvera.mbanking.view.melmeren.MelmeRenDetailActivity.class)
                .putExtra("extra_schedule_data", new com.google.gson.Gson().toJson(item));
        activity.getActivityResultLauncher().launch(intent);
    }
}
