package app.onboarding;

import com.elvera.mbanking.view.onboarding.PreVKYCNewActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same rule for PreVKYCNewActivity: submitCustomerData runs only when result.n is -1
 * (Activity.RESULT_OK). Other values do nothing.
 */
public final class PreVkycNewResultListener implements ActivityResultCallback<ActivityResult> {
    public final PreVKYCNewActivity activity;

    public PreVkycNewResultListener(PreVKYCNewActivity preVKYCNewActivity) {
        this.activity = preVKYCNewActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        PreVKYCNewActivity preVKYCNewActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int i = PreVKYCNewActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(preVKYCNewActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            preVKYCNewActivity.submitCustomerData();
        }
    }
}
