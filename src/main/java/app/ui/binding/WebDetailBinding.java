/*
 * Holds the views of a detail page that shows a WebView under a title, with back and close images
 * and an action button. The constructor stores them once, and getRoot returns the root
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WebDetailBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Button actionButton;
    public final AppCompatImageView backImage;
    public final AppCompatImageView closeImage;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final WebView webView;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The three AppCompatImageView arguments are matched by position: the first two become
     * backImage and closeImage, and the third is not stored. contentLayout is the first of two
     * RelativeLayouts, and titleText the third of three TextViews.
     */
    public WebDetailBinding(LinearLayout rootLayout, Button actionButton, AppCompatImageView backImage,
            AppCompatImageView closeImage, AppCompatImageView appCompatImageView, LinearLayout linearLayout,
            RelativeLayout contentLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2,
            TextView titleText, WebView webView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
    }
}
