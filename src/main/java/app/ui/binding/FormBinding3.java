/*
 * Holds a form's two MNCNewEditText inputs, a button, a toolbar, a registration summary label and
 * the binding of an included balance layout. The constructor sets these fields once, and getRoot
 * returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class FormBinding3 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText editText1;

    @NonNull
    public final MNCNewEditText editText2;

    /**
     * This is a nested binding object, not a View, so the included layout's views are reached
     * through its fields.
     */
    @NonNull
    public final BalanceBinding include7;

    @NonNull
    public final MNCNewToolbar toolbar;

    @NonNull
    public final TextView tvRegistrationSummary;

    public FormBinding3(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull MNCNewEditText editText1, @NonNull MNCNewEditText editText2,
            @NonNull BalanceBinding include7, @NonNull LinearLayout linearLayout,
            @NonNull MNCNewToolbar toolbar, @NonNull TextView tvRegistrationSummary) {
        this.rootView = rootView;
        this.button = button;
        // editText1 and editText2 are adjacent arguments of the same type, so swapping them
        // compiles and exchanges the two inputs.
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.include7 = include7;
        this.toolbar = toolbar;
        this.tvRegistrationSummary = tvRegistrationSummary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
