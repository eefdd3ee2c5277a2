package app.ekyc.ui;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.ui.binding.EkycFragmentBinding;
import app.util3.SecurePrefs;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Handles the KTP capture result. It keeps the file, stores it Base64-encoded under "ktp", then
 * refreshes the preview and the submit state.
 */
public final class KtpResultCallback implements ActivityResultCallback {
    public final EkycFragment fragment;

    public KtpResultCallback(EkycFragment ekycFragment) {
        this.fragment = ekycFragment;
    }

    @Override
    public final void a(Object obj) {
        EkycFragment ekycFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        int defaultInt = EkycFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(ekycFragment, "this$0");
        if (result.n == -1) {
            Intent intent = result.o;
            Uri imageUri = Uri.parse(intent != null ? intent.getStringExtra("imagePath") : null);
            Intrinsics.checkNotNullExpressionValue(imageUri, "imageUri");
            File rotateAndCompressImage = ekycFragment.rotateAndCompressImage(imageUri);
            ekycFragment.ktpImageFile = rotateAndCompressImage;
            ((SecurePrefs) ekycFragment.sharedPrefStore.getValue()).putEncodedString("ktp", ekycFragment.encodeImageBase64(rotateAndCompressImage));
            // Size in whole kilobytes, rounded down: 250,880 bytes gives 245.
            String valueOf = String.valueOf(rotateAndCompressImage.length() / 1024);
            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(mKtpFile.length() / 1024)");
            Integer.parseInt(valueOf);
            ((EkycFragmentBinding) ekycFragment.getBinding()).ktpImage.setImageDrawable(null);
            ((EkycFragmentBinding) ekycFragment.getBinding()).ktpImage.setImageURI(imageUri);
            // Set before updateSubmitButton runs, so the new state is already in place.
            ekycFragment.isKtpUploaded = true;
            ekycFragment.updateSubmitButton();
        }
    }
}
