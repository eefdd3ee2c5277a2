/*
 * Binds a LinearLayout screen holding a WebView, a ScrollView, a CheckBox and a submit button. The
 * constructor stores these in final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class WebViewScreenBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final Button btnSubmit;

    public final CheckBox cbAgree;

    public final ScrollView scrollView;

    public final WebView webView;

    /**
     * Every parameter here has a different declared type, so a misordered call usually fails to
     * compile rather than binding the wrong view.
     */
    public WebViewScreenBinding(LinearLayout rootView, Button btnSubmit,
            CheckBox cbAgree, TextView tvNoAgreement, ScrollView scrollView,
            MNCNewToolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbAgree = cbAgree;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
