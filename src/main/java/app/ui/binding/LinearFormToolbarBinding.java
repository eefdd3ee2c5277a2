/*
 * Holds the views of a long form on a linear-layout root: a button, a custom text area, eight
 * custom edit texts and a custom toolbar. The constructor copies each of these into a public final
 * field, and getRoot returns the root for the host to attach. Because the fields are final and set
 * once, the binding keeps pointing at the view objects given at construction for its whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.customview.MNCTextArea;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearFormToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCTextArea textArea;

    @NonNull
    public final MNCNewEditText editText;

    @NonNull
    public final MNCNewEditText secondEditText;

    @NonNull
    public final MNCNewEditText thirdEditText;

    @NonNull
    public final MNCNewEditText fourthEditText;

    @NonNull
    public final MNCNewEditText fifthEditText;

    @NonNull
    public final MNCNewEditText sixthEditText;

    @NonNull
    public final MNCNewEditText seventhEditText;

    @NonNull
    public final MNCNewEditText eighthEditText;

    @NonNull
    public final MNCNewToolbar toolbar;

    /**
     * All eight edit-text parameters share one type, so the mapping is purely positional:
     * cardNumberMnwet, cardNumberConfirmationMwet and cardNameMnwet fill editText through
     * thirdEditText. Then tips1Tv, tips5Tv, tips3Tv, tips4Tv and tips6Tv fill fourthEditText
     * through eighthEditText in that order.
     */
    public LinearFormToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button addPaymentBtn,
                                    @NonNull MNCTextArea atmCdmTa, @NonNull MNCNewEditText cardNumberMnwet,
                                    @NonNull MNCNewEditText cardNumberConfirmationMwet, @NonNull MNCNewEditText cardNameMnwet,
                                    @NonNull MNCNewEditText tips1Tv, @NonNull MNCNewEditText tips5Tv,
                                    @NonNull MNCNewEditText tips3Tv, @NonNull MNCNewEditText tips4Tv,
                                    @NonNull MNCNewEditText tips6Tv, @NonNull TextView atmDescriptionTv,
                                    @NonNull TextView textView, @NonNull MNCNewToolbar toolbar) {
        this.rootView = rootView;
        this.button = addPaymentBtn;
        this.textArea = atmCdmTa;
        this.editText = cardNumberMnwet;
        this.secondEditText = cardNumberConfirmationMwet;
        this.thirdEditText = cardNameMnwet;
        this.fourthEditText = tips1Tv;
        this.fifthEditText = tips5Tv;
        this.sixthEditText = tips3Tv;
        this.seventhEditText = tips4Tv;
        this.eighthEditText = tips6Tv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
