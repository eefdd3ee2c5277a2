/*
 * Keeps a LinearLayout root and an image-picker icon in final fields, which only the constructor
 * sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * ivIconImagePicker becomes icon; ImageView and LinearLayout are unrelated types, so a swapped
   * call does not compile.
   */
  public ImageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconImagePicker,
      @NonNull LinearLayout layoutImagePicker) {
    this.rootView = rootView;
    this.icon = ivIconImagePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
