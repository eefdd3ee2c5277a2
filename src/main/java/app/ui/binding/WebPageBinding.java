/*
 * Keeps a WebView, a ScrollView, a custom toolbar and an action button under a root LinearLayout,
 * all set once by the constructor. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class WebPageBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Button actionButton;
    public final ScrollView scrollView;
    public final MNCNewToolbar toolbar;
    public final WebView webView;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * errorText is the only argument that is not stored. The other five map one to one onto the
     * fields.
     */
    public WebPageBinding(LinearLayout rootLayout, Button actionButton, ScrollView scrollView, MNCNewToolbar toolbar, TextView errorText, WebView webView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
