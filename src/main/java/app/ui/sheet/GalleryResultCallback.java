/*
 * Takes a successful picker result for PhotoPickerSheet and, when it carries a data Uri, starts
 * the image cropper on that Uri with guidelines on and a fixed-aspect rectangle. The crop result
 * goes to the host activity under the cropper's request code, not to this callback. Cancelled
 * results, and results with no Uri, are dropped without a message.
 */
package app.ui.sheet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryResultCallback implements ActivityResultCallback<ActivityResult> {

    public final PhotoPickerSheet owner;

    public GalleryResultCallback(PhotoPickerSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PhotoPickerSheet owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // Both the intent and its data Uri must be present; the second read of
            // result.getData() repeats the same null check before the Uri is used.
            if (intent != null && intent.getData() != null) {
                Intent resultIntent = result.getData();
                Uri data = resultIntent != null ? resultIntent.getData() : null;

                if (data != null) {
                    CropImageOptions options = new CropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    options.fixAspectRatio = true;

                    ComponentActivity requireActivity = owner.requireActivity();
                    options.validate();
                    options.validate();

                    // The source Uri and options are nested in a bundle under
                    // CROP_IMAGE_EXTRA_BUNDLE, the same layout CropResultCallback uses for the
                    // sheet's photo file.
                    Intent cropIntent = new Intent();
                    cropIntent.setClass(requireActivity, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

                    // No try block wraps this path, so an exception from validate() or from
                    // starting the activity reaches the caller.
                    requireActivity.startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                }
            }
        }
    }
}
