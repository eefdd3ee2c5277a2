/*
 * Turns a successful activity result for PhotoPickerSheet into a crop request: it reads the
 * sheet's photo file, makes a file Uri from it and launches the image cropper with guidelines on
 * and a fixed-aspect rectangle. If the sheet has no photo file, a failed-upload toast is shown
 * instead, and a cancelled result is ignored.
 */
package app.ui.sheet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elvera.mbanking.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.util3.AppHelper;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CropResultCallback implements ActivityResultCallback<ActivityResult> {

    public final PhotoPickerSheet owner;

    public CropResultCallback(PhotoPickerSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PhotoPickerSheet owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        
        if (result.getResultCode() == Activity.RESULT_OK) {
            File file = owner.getPhotoFile();
            if (file != null) {
                try {
                    Uri uri = Uri.fromFile(file);
                    CropImageOptions options = new CropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    options.fixAspectRatio = true;

                    ComponentActivity requireActivity = owner.requireActivity();
                    options.validate();
                    options.validate();

                    // The launch intent is built by hand, with the source Uri and options nested
                    // in a bundle stored under CROP_IMAGE_EXTRA_BUNDLE.
                    Intent intent = new Intent();
                    intent.setClass(requireActivity, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The call is made on the host activity, not the fragment, so the crop result
                    // is delivered to the activity's onActivityResult with
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    requireActivity.startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
                } catch (Throwable t) {
                    // Any throwable from building or launching the crop request, including
                    // options.validate(), is reported through AppHelper and goes no further, so
                    // the sheet stays as it was.
                    AppHelper.recordException(t);
                    String msg = "onShare: " + t;
                }
            } else if (owner.getActivity() != null && !owner.requireActivity().isFinishing()) {
                Toast.makeText(owner.getActivity(), owner.getString(R.string.failed_to_upload_photo), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
