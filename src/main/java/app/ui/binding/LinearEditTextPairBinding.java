/*
 * Binds a linear layout holding a button and two custom edit texts, keeping all four views as
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearEditTextPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText editText;

    @NonNull
    public final MNCNewEditText secondEditText;

    /**
     * Argument order decides which edit text is which: newPinMwet becomes editText and
     * confirmNewPinMwet becomes secondEditText. Swapping the two still compiles because they share
     * a type.
     */
    public LinearEditTextPairBinding(@NonNull LinearLayout rootView, @NonNull Button continueBtn,
                                     @NonNull MNCNewEditText newPinMwet, @NonNull MNCNewEditText confirmNewPinMwet) {
        this.rootView = rootView;
        this.button = continueBtn;
        this.editText = newPinMwet;
        this.secondEditText = confirmNewPinMwet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
