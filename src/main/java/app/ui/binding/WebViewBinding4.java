/*
 * Holds typed references to a LinearLayout-rooted layout with a button, a checkbox, an image, a
 * scroll view and a web view. The constructor stores them and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webView;

  /**
   * imageView is set from the argument named parent, and the other fields take the arguments of
   * the same name. All seven arguments are expected non-null.
   */
  public WebViewBinding4(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkBox, @NonNull AppCompatImageView parent,
      @NonNull TextView text, @NonNull ScrollView scrollView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.imageView = parent;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
