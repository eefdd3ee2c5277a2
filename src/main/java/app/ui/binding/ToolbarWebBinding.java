/*
 * Pairs a custom toolbar with a WebView under a LinearLayout root, storing each as a final field
 * set once by the constructor; getRoot returns the root for the caller to attach.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MNCNewToolbar toolbar;

  @NonNull
  public final WebView webView;

  public ToolbarWebBinding(@NonNull LinearLayout rootView, @NonNull MNCNewToolbar toolbar,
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
