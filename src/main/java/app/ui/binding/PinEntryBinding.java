/*
 * Exposes a check-in form under a LinearLayout root: a button, three MNCNewEditText fields and a
 * nested BalanceBinding. The constructor copies each argument into the final field of the same
 * name, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class PinEntryBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final Button btnCheckIn;

    public final MNCNewEditText firstPinEditText;

    public final MNCNewEditText secondPinEditText;

    public final MNCNewEditText layoutKeyboardContainer;

    /**
     * Typed as BalanceBinding, a nested binding object rather than a TextView, so its views are
     * reached through this object.
     */
    public final BalanceBinding tvTitle;

    /**
     * firstPinEditText, secondPinEditText and layoutKeyboardContainer are all MNCNewEditText, so
     * the compiler cannot tell them apart and only their order decides which field each one fills.
     */
    public PinEntryBinding(LinearLayout rootView, Button btnCheckIn,
            MNCNewEditText firstPinEditText, MNCNewEditText secondPinEditText,
            MNCNewEditText layoutKeyboardContainer, BalanceBinding tvTitle) {
        this.rootView = rootView;
        this.btnCheckIn = btnCheckIn;
        this.firstPinEditText = firstPinEditText;
        this.secondPinEditText = secondPinEditText;
        this.layoutKeyboardContainer = layoutKeyboardContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
