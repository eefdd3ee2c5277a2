/*
 * Binds a linear-layout screen with a button, an image and two text views, kept in public final
 * fields for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * The two LinearLayout arguments, descLl and headingLl, have no field. successImg becomes
     * imageView, headingTv becomes textView and descTv becomes secondTextView.
     */
    public LinearImageBinding(@NonNull LinearLayout rootView, @NonNull Button continueBtn,
                              @NonNull LinearLayout descLl, @NonNull AppCompatImageView successImg,
                              @NonNull LinearLayout headingLl, @NonNull TextView headingTv, @NonNull TextView descTv) {
        this.rootView = rootView;
        this.button = continueBtn;
        this.imageView = successImg;
        this.textView = headingTv;
        this.secondTextView = descTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
