/*
 * Start-drawable click handler for the toolbar on OTPVKYCNewActivity. A click finishes the
 * activity directly, with no confirmation step.
 */
package app.onboarding;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.onboarding.OTPVKYCNewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtpVkycNewBackListener implements MNCNewToolbar.DrawableStartClickListener {
    public final OTPVKYCNewActivity activity;

    public OtpVkycNewBackListener(OTPVKYCNewActivity oTPVKYCNewActivity) {
        this.activity = oTPVKYCNewActivity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        OTPVKYCNewActivity oTPVKYCNewActivity = this.activity;
        // Throws if the activity captured at construction is null.
        Intrinsics.checkNotNullParameter(oTPVKYCNewActivity, "this$0");
        oTPVKYCNewActivity.finish();
    }
}
