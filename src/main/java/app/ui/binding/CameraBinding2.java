/*
 * Holds a camera screen's LinearLayout root, a capture ImageButton, a container, a header image
 * and a CameraX PreviewView, each assigned once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

public final class CameraBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PreviewView preview;

  /**
   * Arguments are renamed on storage: camera becomes button, containerBlack container, header icon
   * and viewFinder preview.
   */
  public CameraBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageButton camera, @NonNull LinearLayout containerBlack,
      @NonNull ImageView header, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.button = camera;
    this.container = containerBlack;
    this.icon = header;
    this.preview = viewFinder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
