/*
 * Image analyzer, shared as a single instance, that closes each frame it receives.
 */
package app.qualebex.listeners;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class FrameAnalyzer implements ImageAnalysis.Analyzer {
    public static final FrameAnalyzer INSTANCE = new FrameAnalyzer();

    @Override
    public final void analyze(ImageProxy imageProxy) {
        String result = "Image analysis result " + imageProxy;
        // CameraX delivers no further frames until each one is closed.
        imageProxy.close();
    }
}
