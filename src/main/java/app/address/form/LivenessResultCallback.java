/*
 * Receives the result of the liveness check activity and does nothing unless the result is
 * RESULT_OK. On a successful check it keeps the Base64 liveness image in draftKey, shows the
 * bitmap in ivLive, sets liveChecked, and increments and saves the fragment's liveness counter. On
 * failure it logs and shows the error only when the library gives a non-empty message. The button
 * state is refreshed on both paths.
 */
package app.address.form;

import android.app.Activity;
import android.graphics.Bitmap;

import app.ui.binding.EkycFragmentBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import ai.advance.liveness.lib.LivenessResult;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LivenessResultCallback implements ActivityResultCallback {
    public final EkycFragment fragment;

    public LivenessResultCallback(EkycFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onActivityResult(Object result) {
        EkycFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // The bitmap is fetched before the success check but is used only on the success path.
            Bitmap image = LivenessResult.getLivenessBitmap();
            if(LivenessResult.isSuccess()) {
                String livenessBase64 = LivenessResult.getLivenessBase64Str();
                Intrinsics.checkNotNullExpressionValue(livenessBase64, "getLivenessBase64Str()");
                fragment.draftKey = livenessBase64;
                com.elvera.mbanking.databinding.FragmentEkycBinding binding = fragment.getBinding();
                binding.ivLive.setImageBitmap(image);
                fragment.liveChecked = true;
                // Counts successful checks. The new value is written to the pref helper as a
                // string under "liveness_counter".
                ++fragment.livenessCounter;
                app.util2.AppUtilsKt.saveHelperValue(fragment.getPrefHelper(), "liveness_counter", String.valueOf(fragment.livenessCounter));
            } else {
                String error = LivenessResult.getErrorMsg();
                boolean isEmpty = false;
                // isEmpty becomes true when the message is null or "". A failure with no message
                // skips logging and the failure display and only refreshes the button.
                if (!(error != null && error.length() != 0)) {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    // The log line joins the error code, message and transaction id with " || ".
                    String log = "Liveness : " + LivenessResult.getErrorCode() + " || " + LivenessResult.getErrorMsg() + " || " + LivenessResult.getTransactionId();
                    Intrinsics.checkNotNullExpressionValue(log, "StringBuilder()\n        …ansactionId()).toString()");
                    AppHelper.logMessage(log);
                    String errorMsg = LivenessResult.getErrorMsg();
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "getErrorMsg()");
                    fragment.showFailure(errorMsg);
                }
            }
            // Runs for both success and failure, but only when the activity returned RESULT_OK.
            fragment.updateButtonState();
        }
    }
}
