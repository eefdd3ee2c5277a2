/*
 * Exposes a three-input form rooted in a LinearLayout. The constructor copies the root, the submit
 * button and the three MNCNewEditText inputs into public final fields of the same names, and
 * getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;

// Binding class untuk layout form dengan 3 input field
public final class EditTextFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button submitButton; // Tombol submit form
    @NonNull
    public final MNCNewEditText firstInput; // Input pertama

    public final MNCNewEditText secondInput; // Input kedua
    @NonNull
    public final MNCNewEditText thirdInput; // Input ketiga

    /**
     * The three input parameters share a type, so their order decides which field gets which view:
     * the first goes to firstInput, the second to secondInput and the third to thirdInput.
     */
    public EditTextFormBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
            @NonNull MNCNewEditText firstInput, @NonNull MNCNewEditText secondInput,
            @NonNull MNCNewEditText thirdInput) {
        this.root = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
