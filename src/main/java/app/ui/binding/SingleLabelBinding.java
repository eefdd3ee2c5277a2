/*
 * Wraps a LinearLayout holding one TextView: the constructor stores titleLabel as labelText, and
 * getRoot() returns the root for attaching the label to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView labelText;

    public SingleLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView titleLabel) {
        this.root = rootView;
        this.labelText = titleLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
