/*
 * Binds a relative-layout root with an image and two text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * titleMain becomes textView and titleChild becomes secondTextView. The inner
     * centerContainerRl has no field, and getRoot returns the outer root passed first.
     */
    public RelativeImageBinding(@NonNull RelativeLayout rootView,
                                @NonNull RelativeLayout centerContainerRl, @NonNull ImageView imageView, @NonNull TextView titleMain,
                                @NonNull TextView titleChild) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = titleMain;
        this.secondTextView = titleChild;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
