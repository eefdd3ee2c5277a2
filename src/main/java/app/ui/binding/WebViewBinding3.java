/*
 * Gathers a LinearLayout screen around a WebView, with three images, three text views and a nested
 * SocialLinksBinding. Callers build it from resolved views and reach them through the fields. No
 * page loading and no WebView settings happen in this class.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding3 implements ViewBinding {
   public final LinearLayout rootView;
   public final ImageView imageFirst;
   public final ImageView imageSecond;
   public final ImageView imageThird;
   public final SocialLinksBinding includeBinding;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView footerText;
   public final WebView webView;

   /**
    * scrollAppBar and errorGeneratedText are the two arguments that are dropped. The three images
    * and the four trailing TextViews are matched only by position. errorGeneratedText must
    * therefore sit between footerText and webView.
    */
   public WebViewBinding3(LinearLayout rootView, AppBarLayout scrollAppBar, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, SocialLinksBinding includeBinding, TextView titleText,
      TextView subtitleText, TextView footerText, TextView errorGeneratedText, WebView webView) {
      this.rootView = rootView;
      this.imageFirst = imageFirst;
      this.imageSecond = imageSecond;
      this.imageThird = imageThird;
      this.includeBinding = includeBinding;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
      this.webView = webView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
