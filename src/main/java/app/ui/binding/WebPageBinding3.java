/*
 * Pairs a custom toolbar with a WebView under a LinearLayout root, giving a web-page screen typed
 * access to both without lookups. getRoot hands back that same root as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MNCNewToolbar toolbar;

  @NonNull
  public final WebView webView;

  public WebPageBinding3(@NonNull LinearLayout rootView, @NonNull MNCNewToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
