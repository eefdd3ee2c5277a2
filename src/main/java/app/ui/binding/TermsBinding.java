/*
 * View binding holder for a LinearLayout block with a button, a checkbox, an image, a scroll view
 * and a web view. Its scrollView and checkBox are the same two types that ScrollCheckListener
 * takes.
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

public final class TermsBinding implements ViewBinding {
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
    * The text view argument, fifth in order, is not stored, and the other six go into the
    * like-named fields.
    */
   public TermsBinding(@NonNull LinearLayout rootView, @NonNull Button button,
         @NonNull CheckBox checkBox, @NonNull AppCompatImageView imageView, @NonNull
         TextView textView, @NonNull ScrollView scrollView, @NonNull WebView webView) {
      this.rootView = rootView;
      this.button = button;
      this.checkBox = checkBox;
      this.imageView = imageView;
      this.scrollView = scrollView;
      this.webView = webView;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the LinearLayout passed as rootView.
      return rootView;
   }
}
