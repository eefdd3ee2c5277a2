/*
 * Holds a LinearLayout root with a custom edit text, two image views and a WebView, assigned once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class EditWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MNCNewEditText input;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final WebView webView;

  /**
   * Mapping by position: successContinuePaySubject becomes input, imgToast iconFirst,
   * imgWarningInfo iconSecond and note webView; the two icon arguments share a type, so swapping
   * them compiles but exchanges the icons.
   */
  public EditWebBinding(@NonNull LinearLayout rootView,
      @NonNull MNCNewEditText successContinuePaySubject, @NonNull AppCompatImageView imgToast,
      @NonNull AppCompatImageView imgWarningInfo, @NonNull WebView note) {
    this.rootView = rootView;
    this.input = successContinuePaySubject;
    this.iconFirst = imgToast;
    this.iconSecond = imgWarningInfo;
    this.webView = note;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
