/*
 * Holds a ConstraintLayout root with a custom toolbar, a button, a check box, a ScrollView and a
 * WebView, each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ToolbarWebBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MNCNewToolbar toolbar;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webView;

  /**
   * mncNewToolbar becomes toolbar, btnSave button, checkAgree checkBox, layoutWebViewTnc
   * scrollView and wvTnc webView.
   */
  public ToolbarWebBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MNCNewToolbar mncNewToolbar, @NonNull Button btnSave,
      @NonNull CheckBox checkAgree, @NonNull ScrollView layoutWebViewTnc,
      @NonNull WebView wvTnc) {
    this.rootView = rootView;
    this.toolbar = mncNewToolbar;
    this.button = btnSave;
    this.checkBox = checkAgree;
    this.scrollView = layoutWebViewTnc;
    this.webView = wvTnc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
