/*
 * Holds a LinearLayout root and one image view, both set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * filterImg is stored as icon; the argument order puts the image before the inner layout.
   */
  public ImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterImg,
      @NonNull LinearLayout relImage) {
    this.rootView = rootView;
    this.icon = filterImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
