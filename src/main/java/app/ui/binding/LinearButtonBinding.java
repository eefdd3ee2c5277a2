/*
 * Exposes the root linear layout and one button out of the nine views passed to the constructor;
 * the images, inner layouts and title text views have no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    public LinearButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
                               @NonNull AppCompatImageView arrowBackImg, @NonNull AppCompatImageView T1Img,
                               @NonNull LinearLayout linearLayout, @NonNull RelativeLayout title1Rl,
                               @NonNull TextView title1Tv, @NonNull TextView title4Tv, @NonNull TextView title3Tv) {
        this.rootView = rootView;
        this.button = button;
    }

    /**
     * Returns the linear layout given first to the constructor, the outermost view of the bound
     * layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
