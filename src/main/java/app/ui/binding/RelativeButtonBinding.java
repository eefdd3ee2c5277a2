/*
 * Keeps a button and an image view of a RelativeLayout-rooted view, set once by the constructor,
 * so callers reach them without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * getRoot() returns the RelativeLayout root typed as View; use rootView directly for RelativeLayout
 * methods.
 */
public final class RelativeButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    public RelativeButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
            @NonNull ImageView imageView) {
        // Each argument becomes a field, and the three have distinct types, so the compiler
        // rejects a wrong order.
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
