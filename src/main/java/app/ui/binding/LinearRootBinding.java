/*
 * Wraps a layout whose only bound view is its linear-layout root; getRoot returns the same object
 * the constructor received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
