/*
 * Binds a relative-layout screen and exposes its root, one button and one text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeButtonBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    /**
     * titleTv becomes textView, and the image, profile layout, ScrollView and mainTitleTv
     * arguments have no field. Because titleTv and mainTitleTv share a type, swapping them
     * compiles and exposes the other view.
     */
    public RelativeButtonBinding2(@NonNull RelativeLayout rootView, @NonNull Button button,
                                  @NonNull AppCompatImageView notificationAppCompatImg, @NonNull LinearLayout profileLl,
                                  @NonNull ScrollView subHeadingScv, @NonNull TextView titleTv,
                                  @NonNull TextView mainTitleTv) {
        this.rootView = rootView;
        this.button = button;
        this.textView = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
