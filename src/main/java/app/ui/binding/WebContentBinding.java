/*
 * Holds a WebView, an icon, an information text and a loading text under a LinearLayout root, all
 * set once by the constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class WebContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView infoTextView;

    @NonNull
    public final TextView loadingTextView;

    @NonNull
    public final WebView webView;

    /**
     * The ScrollView and the first TextView are passed but not kept. textView, infoTextView and
     * loadingTextView share a type, so only their position keeps the last two on the right views.
     */
    public WebContentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull ScrollView scrollView, @NonNull TextView textView,
            @NonNull TextView infoTextView, @NonNull TextView loadingTextView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.icon = icon;
        this.infoTextView = infoTextView;
        this.loadingTextView = loadingTextView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
