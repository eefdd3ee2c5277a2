/*
 * Holds the views of a consent-style screen: a button, three checkboxes, a ScrollView and a
 * WebView inside a LinearLayout. The constructor stores the views passed in under generic names,
 * and getRoot returns the root.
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
import androidx.viewbinding.ViewBinding;

public final class WebViewCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox firstCheck;

  @NonNull
  public final CheckBox secondCheck;

  @NonNull
  public final CheckBox thirdCheck;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webView;

  public WebViewCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnActivateCancel,
      @NonNull CheckBox cbActivation, @NonNull CheckBox cbDeactivation,
      @NonNull CheckBox cbTransaction, @NonNull ScrollView svContent,
      @NonNull TextView tvContentHeader, @NonNull TextView tvDetailPointMKB, @NonNull WebView wvView) {
    this.rootView = rootView;
    this.button = btnActivateCancel;
    // The numbered checkboxes follow argument order: first is cbActivation, second is
    // cbDeactivation and third is cbTransaction.
    this.firstCheck = cbActivation;
    this.secondCheck = cbDeactivation;
    this.thirdCheck = cbTransaction;
    // scrollView is svContent and webView is wvView. The two text views passed before wvView are
    // not held in fields.
    this.scrollView = svContent;
    this.webView = wvView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
