/*
 * Holds the views of a page that shows a shimmer placeholder, a WebView and a progress title
 * inside a scrolling parent, along with a toolbar and button and container layouts. The
 * constructor stores each argument in the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShimmerWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ScrollView parentLayout;

  /**
   * shimmerViewContainer is a ShimmerFrameLayout, so its shimmer effect is started and stopped on
   * this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final MNCNewToolbar toolbar;

  /**
   * webview is an android.webkit.WebView, so page loading and settings are handled on this field.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView tvTitleProgressBar;

  public ShimmerWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout containerLayout,
      @NonNull ScrollView parentLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull MNCNewToolbar toolbar,
      @NonNull WebView webview, @NonNull TextView tvTitleProgressBar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.containerLayout = containerLayout;
    this.parentLayout = parentLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.webview = webview;
    this.tvTitleProgressBar = tvTitleProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
