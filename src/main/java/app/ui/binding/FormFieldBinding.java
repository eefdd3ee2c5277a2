/*
 * Groups the views of a form under a LinearLayout root: an icon, three texts, a custom input field
 * and a submit button. It has no factory of its own, so the constructor receives views already
 * located by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class FormFieldBinding implements ViewBinding {
    public final TextView descriptionText;
    public final AppCompatImageView iconImage;
    public final MNCNewEditText inputField;
    public final TextView subtitleText;
    public final LinearLayout rootView;
    public final Button submitButton;
    public final TextView titleText;

    @Override 
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The fifth argument, textView, is not stored. The sixth, seventh and eighth arguments fill
     * titleText, subtitleText and descriptionText in that order.
     */
    public FormFieldBinding(LinearLayout rootView, Button submitButton, MNCNewEditText emailInputField, AppCompatImageView iconImage, TextView textView, TextView tvTitle, TextView tvSubtitle, TextView tvDescription) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = emailInputField;
        this.iconImage = iconImage;
        this.titleText = tvTitle;
        this.subtitleText = tvSubtitle;
        this.descriptionText = tvDescription;
    }
}
