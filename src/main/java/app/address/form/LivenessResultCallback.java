package app.address.form;

import android.graphics.Bitmap;

import app.ui.binding.EkycFragmentBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.liveness.detect.d_2;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Handles the liveness screen's result. Any result code other than RESULT_OK (-1) is ignored.
 */
public final class LivenessResultCallback implements ActivityResultCallback {
    public final EkycFragment fragment;

    public LivenessResultCallback(EkycFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void a(Object result) {
        EkycFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        int defaultCount = EkycFragment.DEFAULT_COUNT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (activityResult.n == -1) {
            Bitmap image = d_2.d();
            if(d_2.f()) {
                String livenessBase64 = d_2.a;
                Intrinsics.checkNotNullExpressionValue(livenessBase64, "getLivenessBase64Str()");
                fragment.draftKey = livenessBase64;
                EkycFragmentBinding binding = (EkycFragmentBinding) fragment.getBinding();
                binding.livenessImage.setImageBitmap(image);
                fragment.liveChecked = true;
                // Counts successful checks. The new count is passed as a string under
                // "liveness_counter".
                ++fragment.livenessCounter;
                app.util2.AppUtilsKt.saveHelperValue(fragment.getPrefHelper(), "liveness_counter", String.valueOf(fragment.livenessCounter));
            } else {
                String error = d_2.c();
                boolean isEmpty = false;
                // A null or empty error message means nothing is logged or shown.
                if (!(error != null && error.length() != 0)) {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    String log = "Liveness : " + d_2.b() + " || " + d_2.c() + " || " + d_2.e();
                    Intrinsics.checkNotNullExpressionValue(log, "StringBuilder()\n        …ansactionId()).toString()");
                    AppHelper.logMessage(log);
                    String errorMsg = d_2.c();
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "getErrorMsg()");
                    fragment.showFailure(errorMsg);
                }
            }
            // The button state is refreshed for every RESULT_OK, whether the check passed or
            // failed.
            fragment.updateButtonState();
        }
    }
}
