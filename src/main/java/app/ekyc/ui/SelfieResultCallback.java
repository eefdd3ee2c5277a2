/*
 * Receives the selfie capture result. On RESULT_OK it takes the image path from the returned
 * intent, rotates and compresses it into a file, and keeps that file for upload along with a
 * Base64 copy under the "selfie" key. It then shows the image and marks the selfie step done.
 * Other result codes leave the fragment unchanged.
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

public final class SelfieResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EkycFragment fragment;

    public SelfieResultCallback(EkycFragment ekycFragment) {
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
            // The processed file stored in selfieImageFile is the one the upload runnable later
            // sends alongside the KTP file.
            File rotateAndCompressImage = ekycFragment.rotateAndCompressImage(imageUri);
            ekycFragment.selfieImageFile = rotateAndCompressImage;
            ekycFragment.getSharedPrefStore().putEncodedString("selfie", ekycFragment.encodeImageBase64(rotateAndCompressImage));
            String valueOf = String.valueOf(rotateAndCompressImage.length() / 1024);
            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(mSelfie.length() / 1024)");
            Integer.parseInt(valueOf);
            ((FragmentEkycBinding) ekycFragment.getBinding()).ivSelfie.setImageDrawable(null);
            ((FragmentEkycBinding) ekycFragment.getBinding()).ivSelfie.setImageURI(imageUri);
            // Set before updateSubmitButton so that the refresh sees the selfie as uploaded.
            ekycFragment.isSelfieUploaded = true;
            ekycFragment.updateSubmitButton();
        }
    }
}
