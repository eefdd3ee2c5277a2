/*
 * Binds a relative-layout form with a continue button, four custom edit texts and a nested
 * BalanceBinding, kept in public final fields, with the nested binding stored whole as formPanel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeEditTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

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
    public final BalanceBinding formPanel;

    /**
     * The edit texts map by position: currentPinMnwet, newPinMnwet, confirmPinMnwet and tips1Tv
     * fill editText through fourthEditText in order. The LinearLayout, ScrollView and custom
     * toolbar arguments have no field, so the toolbar is not reachable from this binding.
     */
    public RelativeEditTextBinding(@NonNull RelativeLayout rootView, @NonNull Button continueBtn,
                                   @NonNull MNCNewEditText currentPinMnwet, @NonNull MNCNewEditText newPinMnwet,
                                   @NonNull MNCNewEditText confirmPinMnwet, @NonNull MNCNewEditText tips1Tv,
                                   @NonNull BalanceBinding formPanel, @NonNull LinearLayout linearLayout,
                                   @NonNull ScrollView scrollView, @NonNull MNCNewToolbar toolbar) {
        this.rootView = rootView;
        this.button = continueBtn;
        this.editText = currentPinMnwet;
        this.secondEditText = newPinMnwet;
        this.thirdEditText = confirmPinMnwet;
        this.fourthEditText = tips1Tv;
        this.formPanel = formPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
