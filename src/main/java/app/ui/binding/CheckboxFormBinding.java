/*
 * Holds a form under a LinearLayout root that has two buttons, four check boxes, a container, a
 * scroll view and a WebView. The constructor receives the views already found and keeps them in
 * final fields. getRoot returns the root that hosts them.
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

public final class CheckboxFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final CheckBox checkFirst;

  @NonNull
  public final CheckBox checkSecond;

  @NonNull
  public final CheckBox checkThird;

  @NonNull
  public final CheckBox checkFourth;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webView;

  /**
   * Arguments are positional and named after layout ids; buttonAgree maps to buttonPrimary and
   * buttonNotAgree to buttonSecondary, so a swapped call exchanges the two buttons without a
   * compile error.
   */
  public CheckboxFormBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAgree,
      @NonNull Button buttonNotAgree, @NonNull CheckBox checkAgree,
      @NonNull CheckBox checkCashDeposit, @NonNull CheckBox checkIDCard,
      @NonNull CheckBox checkInternetLimit, @NonNull LinearLayout containerDescription,
      @NonNull LinearLayout containerPrerequisite, @NonNull ScrollView scrollViewTnc,
      @NonNull TextView textViewHeaderTnc, @NonNull WebView webViewTnc) {
    this.rootView = rootView;
    this.buttonPrimary = buttonAgree;
    this.buttonSecondary = buttonNotAgree;
    // The check boxes are numbered by argument order: checkAgree first, then checkCashDeposit,
    // checkIDCard and checkInternetLimit.
    this.checkFirst = checkAgree;
    this.checkSecond = checkCashDeposit;
    this.checkThird = checkIDCard;
    this.checkFourth = checkInternetLimit;
    this.container = containerDescription;
    this.scrollView = scrollViewTnc;
    this.webView = webViewTnc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
