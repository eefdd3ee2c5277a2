/*
 * Handles the answer to a permission request. When permission is granted, it launches the
 * activity's contact picker. A denial does nothing.
 */
package app.transfer.listener;

import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;

public final class PermissionGrantedListener implements ActivityResultCallback<Boolean> {
    public final TransferRekMNCFormActivity activity;

    public PermissionGrantedListener(TransferRekMNCFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        TransferRekMNCFormActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The Boolean is null-checked before unboxing, so a null result throws here rather than as
        // an unboxing error.
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted.booleanValue()) {
            activity.contactPickerLauncher.launch(null, null);
        }
    }
}
