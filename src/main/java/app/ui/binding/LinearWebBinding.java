/*
 * Binds a linear-layout screen combining an app bar, a button, three images, a nested
 * SocialLinksBinding, text views and a WebView. The button, the images, three of the text views,
 * the WebView and the nested binding are reachable through public final fields. The nested binding
 * is stored whole in wrapper rather than split into its views.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final SocialLinksBinding wrapper;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final WebView webView;

    /**
     * Positional mapping: fbImg, igImg and ytImg fill imageView, secondImageView and
     * thirdImageView. aboutTv, contentTv and buildVersionTv fill the three text fields, and the
     * fourth TextView, tosTv, has no field.
     */
    public LinearWebBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
                            @NonNull Button updateApplicationBtn, @NonNull ImageView fbImg,
                            @NonNull ImageView igImg, @NonNull ImageView ytImg, @NonNull SocialLinksBinding wrapper,
                            @NonNull TextView aboutTv, @NonNull TextView contentTv, @NonNull TextView buildVersionTv,
                            @NonNull TextView tosTv, @NonNull WebView webView) {
        this.rootView = rootView;
        this.button = updateApplicationBtn;
        this.imageView = fbImg;
        this.secondImageView = igImg;
        this.thirdImageView = ytImg;
        this.wrapper = wrapper;
        this.textView = aboutTv;
        this.secondTextView = contentTv;
        this.thirdTextView = buildVersionTv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
