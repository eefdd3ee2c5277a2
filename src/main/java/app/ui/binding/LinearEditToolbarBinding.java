/*
 * Holds a linear-layout form with a continue button, four custom edit texts and a custom toolbar,
 * each stored in a public final field for direct access; getRoot returns the linear root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearEditToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText editText;

    @NonNull
    public final MNCNewEditText secondEditText;

    @NonNull
    public final MNCNewEditText thirdEditText;

    @NonNull
    public final MNCNewEditText fourthEditText;

    @NonNull
    public final MNCNewToolbar toolbar;

    /**
     * The four edit texts share one type, so only position maps them: referralEdt to editText,
     * tips1Tv to secondEditText, tips4Tv to thirdEditText and tips2Tv to fourthEditText. A
     * reordered call compiles and silently binds the wrong view to each field.
     */
    public LinearEditToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button continueBtn,
                                    @NonNull MNCNewEditText referralEdt, @NonNull MNCNewEditText tips1Tv,
                                    @NonNull MNCNewEditText tips4Tv, @NonNull MNCNewEditText tips2Tv,
                                    @NonNull MNCNewToolbar toolbar) {
        this.rootView = rootView;
        this.button = continueBtn;
        this.editText = referralEdt;
        this.secondEditText = tips1Tv;
        this.thirdEditText = tips4Tv;
        this.fourthEditText = tips2Tv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
