package app.onboarding;

import com.elvera.mbanking.view.onboarding.PreVKYCNewActivity;

import l.a.m.ActivityResult;
import l.a.m.ActivityResultCallback;

import d.z.c.Intrinsics;

/**
 * Same rule for PreVKYCNewActivity: submitCustomerData runs only when result.n is -1
 * (Activity.RESULT_OK). Other values do nothing.
 */
public final class PreVkycNewResultListener implements ActivityResultCallback {
    public final PreVKYCNewActivity activity;

    public PreVkycNewResultListener(PreVKYCNewActivity preVKYCNewActivity) {
        this.activity = preVKYCNewActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PreVKYCNewActivity preVKYCNewActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int i = PreVKYCNewActivity.DEFAULT_CODE;
        Intrinsics.f(preVKYCNewActivity, "this$0");
        Intrinsics.f(result, "result");
        if (result.n == -1) {
            preVKYCNewActivity.submitCustomerData();
        }
    }
}
