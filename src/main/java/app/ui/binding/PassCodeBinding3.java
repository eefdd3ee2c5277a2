/*
 * Binds a pass-code screen on a linear-layout root, exposing a button, the custom pass-code edit
 * text, two images and one text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCBankPassCodeEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PassCodeBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCBankPassCodeEditText passCodeEditText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView textView;

    /**
     * The ImageView arguments change names on the way in: banner becomes imageView, and the
     * parameter named imageView becomes secondImageView. Of the three TextViews only the last,
     * titleTv, is kept, as textView, so passing them in another order exposes a different text
     * view.
     */
    public PassCodeBinding3(@NonNull LinearLayout rootView, @NonNull Button button,
                            @NonNull MNCBankPassCodeEditText passCodeEditText, @NonNull ImageView banner,
                            @NonNull ImageView imageView, @NonNull LinearLayout container,
                            @NonNull LinearLayout passCodeContainer, @NonNull TextView verifyTypeTitleTv,
                            @NonNull TextView textView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.button = button;
        this.passCodeEditText = passCodeEditText;
        this.imageView = banner;
        this.secondImageView = imageView;
        this.textView = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
