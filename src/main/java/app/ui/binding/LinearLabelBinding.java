/*
 * Pairs a linear-layout root with a single text view: the constructor stores the descriptions
 * argument as textView, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public LinearLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptions) {
        this.rootView = rootView;
        this.textView = descriptions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
