/*
 * Binds a linear-layout root holding a relative layout, an image and three text views, each kept
 * in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRelativeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * The three TextView arguments go in order to textView, secondTextView and thirdTextView, so
     * secondTipsTv lands in the first field and tipsTv in the second. The two inner LinearLayout
     * arguments have no field.
     */
    public LinearRelativeBinding(@NonNull LinearLayout rootView,
                                 @NonNull RelativeLayout rlBackgroundRl, @NonNull LinearLayout parentLl,
                                 @NonNull AppCompatImageView arrowImg, @NonNull LinearLayout statusLl,
                                 @NonNull TextView secondTipsTv, @NonNull TextView tipsTv, @NonNull TextView tipsTv2) {
        this.rootView = rootView;
        this.relativeLayout = rlBackgroundRl;
        this.imageView = arrowImg;
        this.textView = secondTipsTv;
        this.secondTextView = tipsTv;
        this.thirdTextView = tipsTv2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
