/*
 * Holds a layout with a WebView, a submit button and an icon under a LinearLayout root. The
 * constructor assigns the final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Nothing is loaded into this WebView here; callers load the content they want it to show.
     */
    @NonNull
    public final WebView webView;

    public WebViewBinding(
            @NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull AppCompatImageView imgIcon, @NonNull ScrollView scrollView5,
            @NonNull TextView tvHint, @NonNull WebView wvTermsAndConditions) {
        // wvTermsAndConditions becomes webView, btnSubmit becomes button and imgIcon becomes icon.
        this.rootView = rootView;
        this.button = btnSubmit;
        this.icon = imgIcon;
        this.webView = wvTermsAndConditions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
