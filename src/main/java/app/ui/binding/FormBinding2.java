/*
 * Exposes a form under a LinearLayout root with a toolbar, an amount input, a note input, a submit
 * button and an included fee section that has its own binding. The constructor keeps each of these
 * in a public final field and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class FormBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button submitButton; // Tombol submit form

    @NonNull
    public final MNCNewEditText amountInput;

    /**
     * This field holds a binding object, not a view, so the fee section's views are reached
     * through its own fields.
     */
    @NonNull
    public final BalanceBinding feeSection; // Layout yang di-include

    @NonNull
    public final MNCNewToolbar toolbar; // Toolbar aplikasi

    @NonNull
    public final MNCNewEditText noteInput;

    /**
     * feeLayout is stored as feeSection and notesInput as noteInput. The two MNCNewEditText
     * arguments share a type, so the amount and note inputs must not be swapped.
     */
    public FormBinding2(@NonNull LinearLayout rootView,
            @NonNull Button submitButton,
            @NonNull MNCNewEditText amountInput,
            @NonNull BalanceBinding feeLayout,
            @NonNull MNCNewToolbar toolbar,
            @NonNull MNCNewEditText notesInput) {
        this.root = rootView;
        this.submitButton = submitButton;
        this.amountInput = amountInput;
        this.feeSection = feeLayout;
        this.toolbar = toolbar;
        this.noteInput = notesInput;
    }

    // Getter untuk root view
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
