/*
 * Pairs a toolbar and a button with their LinearLayout root in final fields, and getRoot() returns
 * that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCNewToolbar;

/**
 * Simple container binding for toolbar + button.
 */
public final class ToolbarButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final Button button;
    @NonNull public final MNCNewToolbar toolbar;

    /**
     * The third argument is a second LinearLayout, so it and root can be swapped without a compile
     * error; root must come first.
     */
    public ToolbarButtonBinding(@NonNull LinearLayout root, @NonNull Button button, @NonNull LinearLayout ignored, @NonNull MNCNewToolbar toolbar) {
        this.root = root;
        this.button = button;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull public View getRoot() { return root; }
}
