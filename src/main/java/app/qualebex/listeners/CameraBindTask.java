/*
 * Runnable that binds the back camera to the fragment's lifecycle with preview, image capture and
 * image analysis use cases. Before binding, it releases any use cases already bound to the
 * provider.
 */
package app.qualebex.listeners;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.elvera.mbanking.view.qualeBex.fragment.CustomCameraFragment;

public final class CameraBindTask implements Runnable {
    public final CustomCameraFragment fragment;

    public CameraBindTask(CustomCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CustomCameraFragment fragment = this.fragment;
        try {
            ProcessCameraProvider processCameraProvider = fragment.processCameraProvider;
            // Unbinding first lets the task run again without the same use cases being bound
            // twice.
            processCameraProvider.unbindAll();
            ProcessCameraProvider provider = fragment.processCameraProvider;
            provider.bindToLifecycle(fragment, CameraSelector.DEFAULT_BACK_CAMERA, fragment.createPreview(),
                    fragment.createImageCapture(), fragment.createImageAnalysis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
