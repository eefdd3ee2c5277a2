/*
 * Keeps a row's RadioButton and divider in final fields, and getRoot() returns the row's
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

/**
 * Layout binding for radio row.
 */
public final class RadioRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RadioButton radio;
    @NonNull
    public final View divider;

    /**
     * radio takes the RadioButton argument named checkbox, and divider is a plain View.
     */
    public RadioRowBinding(@NonNull LinearLayout root,
                           @NonNull View divider,
                           @NonNull RadioButton checkbox) {
        this.root = root;
        this.radio = checkbox;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
