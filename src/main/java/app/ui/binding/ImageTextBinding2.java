/*
 * Holds a RelativeLayout root with an icon and a title text view, assigned once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Two ImageView arguments come first and the icon field takes the second, ivIcon; passing them
   * in the other order would bind imgCloseButton as the icon.
   */
  public ImageTextBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCloseButton, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout relTextTitle, @NonNull TextView tvTextTitle) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.title = tvTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
