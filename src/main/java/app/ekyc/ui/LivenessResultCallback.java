package app.ekyc.ui;

import android.graphics.Bitmap;

import app.ui.binding.EkycFragmentBinding;
import app.util2.AppUtilsKt;
import app.util3.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import app.liveness.detect.d_2;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Handles the liveness result. On success it shows the face image and counts the attempt. On
 * failure with a message it logs the message and shows it.
 */
public final class LivenessResultCallback implements ActivityResultCallback {
    public final EkycFragment fragment;

    public LivenessResultCallback(EkycFragment ekycFragment) {
        this.fragment = ekycFragment;
    }

    @Override
    public final void a(Object obj) {
        EkycFragment ekycFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        int defaultInt = EkycFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(ekycFragment, "this$0");
        if (result.n == -1) {
            Bitmap faceImage = d_2.d();
            if (d_2.f()) {
                String str = d_2.a;
                Intrinsics.checkNotNullExpressionValue(str, "getLivenessBase64Str()");
                // The d_2.a value is kept in ktpNumber.
                ekycFragment.ktpNumber = str;
                ((EkycFragmentBinding) ekycFragment.getBinding()).liveImage.setImageBitmap(faceImage);
                ekycFragment.isLiveUploaded = true;
                // The counter is saved as a string under "liveness_counter" after each success.
                ekycFragment.livenessCounter++;
                AppUtilsKt.saveHelperValue(ekycFragment.getPrefHelper(), "liveness_counter", String.valueOf(ekycFragment.livenessCounter));
            } else {
                String errorMessage = d_2.c();
                // Stays 1 when the message is null or empty, and then nothing is logged or shown.
                int emptyFlag = 1;
                if (errorMessage != null && errorMessage.length() != 0) {
                    emptyFlag = 0;
                }
                if (emptyFlag == 0) {
                    String logMessage = new StringBuilder().append("Liveness : ").append(d_2.b()).append(" || ")
                            .append(d_2.c()).append(" || ").append(d_2.e()).toString();
                    Intrinsics.checkNotNullExpressionValue(logMessage, "StringBuilder()\n        …ansactionId()).toString()");
                    ErrorReporter.logMessage(logMessage);
                    String errorMessage2 = d_2.c();
                    Intrinsics.checkNotNullExpressionValue(errorMessage2, "getErrorMsg()");
                    ekycFragment.showErrorDialog(errorMessage2);
                }
            }
            // Runs for every result that passes the -1 check, whether it succeeded or not.
            ekycFragment.updateSubmitButton();
        }
    }
}
