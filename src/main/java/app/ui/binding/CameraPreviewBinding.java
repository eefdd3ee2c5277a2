package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.airbnb.lottie.LottieAnimationView;

public final class CameraPreviewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout boxLocation;

    @NonNull
    public final RelativeLayout boxMask;

    @NonNull
    public final ImageView ivFrame;

    @NonNull
    public final ImageView ivOverlayFrame;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final TextView textView2;

    /**
     * Typed as plain View, so any View subclass may be passed.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final PreviewView viewFinder;

    /**
     * Twelve arguments. rootView, boxLocation, boxMask and loadingLayout are all RelativeLayouts,
     * so the compiler does not check their order. Swapping rootView with another changes what getRoot()
     * returns.
     */
    public CameraPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout boxLocation, @NonNull RelativeLayout boxMask,
            @NonNull ImageView ivFrame, @NonNull ImageView ivOverlayFrame,
            @NonNull LinearLayout layoutButton, @NonNull RelativeLayout loadingLayout,
            @NonNull LottieAnimationView loadingView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull View view1, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.boxLocation = boxLocation;
        this.boxMask = boxMask;
        this.ivFrame = ivFrame;
        this.ivOverlayFrame = ivOverlayFrame;
        this.layoutButton = layoutButton;
        this.loadingView = loadingView;
        this.textView2 = textView2;
        this.view1 = view1;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
