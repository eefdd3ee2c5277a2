/*
 * Bundles the views of a camera screen under a LinearLayout root: a CameraX PreviewView, a capture
 * button, an image view and an overlay view, all held by a ConstraintLayout container. The views
 * are reached only through the fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CameraPreviewBinding2 implements ViewBinding {
   public final LinearLayout rootView;
   public final ImageButton captureButton;
   public final ConstraintLayout container;
   public final ImageView image;
   public final View overlay;
   public final PreviewView previewView;

   /**
    * The background view and the three corner views are taken in but not kept.
    */
   public CameraPreviewBinding2(LinearLayout rootView, ImageButton captureButton, ConstraintLayout container,
      ImageView image, View backgroundView, View overlay, View cornerView1, View cornerView2, View cornerView3,
      PreviewView previewView) {
      this.rootView = rootView;
      this.captureButton = captureButton;
      this.container = container;
      this.image = image;
      this.overlay = overlay;
      this.previewView = previewView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
