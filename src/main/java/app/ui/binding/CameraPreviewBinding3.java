/*
 * Holds the views of a camera preview screen: a custom toolbar, a flash toggle icon, an overlay
 * view, a hint text and a CameraX PreviewView. The constructor receives views found elsewhere and
 * keeps six of them, the root included, as public final fields. getRoot returns the LinearLayout
 * for use as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;

import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.viewbinding.ViewBinding;

public final class CameraPreviewBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MNCNewToolbar toolbar;

  @NonNull
  public final AppCompatImageView flashIcon;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView hintText;

  /**
   * PreviewView is the CameraX view that a Preview use case renders into, through its surface
   * provider.
   */
  @NonNull
  public final PreviewView previewView;

  public CameraPreviewBinding3(@NonNull LinearLayout rootView,
      @NonNull MNCNewToolbar toolbarLayout, @NonNull AppCompatImageView imgSwitchFlashcam,
      @NonNull View ivQRCode, @NonNull View ivQRCodeStroke, @NonNull View qrFocused,
      @NonNull View qrLeft, @NonNull View qrRight, @NonNull TextView tv, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.toolbar = toolbarLayout;
    this.flashIcon = imgSwitchFlashcam;
    // overlayView is bound to the view passed as ivQRCodeStroke, not to ivQRCode, qrFocused or the
    // left and right views passed beside it.
    this.overlayView = ivQRCodeStroke;
    this.hintText = tv;
    this.previewView = viewFinder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
