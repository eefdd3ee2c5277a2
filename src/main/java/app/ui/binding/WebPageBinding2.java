/*
 * Holds a ConstraintLayout root with a button and a WebView in final fields, set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final WebView webView;

  /**
   * Arguments come in the order root, button, wrapper layout, label, WebView; btnLearnMore becomes
   * button and webViewFirst becomes webView.
   */
  public WebPageBinding2(@NonNull ConstraintLayout rootView, @NonNull Button btnLearnMore,
      @NonNull RelativeLayout layoutBtnLearnMore, @NonNull TextView tvBtnLearnMore,
      @NonNull WebView webViewFirst) {
    this.rootView = rootView;
    this.button = btnLearnMore;
    this.webView = webViewFirst;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
