/*
 * Holds direct references to the views of a camera preview layout so callers can reach them
 * without lookups. The constructor receives the views by position and copies them into final
 * public fields, and getRoot() hands back the outer RelativeLayout for the ViewBinding contract.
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

/**
 * Layout binding for camera preview.
 */
public final class CameraPreviewBinding4 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final ImageButton buttonCapture;
    @NonNull
    public final ImageView imageB;
    @NonNull
    public final ImageView imageA;
    @NonNull
    public final PreviewView preview;

    /**
     * Arguments are matched by position, not by field name: buttonCapture takes shutter,
     * layoutBottom takes bottomControls, imageA takes icon and imageB takes iconPrimary.
     */
    public CameraPreviewBinding4(@NonNull RelativeLayout root,
                                    @NonNull RelativeLayout capture,
                                    @NonNull ImageButton shutter,
                                    @NonNull LinearLayout bottomControls,
                                    @NonNull ImageView icon,
                                    @NonNull ImageView iconPrimary,
                                    @NonNull TextView hint,
                                    @NonNull PreviewView preview) {
        this.root = root;
        this.buttonCapture = shutter;
        this.layoutBottom = bottomControls;
        this.imageA = icon;
        this.imageB = iconPrimary;
        this.preview = preview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
