/*
 * Runs once the fragment's camera-provider future completes: it blocks on get(), stores the
 * resulting ProcessCameraProvider on the fragment, and then queues CameraBindTask on the camera
 * container view. Any exception from get(), checked or not, propagates unwrapped through rethrow.
 */
package app.qualebex.listeners;

import android.widget.FrameLayout;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.elvera.mbanking.view.qualeBex.fragment.CustomCameraFragment;

import java.util.concurrent.Future;

import com.elvera.mbanking.databinding.FragmentCustomCameraBinding;

public final class CameraProviderBinder implements Runnable
{
    public final CustomCameraFragment fragment;
    
    public CameraProviderBinder(final CustomCameraFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        try {
            final CustomCameraFragment fragment = this.fragment;
            final Future future = fragment.processCameraProviderFuture;
            // get() blocks the calling thread until the provider is ready, and throws if the
            // future failed, was cancelled or the wait was interrupted.
            final Object provider = future.get();
            fragment.processCameraProvider = (ProcessCameraProvider) provider;
            final FragmentCustomCameraBinding binding = fragment.binding;
            // A null binding or container skips the bind step, but the provider assignment above
            // still stands.
            if (binding != null) {
                final FrameLayout container = binding.cameraContainer;
                if (container != null) {
                    // post() queues CameraBindTask on the container's message queue rather than
                    // running it here.
                    container.post(new CameraBindTask(fragment));
                }
            }
        }
        catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    // Rethrows checked exceptions from Future.get() without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
