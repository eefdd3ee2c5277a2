/*
 * Receives the result of the KTP capture activity. On RESULT_OK it reads the "imagePath" extra and
 * has the fragment compress that image. It keeps the compressed file as ktpFile, saves its Base64
 * form under "ktp" in shared preferences, shows the image in ivKtp, marks ktpChecked and refreshes
 * the button state. Other result codes are ignored.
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

public final class KtpImageResultCallback implements ActivityResultCallback{

    public final EkycFragment fragment;

    public KtpImageResultCallback(EkycFragment fragment) {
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
                fragment.ktpFile = file;
                fragment.getSharePref().putString("ktp", fragment.encodeImage(file));
                // Integer division gives whole KiB; for example, 2,048,500 bytes gives "2000".
                String size = String.valueOf(file.length() / (long) 1024);
                Intrinsics.checkNotNullExpressionValue(size, "valueOf(mKtpFile.length() / 1024)");
                Integer.parseInt(size);
                // Clearing the drawable first resets the view's remembered URI, so setImageURI
                // reloads the image even when the path repeats.
                fragment.getBinding().ivKtp.setImageDrawable(null);
                fragment.getBinding().ivKtp.setImageURI(uri);
                fragment.ktpChecked = true;
                // This runs after ktpChecked is set, so the button state sees the new KTP.
                fragment.updateButtonState();
            }

    }
}
