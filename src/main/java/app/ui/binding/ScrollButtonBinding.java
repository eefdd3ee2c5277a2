/*
 * Keeps a RelativeLayout root and its confirm button from the views passed to the constructor.
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  public ScrollButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCa,
      @NonNull LinearLayout clHiddenBox, @NonNull LinearLayout clNavigation,
      @NonNull LinearLayout llSelectDetailView, @NonNull ScrollView svSelectDetail) {
    this.rootView = rootView;
    // confirmButton is the view passed as btnCa.
    this.confirmButton = btnCa;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
