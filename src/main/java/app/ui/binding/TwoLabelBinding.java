/*
 * Holds two TextViews in a LinearLayout, set once by the constructor, with getRoot returning the
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TwoLabelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * textView and textView2 share a type and are matched by position, so passing them swapped
     * compiles and exchanges the two labels.
     */
    public TwoLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
