/*
 * Exposes the inner LinearLayout and the ImageView of a small image-and-text layout through final
 * fields, and getRoot() returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Layout binding for inner image with text.
 */
public final class InnerImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutInner;
    @NonNull
    public final ImageView imageView;

    /**
     * layoutInner takes container and imageView takes tradeLeft. root and container are separate
     * LinearLayouts that are told apart only by position.
     */
    public InnerImageBinding(@NonNull LinearLayout root,
                             @NonNull LinearLayout container,
                             @NonNull ImageView tradeLeft,
                             @NonNull RelativeLayout tradeRight,
                             @NonNull TextView titleLeft) {
        this.root = root;
        this.layoutInner = container;
        this.imageView = tradeLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
