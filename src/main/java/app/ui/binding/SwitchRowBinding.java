/*
 * Holds a single SwitchCompat in a LinearLayout row, both set once by the constructor. getRoot
 * returns the row for the host to attach, and switchCompat gives direct access to the toggle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

public final class SwitchRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat switchCompat;

    public SwitchRowBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchCompat) {
        this.rootView = rootView;
        this.switchCompat = switchCompat;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
