/*
 * Holds a LinearLayout root with an image and a WebView, both final and set only by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final WebView webView;

  /**
   * imgCarouselWebView becomes image and wvCarousel becomes webView; the two types are unrelated,
   * so a swapped call does not compile.
   */
  public WebViewBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCarouselWebView, @NonNull WebView wvCarousel) {
    this.rootView = rootView;
    this.image = imgCarouselWebView;
    this.webView = wvCarousel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
