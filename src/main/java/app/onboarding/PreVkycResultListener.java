/*
 * Activity-result callback for PreVKYCActivity that calls submitVkycData when a launched activity
 * returns RESULT_OK. It reads the result code only and ignores any returned Intent.
 */
package app.onboarding;

import android.app.Activity;

import com.elvera.mbanking.view.onboarding.PreVKYCActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PreVkycResultListener implements ActivityResultCallback<ActivityResult> {
    public final PreVKYCActivity activity;

    public PreVkycResultListener(PreVKYCActivity preVKYCActivity) {
        this.activity = preVKYCActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PreVKYCActivity preVKYCActivity = this.activity;
        Intrinsics.checkNotNullParameter(preVKYCActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only Activity.RESULT_OK leads to submission. Every other value is
        // ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Each RESULT_OK delivery makes one call, and the callback keeps no state between
            // results.
            preVKYCActivity.submitVkycData();
        }
    }
}
