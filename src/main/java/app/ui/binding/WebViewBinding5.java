/*
 * Binds a layout with a WebView, a content TextView, an agreement CheckBox and two buttons under a
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding5 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final WebView webView;

  /**
   * The ScrollView argument sits between the CheckBox and the content text and has no field. The
   * two Buttons share a type, so primaryButton and secondaryButton are told apart only by argument
   * order.
   */
  public WebViewBinding5(@NonNull RelativeLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull CheckBox agreeCheckBox,
      @NonNull ScrollView scrollView, @NonNull TextView contentText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.agreeCheckBox = agreeCheckBox;
    this.contentText = contentText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
