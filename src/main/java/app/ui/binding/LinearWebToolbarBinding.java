/*
 * Binds a linear-layout screen with a button, an image, three text views, a custom toolbar and a
 * WebView, each in a public final field; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearWebToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final MNCNewToolbar toolbar;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final WebView webView;

    /**
     * label1Tv becomes textView, successTv becomes secondTextView and tosTv becomes thirdTextView.
     * The successLl LinearLayout and the ScrollView arguments are passed in but have no field.
     */
    public LinearWebToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button submitBtn,
                                   @NonNull TextView label1Tv, @NonNull ImageView successImg, @NonNull LinearLayout successLl,
                                   @NonNull ScrollView scrollView, @NonNull TextView successTv, @NonNull MNCNewToolbar toolbar,
                                   @NonNull TextView tosTv, @NonNull WebView webView) {
        this.rootView = rootView;
        this.button = submitBtn;
        this.textView = label1Tv;
        this.imageView = successImg;
        this.secondTextView = successTv;
        this.toolbar = toolbar;
        this.thirdTextView = tosTv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
