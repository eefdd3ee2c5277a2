/*
 * Holds a list item with a LinearLayout root, an inner container, an icon and two text views, each
 * set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * subtitleService comes before titleService in the arguments, the reverse of the field order, so
   * both being TextView means a swapped call exchanges title and subtitle.
   */
  public ListItemBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView iconService,
      @NonNull RelativeLayout layoutBottomText, @NonNull TextView subtitleService,
      @NonNull TextView titleService) {
    this.rootView = rootView;
    this.container = container;
    this.icon = iconService;
    this.title = titleService;
    this.subtitle = subtitleService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
