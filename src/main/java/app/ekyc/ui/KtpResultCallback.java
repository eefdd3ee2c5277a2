/*
 * Receives the result of the KTP photo capture. On RESULT_OK it reads the image path from the
 * returned intent, rotates and compresses the file, and keeps both the file and a Base64 copy
 * under the "ktp" key. It then shows the image, marks the KTP step done and asks the fragment to
 * refresh its submit button. Other result codes change nothing.
 */
package app.ekyc.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import com.elvera.mbanking.databinding.FragmentEkycBinding;
import app.util3.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class KtpResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EkycFragment fragment;

    public KtpResultCallback(EkycFragment ekycFragment) {
        this.fragment = ekycFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        EkycFragment ekycFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ekycFragment, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            Uri imageUri = Uri.parse(intent != null ? intent.getStringExtra("imagePath") : null);
            Intrinsics.checkNotNullExpressionValue(imageUri, "imageUri");
            // The processed file, not the raw URI, is what the upload runnable later reads from
            // ktpImageFile.
            File rotateAndCompressImage = ekycFragment.rotateAndCompressImage(imageUri);
            ekycFragment.ktpImageFile = rotateAndCompressImage;
            ekycFragment.getSharedPrefStore().putEncodedString("ktp", ekycFragment.encodeImageBase64(rotateAndCompressImage));
            String valueOf = String.valueOf(rotateAndCompressImage.length() / 1024);
            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(mKtpFile.length() / 1024)");
            Integer.parseInt(valueOf);
            ((FragmentEkycBinding) ekycFragment.getBinding()).ivKtp.setImageDrawable(null);
            ((FragmentEkycBinding) ekycFragment.getBinding()).ivKtp.setImageURI(imageUri);
            // This flag must be set before updateSubmitButton so that the refresh counts this
            // capture.
            ekycFragment.isKtpUploaded = true;
            ekycFragment.updateSubmitButton();
        }
    }
}
