/*
 * Navigates from the custom camera to the preview screen, carrying the cropped file's absolute
 * path and the fragment's document type as the path and from arguments. The values go into a map
 * first and are then copied into a Bundle under the keys that PreviewDataCCFragmentArgs.fromBundle
 * reads back.
 */
package app.qualebex.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qualeBex.fragment.CustomCameraFragment;

import java.io.File;
import java.util.HashMap;

public final class OpenPreviewTask implements Runnable
{
    public final CustomCameraFragment fragment;
    public final File croppedFile;
    
    public OpenPreviewTask(final CustomCameraFragment fragment, final File croppedFile) {
        super();
        this.fragment = fragment;
        this.croppedFile = croppedFile;
    }
    
    @Override
    public final void run() {
        final CustomCameraFragment fragment = this.fragment;
        final String absolutePath = this.croppedFile.getAbsolutePath();
        final HashMap map = new HashMap();
        map.put("path", absolutePath);
        final String from = fragment.getDocumentType();
        // A null document type becomes an empty string, because PreviewDataCCFragmentArgs throws
        // on a from key that holds null.
        map.put("from", from == null ? "" : from);
        final NavController controller = NavHostFragment.findNavController(fragment);
        final Bundle bundle = new Bundle();
        // Each key is written to the bundle, with an empty string used when it is absent from the
        // map.
        if (map.containsKey("path")) {
            bundle.putString("path", (String) map.get("path"));
        }
        else {
            bundle.putString("path", "");
        }
        if (map.containsKey("from")) {
            bundle.putString("from", (String) map.get("from"));
        }
        else {
            bundle.putString("from", "");
        }
        controller.navigate(R.id.action_customCameraFragment_to_previewDataCCFragment, bundle);
    }
}
