/*
 * Receives the result of the selfie capture activity. On RESULT_OK it reads the "imagePath" extra
 * and has the fragment compress the image. It keeps the file as selfieFile, saves its Base64 form
 * under "selfie" in shared preferences, shows it in ivSelfie, sets selfieChecked and refreshes the
 * button state. Other result codes are ignored.
 */
package app.address.form;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.ui.binding.EkycFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SelfieResultCallback implements ActivityResultCallback {
    public final EkycFragment fragment;

    public SelfieResultCallback(EkycFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        EkycFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            String imageUri = data != null ? data.getStringExtra("imagePath") : null;
            Uri uri = Uri.parse(imageUri);
            Intrinsics.checkNotNullExpressionValue(uri, "imageUri");
            final File file = fragment.compressImage(uri);
            fragment.selfieFile = file;
            fragment.getSharePref().putString("selfie", fragment.encodeImage(file));
            // Whole KiB by integer division; for example, 1,536,000 bytes gives "1500".
            String size = String.valueOf(file.length() / 1024L);
            Intrinsics.checkNotNullExpressionValue(size, "valueOf(mSelfie.length() / 1024)");
            Integer.parseInt(size);
            // Clearing the drawable resets the view's stored URI, so setImageURI reloads the image
            // even when a retake reuses the same path.
            fragment.getBinding().ivSelfie.setImageDrawable(null);
            fragment.getBinding().ivSelfie.setImageURI(uri);
            fragment.selfieChecked = true;
            // Called after selfieChecked is set, so the button state includes the new selfie.
            fragment.updateButtonState();
        }
    }
}
