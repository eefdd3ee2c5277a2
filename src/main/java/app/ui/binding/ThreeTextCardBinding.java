/*
 * Binds a ConstraintLayout card with a title text and two value texts. The constructor stores
 * these in final fields, and getRoot returns the card root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeTextCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView textTitle1;

    public final TextView textValue1;

    public final TextView textValue2;

    /**
     * textTitle1, textValue1 and textValue2 are all TextView, so their order in the call is what
     * assigns each field.
     */
    public ThreeTextCardBinding(ConstraintLayout rootView,
            TextView textTitle1, TextView textValue1,
            TextView textValue2, ImageView walletIcon) {
        this.rootView = rootView;
        this.textTitle1 = textTitle1;
        this.textValue1 = textValue1;
        this.textValue2 = textValue2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
