/*
 * Holds a button, an MNCNewEditText input and an MNCNewToolbar under a LinearLayout root. The
 * constructor sets each field once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class EditToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText editText2;

    @NonNull
    public final MNCNewToolbar toolbar;

    public EditToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull MNCNewEditText editText2, @NonNull MNCNewToolbar toolbar) {
        // Every argument becomes a field, so this binding exposes all four views it receives.
        this.rootView = rootView;
        this.button = button;
        this.editText2 = editText2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
