/*
 * Handles a click in the top-up form by launching the activity's contact-picker launcher. This
 * happens only when READ_CONTACTS is already granted; otherwise the click does nothing here.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.TopupFormActivity;

import androidx.activity.result.ActivityResultLauncher;

import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPermissionClickListener implements View.OnClickListener {
    public final TopupFormActivity activity;

    public ContactPermissionClickListener(TopupFormActivity topupFormActivity) {
        this.activity = topupFormActivity;
    }

    public final void onClick(View view) {
        TopupFormActivity activity = this.activity;
        TopupFormActivity.Companion companion = TopupFormActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (AppHelper.checkPermissionGranted(activity, "android.permission.READ_CONTACTS")) {
            ActivityResultLauncher<Void> activityResultLauncher = activity.activityResultLauncher;
            // The launcher is null-checked, so a click made before it is set does nothing.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(null, null);
            }
        }
    }
}
