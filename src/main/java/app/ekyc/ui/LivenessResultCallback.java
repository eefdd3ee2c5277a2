/*
 * Handles the return from the liveness check. On RESULT_OK, a successful check stores the Base64
 * face image, shows the bitmap, marks liveness done and increments a counter saved under
 * "liveness_counter". A failed check with a non-empty error message logs the code, message and
 * transaction id, then shows the message in a dialog. A failure with no message is silent.
 */
package app.ekyc.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import com.elvera.mbanking.databinding.FragmentEkycBinding;
import app.util2.AppUtilsKt;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import ai.advance.liveness.lib.LivenessResult;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LivenessResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EkycFragment fragment;

    public LivenessResultCallback(EkycFragment ekycFragment) {
        this.fragment = ekycFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        EkycFragment ekycFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ekycFragment, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The bitmap is fetched before the success test but is only displayed on success.
            Bitmap faceImage = LivenessResult.getLivenessBitmap();
            if (LivenessResult.isSuccess()) {
                String str = LivenessResult.getLivenessBase64Str();
                Intrinsics.checkNotNullExpressionValue(str, "getLivenessBase64Str()");
                // The liveness image is kept as Base64 for the KTP verification.
                ekycFragment.livenessImage = str;
                ((FragmentEkycBinding) ekycFragment.getBinding()).ivLive.setImageBitmap(faceImage);
                ekycFragment.isLiveUploaded = true;
                // The counter is incremented in memory first and then saved as a string, so the
                // stored value includes this check.
                ekycFragment.livenessCounter++;
                AppUtilsKt.saveHelperValue(ekycFragment.getRealmHelper(), "liveness_counter", String.valueOf(ekycFragment.livenessCounter));
            } else {
                String errorMessage = LivenessResult.getErrorMsg();
                // emptyFlag is 1 for a null or empty message and 0 otherwise; only 0 leads to
                // logging and the dialog.
                int emptyFlag = 1;
                if (errorMessage != null && errorMessage.length() != 0) {
                    emptyFlag = 0;
                }
                if (emptyFlag == 0) {
                    String logMessage = new StringBuilder().append("Liveness : ").append(LivenessResult.getErrorCode()).append(" || ")
                            .append(LivenessResult.getErrorMsg()).append(" || ").append(LivenessResult.getTransactionId()).toString();
                    Intrinsics.checkNotNullExpressionValue(logMessage, "StringBuilder()\n        …ansactionId()).toString()");
                    // The log line joins the error code, message and transaction id with " || "
                    // separators.
                    AppHelper.logMessage(logMessage);
                    String errorMessage2 = LivenessResult.getErrorMsg();
                    Intrinsics.checkNotNullExpressionValue(errorMessage2, "getErrorMsg()");
                    ekycFragment.showErrorDialog(errorMessage2);
                }
            }
            // Runs for every result that passes the RESULT_OK check, whether it succeeded or not.
            ekycFragment.updateSubmitButton();
        }
    }
}
