/*
 * Groups the views of a camera screen under a RelativeLayout root: a capture button, a controls
 * panel, two image views, a status label and a CameraX PreviewView for the live feed. The
 * constructor sets each final field once, and getRoot returns the root so the screen can be shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

public final class CameraBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton captureButton;

    @NonNull
    public final LinearLayout controls;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView statusText;

    /**
     * PreviewView is the androidx.camera view that displays the camera preview stream.
     */
    @NonNull
    public final PreviewView cameraPreview;

    /**
     * Field names differ from parameter names, so the mapping is by position: overlay goes to
     * firstIcon, photoView to secondIcon, llCameraControlsPanel to controls and viewFinder to
     * cameraPreview.
     */
    public CameraBinding(
            @NonNull RelativeLayout rootView, @NonNull RelativeLayout constraintLayout,
            @NonNull ImageButton camCaptureButton, @NonNull LinearLayout llCameraControlsPanel,
            @NonNull ImageView overlay, @NonNull ImageView photoView,
            @NonNull TextView statusLabel, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.captureButton = camCaptureButton;
        this.controls = llCameraControlsPanel;
        this.firstIcon = overlay;
        this.secondIcon = photoView;
        this.statusText = statusLabel;
        this.cameraPreview = viewFinder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
