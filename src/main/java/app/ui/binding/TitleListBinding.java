/*
 * Holds typed references to a LinearLayout holding a title, an inner linear container and a
 * subtitle. The constructor stores them and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  /**
   * container is set from the listWrapper argument.
   */
  public TitleListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout listWrapper, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = listWrapper;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
