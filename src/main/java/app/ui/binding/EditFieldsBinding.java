/*
 * Binds a ConstraintLayout screen with three MNCNewEditText inputs, a submit button, an icon, a
 * title and a subtitle. Each constructor argument goes straight into the final field of the same
 * name, and getRoot returns the ConstraintLayout. The fields are public and final, so callers read
 * the views directly but cannot repoint them after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class EditFieldsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final Button submitButton;

    public final MNCNewEditText secondEditText;

    public final MNCNewEditText firstEditText;

    public final MNCNewEditText thirdEditText;

    public final ImageView iconImage;

    /**
     * subtitleText and titleText are the last two TextView arguments, in that order, so the
     * subtitle comes before the title at the call site.
     */
    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The three MNCNewEditText arguments are positional. Mixing up secondEditText, firstEditText
     * and thirdEditText still compiles but binds the wrong input.
     */
    public EditFieldsBinding(ConstraintLayout rootView, Button submitButton,
            MNCNewEditText secondEditText, MNCNewEditText firstEditText,
            MNCNewEditText thirdEditText, ImageView iconImage,
            TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.secondEditText = secondEditText;
        this.firstEditText = firstEditText;
        this.thirdEditText = thirdEditText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
