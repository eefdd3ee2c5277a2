/*
 * Activity-result callback for PreVKYCNewActivity that uses the outcome of a launched activity to
 * decide on customer-data submission. It reads only the result code and not the returned Intent.
 */
package app.onboarding;

import android.app.Activity;

import com.elvera.mbanking.view.onboarding.PreVKYCNewActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same rule for PreVKYCNewActivity: submitCustomerData runs only when the result code is
 * Activity.RESULT_OK. Other values do nothing.
 */
public final class PreVkycNewResultListener implements ActivityResultCallback<ActivityResult> {
    public final PreVKYCNewActivity activity;

    public PreVkycNewResultListener(PreVKYCNewActivity preVKYCNewActivity) {
        this.activity = preVKYCNewActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PreVKYCNewActivity preVKYCNewActivity = this.activity;
        Intrinsics.checkNotNullParameter(preVKYCNewActivity, "this$0");
        // The result must be non-null, since a null result throws here before the code is checked.
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == Activity.RESULT_OK) {
            preVKYCNewActivity.submitCustomerData();
        }
    }
}
